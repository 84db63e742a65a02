/*
 * Draws the upload-prompt row of the learning-result list. The row shows localized prompt texts, a
 * title that gets a red asterisk when the item is required, and an upload area whose taps go to
 * the listener. Each bind sets every text and state again, so a recycled view shows only the
 * current item's values.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultAttachmentBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultListener
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel

class ExternalTrainingLearningResultAttachmentViewHolder(
    private val binding: VhExternalTrainingLearningResultAttachmentBinding,
    private val dict: Dictionary,
    private val listener: ExternalTrainingLearningResultListener
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding) {

    companion object {
        fun from(
            dict: Dictionary,
            listener: ExternalTrainingLearningResultListener,
            parent: ViewGroup
        ): ExternalTrainingLearningResultAttachmentViewHolder {
            val binding = VhExternalTrainingLearningResultAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExternalTrainingLearningResultAttachmentViewHolder(binding, dict, listener)
        }
    }

    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)
        binding.apply {
            tvUpload1.text = dict.getDict("click_upload_file")
            // The limit is passed as the String "10", so the dictionary text needs a placeholder
            // that accepts a string, such as %s. A %d placeholder would throw when String.format
            // runs.
            tvUpload2.text = String.format(dict.getDict("limit_upload_file_size"), "10")
            // This is set on every bind so a recycled row does not keep another item's enabled
            // state. The click listener is still attached either way.
            clUpload.isEnabled = item.isEditable
            clUpload.setOnClickWithDebounce { listener.onUploadFileClicked() }
            // The two spannables are joined with the helper's plus. The dictionary title is drawn
            // in the primary colour. It is followed by " *" in red when the item is required, and
            // by an empty red span when it is not.
            tvTitle.text = dict.getDict("attachment").toSpannable(color = color(R.color.primary_37475E)) + (if (item.isRequire) " *" else "").toSpannable(color = color(R.color.red_D31919))
        }
    }
}
