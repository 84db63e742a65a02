/*
 * Renders a file-attachment question row with upload, delete and preview actions. The click
 * handlers are wired once in `init` and read `currentItem` when clicked, while `bind` refreshes
 * visibility for each item. The `answer` getter converts a raw map stored in `currentItem.answer`
 * into `LearningRequestUploadFilePathResponse` and writes it back, so later reads return the typed
 * object. Uploads and downloads are handed to `LearningRequestFormListener`, which reports an
 * error flag back for the size message.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestAttachmentBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.HashMap
import logging2.Logger

/**
 * `dict` and `pref` are plain constructor parameters used only in `init`, so they are not kept as
 * properties.
 */
class LearningRequestAttachmentViewHolder(
    private val binding: VhLearningRequestAttachmentBinding,
    dict: Dictionary,
    private val listener: LearningRequestFormListener,
    pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding) {

    companion object {
        fun from(
            dict: Dictionary,
            listener: LearningRequestFormListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): LearningRequestAttachmentViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhLearningRequestAttachmentBinding.inflate(layoutInflater, parent, false)
            return LearningRequestAttachmentViewHolder(binding, dict, listener, pref)
        }

        /**
         * Show the file size error when [isShowError] is false, hide it otherwise.
         */
        private fun showFileSizeError(
            holder: LearningRequestAttachmentViewHolder, dict: Dictionary, isShowError: Boolean
        ) {
            // The message text comes from the "file_size_less_than_xx" template, with "10" as its
            // single format argument.
            holder.binding.tvError.text = String.format(
                dict.getDict("file_size_less_than_xx"),
                "10"
            )
            holder.binding.tvError.isVisible = !isShowError
        }
    }

    /**
     * `init` runs once per holder, so each handler acts on whichever item was bound most recently.
     */
    init {
        binding.btnUpload.text = dict.getDict("upload_file")
        binding.btnUpload.setTextColorExt(pref.globalColorPrimary)
        binding.btnUpload.setOnClickWithDebounce {
            // The listener calls back with a flag, and that flag sets whether `tvError` is shown.
            listener.onAttachmentUploadClicked { isError ->
                showFileSizeError(this, dict, isError)
            }
        }
        binding.ivDelete.setOnClickWithDebounce {
            // hide the file preview
            binding.clPreviewFile.gone()
            // clear the answer
            if (answer?.isServerAnswer == true && currentItem.isOptional) {
                // A file that came from the server on an optional question is cleared to "" rather
                // than null; in every other case the answer becomes null.
                currentItem.answer = ""
            } else {
                currentItem.answer = null
            }
        }

        binding.clPreviewFile.setOnClickWithDebounce {
            // The preview opens a download only when the answer resolves to a typed file record.
            answer?.let { safeAnswer ->
                listener.onDownloadAttachmentUploadClicked(safeAnswer)
            }
        }
    }

    /**
     * This getter has a side effect: it replaces a `HashMap` or Gson `LinkedTreeMap` answer with
     * the typed record, so repeated reads skip the conversion.
     */
    private val answer: LearningRequestUploadFilePathResponse?
        get() {
            if (currentItem.answer is HashMap<*, *>) {
                val answer = currentItem.answer as HashMap<*, *>
                // The id may arrive as a `Double`, which Gson uses for untyped numbers, or as an
                // `Int`; 12.0 becomes 12, and any other type gives a null id.
                currentItem.answer = LearningRequestUploadFilePathResponse(
                    answer["file"] as? String,
                    answer["file_name"] as? String,
                    (answer["id"] as? Double)?.toInt() ?: (answer["id"] as? Int)
                )
            } else if (currentItem.answer is LinkedTreeMap<*, *>) {
                // Converts the map through a JSON tree. If parsing throws, the error is logged and
                // the answer is set to null.
                val answeredRecord: LearningRequestUploadFilePathResponse? = try {
                    Gson().fromJson(
                        Gson().toJsonTree(currentItem.answer).asJsonObject,
                        LearningRequestUploadFilePathResponse::class.java
                    )
                } catch (e: Throwable) {
                    Logger.e(e)
                    null
                }
                // Only records parsed from a `LinkedTreeMap` are marked `isServerAnswer`, which
                // changes how delete clears them.
                currentItem.answer = answeredRecord?.copy(isServerAnswer = true)
            }
            // Any other stored value, such as "" or null, yields null through the safe cast.
            return currentItem.answer as? LearningRequestUploadFilePathResponse
        }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        binding.ivDelete.isVisible = !currentItem.isViewResult
        binding.btnUpload.isVisible = !currentItem.isViewResult
        // The first read converts and stores the answer; the second read finds the typed record
        // already in place.
        binding.clPreviewFile.isVisible = answer != null
        binding.tvFileName.text = answer?.file_name.orEmpty()
    }

}
