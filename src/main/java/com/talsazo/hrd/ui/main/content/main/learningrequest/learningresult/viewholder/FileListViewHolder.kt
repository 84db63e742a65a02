/*
 * Binds one attachment to a file-list row by showing its name and passing download or remove taps
 * to a callback supplied by the owner, tagged with the matching ActionFileType. Unlike the
 * certificate row, whether remove is offered comes from the LearningResult given at creation, not
 * from the item. So every row built with the same result shows or hides remove together.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhFileListBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import org.koin.core.component.KoinComponent

class FileListViewHolder(
    private val binding : VhFileListBinding,
    private val learningResult: LearningResult,
    private val onHandleAttachment: (data: BaseAttachment, type: ActionFileType) -> Unit
) :
    BaseItemViewHolder<BaseAttachment>(binding.root), KoinComponent {
    override fun fillDataNonNull(data: BaseAttachment, position: Int) {
        binding.apply {
            tvFileName.text = data.name

            // Remove is visible exactly when is_show_submit_button is true.
            if (learningResult.is_show_submit_button) {
                btnRemove.visible()
            } else {
                btnRemove.gone()
            }
            btnDownload.setOnDelayClickable { onHandleAttachment.invoke(data, ActionFileType.DOWNLOAD) }
            // Both taps pass the bound attachment, so the callback tells the actions apart only by
            // ActionFileType.
            btnRemove.setOnDelayClickable { onHandleAttachment.invoke(data, ActionFileType.REMOVE) }
        }
    }

    companion object {
        fun create(parent : ViewGroup, learningResult: LearningResult, onHandleAttachment: (data: BaseAttachment, type: ActionFileType) -> Unit) : BaseItemViewHolder<BaseAttachment>{
            val binding = VhFileListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return FileListViewHolder(binding,learningResult,onHandleAttachment)
        }
    }
}
