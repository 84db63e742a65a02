/*
 * Finds the exchange rate for one currency in a rate response, merges it into the view model's
 * request-form sections, posts them and then runs the optional callback.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse

internal class BotCurrencyHandler(
    private val currency: String,
    private val viewModel: ExternalTrainingDetailViewModelImpl,
    private val sectionId: Int?,
    private val exchangeRate: (() -> Unit)?
) {

    suspend fun handle(value: BOTExchangeRateResponse?) {
        // Only the first entry whose currencyId equals currency is used; a null response or list,
        // or no match, changes nothing and skips the callback.
        val exchangeRateData = value?.botExchangeRateList?.firstOrNull { it?.currencyId == currency }

        exchangeRateData?.let {
            val syncData = viewModel.updateSections(sectionId, currency, it)
            syncData?.let { sections -> viewModel.tabRequestForm.postValue(sections) }
            exchangeRate?.invoke()
        }
    }
}
