/*
 * Signals a data reload by posting Unit to _reloadData after a submit response.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import retrofit2.Response

private suspend fun LearningResultViewModelImpl.onPublicLearningSubmit(response: Response<Unit>) {
    _reloadData.postValue(Unit)
}
