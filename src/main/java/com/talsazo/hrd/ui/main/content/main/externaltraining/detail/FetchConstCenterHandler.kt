/*
 * Picks a cost center from a response and posts it only when its code is not empty.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse

private class FetchConstCenterHandler(private val viewModel: ExternalTrainingDetailViewModelImpl) {

    suspend fun handle(value: ConstCenterResponse?) {
        val key = value?.content?.keys?.firstOrNull { it.contains("external_training") } ?: ""
        val valueKey =
            if (key.isNotEmpty()) value?.content?.get(key) else 0
        // With no key containing external_training, or a mapped value of 0, costCenter is used.
        // Any other value uses the first costCenterHr entry; for example, a matching key mapped to
        // 1 selects costCenterHr[0].
        val costCenter =
            if (valueKey == 0) value?.costCenter else value?.costCenterHr?.first()

        if (costCenter != null && costCenter.code.isNullOrEmpty().not()) {
            viewModel.constCenter.postValue(costCenter)
        }
    }
}
