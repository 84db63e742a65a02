/*
 * Holds one uploaded file's name, path and URL as parsed by Gson, and converts it into the
 * evaluation form's attachment answer model.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.AttachmentAnswer
import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    @SerializedName("file_url")
    val fileUrl: String? = null,
) {
    /**
     * Always returns a one-element list, even when every field is null.
     */
    fun toAttachmentAnswer(): List<AttachmentAnswer> {
        return listOf(
            AttachmentAnswer(
                fileName = fileName,
                filePath = filePath,
                fileUrl = fileUrl,
            )
        )
    }
}
