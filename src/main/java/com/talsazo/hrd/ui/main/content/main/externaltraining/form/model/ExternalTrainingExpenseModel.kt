/*
 * Bundles the data that an external training form's expense section uses: expense entries,
 * exchange rates, VAT and WHT values, and currency pairs.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExpenseResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.VatAndWht

/**
 * Every field defaults to null except mDefaultCurrency, so each construction must pass that
 * string.
 */
data class ExternalTrainingExpenseModel(val expenseList: List<LearningRequestExpenseResponse>? = null, val exchangeRate: List<LearningRequestExchangeRateResponse>? = null, val vatAndWht: VatAndWht? = null, val currencyAndIO: List<Pair<String, String>>? = null, val mDefaultCurrency: String)
