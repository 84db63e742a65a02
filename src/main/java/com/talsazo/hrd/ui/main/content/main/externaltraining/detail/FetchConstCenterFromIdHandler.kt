/*
 * Posts the given cost center, null included, to the view model's constCenter with no checks.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.filter.CostCenter

private class FetchConstCenterFromIdHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {

    suspend fun handle(value: CostCenter?) {
        viewModel.constCenter.postValue(value)
    }
}
