/*
 * Passes the attachment from a successful last upload to handleFile, tagged with
 * ActionFileType.ADD.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType

private fun LearningResultViewModelImpl.handleLastUploadSuccess(attach: BaseAttachment) {
    handleFile(attachment = attach, action = ActionFileType.ADD)
}
