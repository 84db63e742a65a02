/*
 * Shows one uploaded attachment in the learning-result list. The row displays the file name, and
 * its delete and download taps send that file's id to the listener. The adapter builds the holder
 * through from and then calls bind. The answer property reads currentItem and casts it to the
 * upload response.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultUploadResponse
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultAttachmentFileBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultListener
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel

class ExternalTrainingLearningResultAttachmentFileViewHolder(
    private val binding: VhExternalTrainingLearningResultAttachmentFileBinding,
    private val listener: ExternalTrainingLearningResultListener
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding) {

    /**
     * This is a getter, so it is worked out again on each access. Any answer that is not an upload
     * response, including null, gives null.
     */
    private val answer get() = currentItem.answer as? ExternalTrainingLearningResultUploadResponse

    companion object {
        fun from(listener: ExternalTrainingLearningResultListener, parent: ViewGroup): ExternalTrainingLearningResultAttachmentFileViewHolder {
            // attachToParent is false because the RecyclerView adds the item view itself.
            val binding = VhExternalTrainingLearningResultAttachmentFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExternalTrainingLearningResultAttachmentFileViewHolder(binding, listener)
        }
    }

    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)
        // A missing answer sets an empty name, so a recycled row does not keep the previous file's
        // text.
        binding.tvFile.text = answer?.name ?: ""
        binding.ivDelete.apply {
            // Editability only hides the delete icon. The download tap on clFile stays active
            // either way.
            visibility = if (item.isEditable) View.VISIBLE else View.GONE
            // The id is read when the icon is tapped, not at bind time. With no upload answer, the
            // listener receives -1.
            setOnClickWithDebounce { listener.onDeleteFileClicked(answer?.id ?: -1) }
        }
        binding.clFile.setOnClickWithDebounce { listener.onDownloadFileClicked(answer?.id ?: -1) }
    }
}
