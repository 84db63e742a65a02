/*
 * Renders one attachment question of an evaluation form as a RecyclerView row, in an editable mode
 * or a read-only result mode that is fixed when the holder is built. The companion from inflates
 * the layout and builds the holder. bind stores the AttachmentAnswer and calls updatePreviewFile,
 * which chooses which views show and what they say. Click handlers are wired once in init and read
 * currentItem when tapped, so they act on the most recently bound item. Upload, delete and
 * download requests go to AssessAnswerListener; only delete changes the bound item, clearing its
 * file fields before the listener hears of it.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhAssessFormAttachmentBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.AttachmentAnswer

class AttachmentAnswerViewHolder(
    private val binding: VhAssessFormAttachmentBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as an empty AttachmentAnswer so the click handlers have an object to read before the
     * first bind; bind replaces it with the caller's item.
     */
    private var currentItem: AttachmentAnswer = AttachmentAnswer()

    init {
        binding.btnUpload.setOnClickWithDebounce {
            listener.onAttachmentUploadClicked()
        }
        // The delete icon stays hidden for the whole life of the holder in result mode, since
        // isViewResult cannot change after construction.
        binding.ivDelete.apply {
            isGone = isViewResult
            setOnClickWithDebounce {
                // Clears the file fields on the bound object itself, so the caller's reference to
                // that answer loses its file too; the preview is redrawn before the listener is
                // told.
                currentItem.apply {
                    file = null
                    fileName = null
                    filePath = null
                    fileUrl = null
                }
                updatePreviewFile()
                listener.onAttachmentDeleteClicked()
            }
        }
        binding.clPreviewFile.setOnClickWithDebounce {
            // Taps on the preview only start a download in result mode; a missing name or URL is
            // passed on as an empty string.
            if (isViewResult) {
                listener.onAttachmentDownloadClicked(
                    currentItem.fileName.orEmpty(), currentItem.fileUrl.orEmpty()
                )
            }
        }
    }

    private fun updatePreviewFile() {
        if (isViewResult) {
            // A file counts as present when either the local file or its path is set; a fileUrl
            // alone does not bring up the preview.
            if (currentItem.file == null && currentItem.filePath == null) {
                binding.apply {
                    btnUpload.isVisible = false
                    clPreviewFile.isVisible = false
                    tvLimit.text = String.format(
                        dict.getDict("no_xx"), dict.getDict("attachment").lowercase()
                    )
                }
            } else {
                binding.apply {
                    clPreviewFile.isVisible = true
                    clUploadFile.isVisible = false
                    tvFileName.text = currentItem.fileName.orEmpty()
                }
            }
        } else {
            binding.apply {
                btnUpload.text = dict.getDict("upload_file")
                // The size limit message is filled with the fixed value 10.
                tvLimit.text = String.format(dict.getDict("file_size_less_than_xx"), "10")
                tvFileName.text = currentItem.fileName.orEmpty()
                clPreviewFile.isVisible = !(currentItem.file == null && currentItem.filePath == null)
            }
        }
    }

    fun bind(item: AttachmentAnswer) {
        currentItem = item
        updatePreviewFile()
    }

    companion object {
        fun from(
            dict: Dictionary,
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup
        ): AttachmentAnswerViewHolder {
            return AttachmentAnswerViewHolder(
                VhAssessFormAttachmentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                dict,
                isViewResult,
                listener
            )
        }
    }
}
