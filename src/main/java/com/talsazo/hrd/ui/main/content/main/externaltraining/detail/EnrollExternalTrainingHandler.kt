/*
 * Handles an enrollment transaction: status 3 asks the UI to open an enrollment form, while any
 * other status or a null transaction reloads the training detail.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.util.livedataevent.Event

private class EnrollExternalTrainingHandler(
    private val viewModel: ExternalTrainingDetailViewModelImpl
) {

    suspend fun handle(value: Transaction?) {
        if (value?.status == 3)
            // The event pairs the training id with the form id, or with 0 when the form or its id
            // is missing.
            viewModel._enrollForm.postValue(Event(Pair(viewModel.externalTrainingId, value.form?.id ?: 0)))
        else
            viewModel.getExternalTrainingDetail()
    }
}
