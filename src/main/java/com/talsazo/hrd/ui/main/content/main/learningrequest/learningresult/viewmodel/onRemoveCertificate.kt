/*
 * Handles a remove-certificate response by calling handleECer with the REMOVE action, passing null
 * because the response carries no certificate data.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import retrofit2.Response

private suspend fun LearningResultViewModelImpl.onRemoveCertificate(response: Response<Unit>) {
    handleECer(ActionFileType.REMOVE, null)
}
