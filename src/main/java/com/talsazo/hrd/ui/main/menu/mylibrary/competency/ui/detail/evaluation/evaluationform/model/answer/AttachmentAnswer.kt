/*
 * Models an attachment answer that holds either a newly picked local file or a stored path and
 * URL. The fields are mutable and set from outside. toRequest sends only the name, path and URL.
 * The local file and the type stay on the client.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AttachmentResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

import java.io.File

data class AttachmentAnswer(
    var file: File? = null,
    var fileName: String? = null,
    var filePath: String? = null,
    var fileUrl: String? = null,
    var fileType: String? = null,
) : BaseAnswer() {
    override fun itemType(): AssessAnswerType.Attachment = AssessAnswerType.Attachment
    override fun toRequest(): AttachmentResponse {
        return AttachmentResponse(
            fileName = fileName,
            filePath = filePath,
            fileUrl = fileUrl
        )
    }

    /**
     * A picked local file counts as an answer before any path exists, so an upload can still be
     * pending.
     */
    override fun isAnswer(): Boolean {
        return file != null || filePath != null
    }

    /**
     * Identity depends only on filePath, so two answers that both have no path count as the same
     * item.
     */
    override fun isSameItem(other: Any?): Boolean = this.filePath == (other as? AttachmentAnswer)?.filePath
    override fun isSameContent(other: Any?): Boolean =
        this == (other as? AttachmentAnswer)
}
