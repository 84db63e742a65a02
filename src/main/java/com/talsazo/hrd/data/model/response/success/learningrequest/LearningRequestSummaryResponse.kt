/*
 * Holds the JSON summary of a learning request, read through Gson and Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only isEditor, isMemo and currency are non-null, defaulting to false, false and THB; every list
 * and nested object may be null.
 */
@Parcelize
data class LearningRequestSummaryResponse(
    @SerializedName("date_list")
    val dateList: List<String>? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("expense_list")
    val expenseList: List<LearningRequestExpenseResponse>? = null,

    @SerializedName("is_editor")
    val isEditor: Boolean = false,

    @SerializedName("exchange_rate")
    val exchangeRate: ArrayList<LearningRequestExchangeRateResponse>? = null,

    @SerializedName("vat_and_wht")
    val vatAndWht: VatAndWht? = null,

    @SerializedName("is_memo")
    val isMemo: Boolean = false,

    @SerializedName("memo_data")
    val memoData: MemoData? = null,

    @SerializedName("currency")
    val currency: String = "THB"
): Parcelable
