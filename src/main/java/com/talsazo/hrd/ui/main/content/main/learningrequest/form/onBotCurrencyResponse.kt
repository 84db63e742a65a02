/*
 * Applies a BOT exchange-rate response to the form's sections through updateSections. With no
 * question list, it updates only the given currency. With a list, it updates each listed currency
 * that has a rate and posts only after the last successful update, then runs the optional
 * exchangeRate callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse

internal fun LearningRequestFormViewModelImpl.onBotCurrencyResponse(
    it: BOTExchangeRateResponse?,
    listQuestionModel: List<LearningRequestExchangeRateResponse>?,
    sectionId: Int?,
    exchangeRate: (() -> Unit)?,
    currency: String?
) {
    // Sections are posted only once every listed currency that has a rate has been updated
    var total = listQuestionModel?.count { question ->
        it?.botExchangeRateList?.any { rate -> rate?.currencyId == question.currency } == true
    } ?: 1
    // The callback runs whenever the currency has a rate, even when updateSections returns null
    // and nothing is posted.
    if(listQuestionModel == null) {
        it?.botExchangeRateList?.find {currencyList ->
            currencyList?.currencyId == currency
        }?.let { currencyRate ->
            val section = updateSections(sectionId, currency, currencyRate)
            if(section != null)
                sections.postValue(section)
            exchangeRate?.invoke()
        }
    } else {
        // Example: two listed currencies, both with rates, give total 2; the first update makes it
        // 1 and the second makes it 0, which posts the section from that second update.
        listQuestionModel.forEach { exchangeRates ->
            it?.botExchangeRateList?.find { currencyList ->
                currencyList?.currencyId == exchangeRates.currency
            }?.let { currencyRate ->
                val section = updateSections(sectionId, exchangeRates.currency, currencyRate)
                if(section != null)
                    // A null section never decrements, so total stays above 0 and nothing is
                    // posted.
                    -- total
                else return@let
                if(total == 0) {
                    sections.postValue(section)
                    exchangeRate?.invoke()
                }
            }
        }
    }

}
