/*
 * Gson model for an external training summary that reuses learning-request types for expenses,
 * exchange rates, VAT/WHT, questions and memo data.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExpenseResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestQuestionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.MemoData
import com.talsazo.hrd.data.model.response.success.learningrequest.VatAndWht
import com.google.gson.annotations.SerializedName

data class ExternalTrainingSummaryResponse(
    @SerializedName("date_list")
    val dateList: List<String?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("expense_list")
    val expenseList: List<LearningRequestExpenseResponse>? = null,
    @SerializedName("is_editor")
    val isEditor: Boolean? = null,
    @SerializedName("exchange_rate")
    val exchangeRate: List<LearningRequestExchangeRateResponse>? = null,
    @SerializedName("vat_and_wht")
    val vatAndWht: VatAndWht? = null,
    @SerializedName("question_list")
    val questionList: List<LearningRequestQuestionResponse>? = null,
    @SerializedName("is_memo")
    val isMemo: Boolean = false,
    @SerializedName("memo_data")
    val memoData: MemoData? = null,
    @SerializedName("currency")
    val currency: String = "THB",
)
