/*
 * Maps one BotExchangeRate entry to a LearningRequestExchangeRateResponse.
 */
@file:JvmName("BOTExchangeRateResponseKt")

package com.talsazo.hrd.data.model.response.success.learningrequest

/**
 * A null or unparsable midRate, such as "abc", yields 0.0 instead of failing.
 */
fun BotExchangeRate.mapToLearningRequestExchangeRateResponse() = LearningRequestExchangeRateResponse(
    currency = this.currencyId,
    exchangeDate = this.period,
    exchangeRate = this.midRate?.toDoubleOrNull() ?: 0.0,
    true,
    source = this.source
)
