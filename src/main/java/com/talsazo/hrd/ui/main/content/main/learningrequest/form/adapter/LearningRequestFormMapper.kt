/*
 * Turns learning request form data into the list of rows shown for one question, plus a single
 * summary row. mapSectionToQuestion picks one question by section and question index and surrounds
 * it with section, description and question header rows. For exchange-rate and learner questions
 * it also rewrites the question's answer in place. That rewrite uses getExpenseCurrency and
 * getLearnerCurrencyByLocation, which scan every section of the form. Both scans depend on
 * isConfigPriceLearner, read from ConfigStore when the mapper is built.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter

import app.config.ConfigStore
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.google.gson.Gson
import logging2.Logger

class LearningRequestFormMapper(val pref: ConfigStore) {

    /**
     * Evaluated once at construction, so config changes made later are not seen by an existing
     * mapper.
     */
    private val isConfigPriceLearner =
        pref.isRequestFormValidation && (pref.getRequestFormLearnerAccommodationFeeIsEnable || pref.getRequestFormLearnerAllowanceFeeEnable)

    /**
     * Collects the currencies the form spends in, apart from defaultCurrency. It adds "USD" for
     * each Location answer with location_type 2 when learner pricing is configured, plus the
     * chosen choice name of each Price answer. For example, with default THB, a type-2 location
     * and Price answers choosing USD and EUR, it returns [USD, EUR].
     */
    private fun getExpenseCurrency(
        item: List<LearningRequestSectionModel>,
        questionId: Int,
        defaultCurrency: String?,
    ): List<String> {
        val currencies = mutableListOf<String>()

        for (section in item) {
            for (question in section.question) {
                when (question.type) {
                    is LearningRequestFormType.Location -> {
                        (question.answer as? Map<*, *>)?.mapKeys { it.key as? String ?: "" }?.let { map ->
                            val locationTypeId = map["location_type"]?.let { value -> (value as? Double)?.toInt() ?: (value as? Int) }
                            // The location type is read as Double or Int, since parsed JSON
                            // numbers can arrive as 2.0.
                            if (locationTypeId == 2 && isConfigPriceLearner) {
                                currencies.add("USD")
                            }
                        }
                    }

                    is LearningRequestFormType.Price -> {
                        (question.answer as? MutableMap<*, *>)?.mapKeys { it.key as? String ?: "" }?.let { map ->
                            // Gson may deliver the id as a Double
                            val choiceId = map["choice_id"]?.let { value ->
                                (value as? Double)?.toInt() ?: (value as? Int)
                            }

                            // A missing choice_id, or an id with no matching choice, adds nothing.
                            choiceId?.let { it ->
                                question.choice.find { it.id == choiceId }?.let { choice ->
                                    if (choice.name != defaultCurrency) {
                                        currencies.add(choice.name)
                                    }
                                }
                            }
                        }

                    }

                    else -> {}
                }
            }
        }

        // distinct keeps the first occurrence of each currency, so order follows the sections and
        // questions.
        return currencies.distinct()
    }

    /**
     * Returns "USD" if any Location answer in any section has location_type 2 and learner pricing
     * is configured, otherwise "THB"; a later non-matching location never resets it.
     */
    fun getLearnerCurrencyByLocation(item: List<LearningRequestSectionModel>): String {
        var currency = "THB"

        for (section in item) {
            for (question in section.question) {
                when (question.type) {
                    is LearningRequestFormType.Location -> {
                        (question.answer as? Map<*, *>)?.mapKeys { it.key as? String ?: "" }?.let { map ->
                            val locationTypeId = map["location_type"]?.let { value -> (value as? Double)?.toInt() ?: (value as? Int) }
                            if (locationTypeId == 2 && isConfigPriceLearner) {
                                currency = "USD"
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        return currency
    }

    /**
     * Builds the rows for the question at questionNumber in section sectionNumber, in this order:
     * section header, description header (first question only), question header, question.
     * Out-of-range indexes give a null question, so only the section and description headers built
     * from the section remain.
     */
    fun mapSectionToQuestion(
        item: List<LearningRequestSectionModel>,
        questionNumber: Int,
        sectionNumber: Int
    ): List<LearningRequestQuestionModel> {

        var mutableList: MutableList<LearningRequestQuestionModel> = mutableListOf()
        val question = item.getOrNull(sectionNumber)?.question?.getOrNull(questionNumber)
        val section = item.getOrNull(sectionNumber)
        // The section currency, defaulting to THB, is the base currency for every row and decides
        // whether bank rates are applied.
        val currency = section?.currency ?: "THB"

        val titleQuestion = question

        // The description header marks the section duplicate only for the first section, when it
        // is flagged duplicate and not in editor mode. When a question exists, it must also not be
        // a view-result question.
        val titleHeader = titleQuestion?.let {
            titleQuestion.copy(
                item.getOrNull(sectionNumber)
                    ?.copy(isDuplicate = item.getOrNull(sectionNumber)?.isDuplicate == true && sectionNumber == 0 && item.getOrNull(
                        sectionNumber
                    )?.isEditor != true && !titleQuestion.isViewResult),
                type = LearningRequestFormType.HeaderDescription,
                defaultCurrency = currency
            )
        } ?: LearningRequestQuestionModel(
            section?.let { it.copy(isDuplicate = it.isDuplicate && sectionNumber == 0 && it.isEditor != true) },
            type = LearningRequestFormType.HeaderDescription,
            defaultCurrency = currency
        )

        val questionHeader = question?.let { it.copy(it.type, type = LearningRequestFormType.HeaderQuestion) }

        val titleSection = question?.copy(
            item.getOrNull(sectionNumber),
            type = LearningRequestFormType.HeaderSection,
            defaultCurrency = currency
        ) ?: LearningRequestQuestionModel(
            section,
            type = LearningRequestFormType.HeaderSection,
            defaultCurrency = currency
        )

        //Exchange Rate
        if (question?.type is LearningRequestFormType.ExchangeRate) {
            // Expense Currency
            val expenseCurrency = getExpenseCurrency(
                item = item,
                questionId = question.id,
                defaultCurrency = currency
            )
            // Default rate rows, one per choice. With bank rates enabled, a row takes the
            // section's botRate entry for the same currency, but only when the base currency is
            // THB. For example, base THB with a USD rate of 35.2 gives exchangeRate 35.2 and isBOT
            // true; base USD gives 0.0 and isBOT false.
            val exchangeRateResponse = question.choice.map { choice ->
                if (pref.isExchangeRateBotIsEnable) {
                    val isChangeRate =
                        item.getOrNull(sectionNumber)?.botRate?.find { choice.currency == it.currency }
                    LearningRequestExchangeRateResponse(
                        currency = choice.currency,
                        botDate = isChangeRate?.exchangeDate,
                        botRate = if (currency == "THB") isChangeRate?.exchangeRate else 0.0,
                        isBOT = currency == "THB",
                        exchangeDate = isChangeRate?.exchangeDate,
                        exchangeRate = if (currency == "THB") isChangeRate?.exchangeRate else 0.0,
                        source = isChangeRate?.source
                    )
                } else {
                    LearningRequestExchangeRateResponse(currency = choice.currency, botRate = null)
                }
            }.toMutableList()

            // Saved answers are re-read by converting each element to a JSON tree and back.
            // Elements that fail are logged and dropped, and only rows for currencies the form
            // spends in are kept.
            val exchangeRates = (question.answer as? List<*>)
                ?.mapNotNull { item ->
                    runCatching {
                        Gson().fromJson(
                            Gson().toJsonTree(item).asJsonObject,
                            LearningRequestExchangeRateResponse::class.java
                        )

                    }.onFailure {
                        Logger.e(it)
                    }.getOrNull()
                }

                ?.filter { it.currency in expenseCurrency }
                ?.map { response ->
                    if (pref.isExchangeRateBotIsEnable) {
                        val bot = item.getOrNull(sectionNumber)?.botRate?.find { bot ->
                            response.currency == bot.currency
                        }

                        // A saved rate that is null or 0.0 is refilled from the bank rate under
                        // the same THB-only rule. A non-zero saved rate is left as entered.
                        if (response.exchangeRate == null || response.exchangeRate == 0.0) {
                            response.copy(
                                botDate = bot?.exchangeDate,
                                botRate = if (currency == "THB") bot?.exchangeRate else 0.0,
                                isBOT = currency == "THB",
                                exchangeDate = bot?.exchangeDate,
                                exchangeRate = if (currency == "THB") bot?.exchangeRate else 0.0,
                                source = bot?.source
                            )
                        } else {
                            response
                        }
                    } else {
                        response
                    }

                }
                ?.toMutableList() ?: mutableListOf()

            // The choice-based defaults are used only when no saved rate survived the parsing and
            // filtering above.
            val exchangeRate = when {
                exchangeRateResponse.isNotEmpty() && exchangeRates.isEmpty() -> exchangeRateResponse
                else -> exchangeRates
            }

            // Adds a row for each expense currency still missing, so every currency the form
            // spends in ends up with exactly one rate row. Existing rows are never replaced.
            getExpenseCurrency(
                item = item,
                questionId = question.id,
                defaultCurrency = currency
            ).forEach {
                if (pref.isExchangeRateBotIsEnable) {
                    val bot = item.getOrNull(sectionNumber)?.botRate?.find { bot -> it == bot.currency }
                    if (exchangeRate.find { rate -> rate.currency == it } == null) {
                        exchangeRate.add(
                            LearningRequestExchangeRateResponse(
                                currency = it,
                                botDate = bot?.exchangeDate,
                                botRate = if (currency == "THB") bot?.exchangeRate else 0.0,
                                isBOT = currency == "THB",
                                exchangeDate = bot?.exchangeDate,
                                exchangeRate = if (currency == "THB") bot?.exchangeRate else 0.0,
                                source = bot?.source
                            )
                        )
                    }
                } else {
                    if (exchangeRate.find { rate -> rate.currency == it } == null) {
                        exchangeRate.add(LearningRequestExchangeRateResponse(currency = it))
                    }
                }
            }
            // question is the same object held in item, so this assignment also changes the
            // caller's section data.
            question.answer = exchangeRate

            //Learner
        } else if (question?.type is LearningRequestFormType.Learner) {
            // Shadows the section currency: learners are priced by location, not by the section's
            // currency.
            val currency = getLearnerCurrencyByLocation(item = item)
            // Each saved learner is converted to OmProfile and gets the location currency.
            // Unparsable entries are logged and dropped, and an empty result becomes an empty
            // list.
            val answer = (question.answer as? List<*>)
                ?.mapNotNull { item ->
                    runCatching {
                        Gson().fromJson(
                            Gson().toJsonTree(item).asJsonObject,
                            OmProfile::class.java
                        )
                    }.onFailure {
                        Logger.e(it)
                    }.getOrNull()
                }
                ?.takeIf { it.isNotEmpty() }
                ?.map { profile ->
                    profile.copy(
                        currency = currency
                    )
                }
                ?.toMutableList() ?: mutableListOf()
            question.answer = answer
        }



        titleSection?.let { mutableList.add(it) }
        // The description header appears only above the first question of a section, after the
        // section header.
        if (questionNumber == 0) {
            titleHeader?.let { mutableList.add(it) }

        }
        questionHeader?.let { mutableList.add(it) }
        question?.let { mutableList.add(it) }
        return mutableList
    }

    /**
     * Wraps the summary response in one HeaderSummary row, with the summary's own currency as its
     * default.
     */
    fun mapSummaryToQuestion(item: LearningRequestSummaryResponse): List<LearningRequestQuestionModel> {

        var mutableList: MutableList<LearningRequestQuestionModel> = mutableListOf()
        val titleQuestion = LearningRequestQuestionModel(
            item,
            type = LearningRequestFormType.HeaderSummary,
            defaultCurrency = item.currency
        )

        mutableList.add(titleQuestion)

        return mutableList
    }
}
