/*
 * After a remove-attachment response arrives, hands the same attachment to handleFile, tagged with
 * the REMOVE action type, so the removal is processed.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import retrofit2.Response

private suspend fun LearningResultViewModelImpl.onRemoveAttachment(
    attachment: BaseAttachment,
    response: Response<Unit>
) {
    handleFile(attachment, ActionFileType.REMOVE)
}
