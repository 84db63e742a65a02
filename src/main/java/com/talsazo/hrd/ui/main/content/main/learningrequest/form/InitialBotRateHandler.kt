/*
 * Converts a BOT exchange-rate response into the form's exchange-rate entries and posts them to
 * the view model's exchangeRateList.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse

internal class InitialBotRateHandler(private val viewModel: LearningRequestFormViewModelImpl) {
    suspend operator fun invoke(result: BOTExchangeRateResponse?) {
        // A null response or a null list posts null, not an empty list.
        viewModel.exchangeRateList.postValue(result?.botExchangeRateList?.map {
            // Each item maps field by field: a null item gives an entry with every field null, and
            // a mid rate such as "abc" gives a null rate.
            LearningRequestExchangeRateResponse(
                currency = it?.currencyId,
                exchangeDate = it?.period,
                exchangeRate = it?.midRate?.toDoubleOrNull(),
                source = it?.source
            )
        })
    }
}
