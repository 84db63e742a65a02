/*
 * Stores the certificate data from an upload-certificate response in certificateResponse, then
 * passes the same data to handleECer with the ADD action.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import com.talsazo.storage.model.response.CertificateResponse

private suspend fun LearningResultViewModelImpl.onUploadECerQuestion(response: BaseResponse<CertificateResponse>) {
    certificateResponse = response.data
    handleECer(ActionFileType.ADD, response.data)
}
