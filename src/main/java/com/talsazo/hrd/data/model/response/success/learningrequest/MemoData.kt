/*
 * Holds payment memo amounts and bank transfer details that Gson reads from a JSON response. It is
 * Parcelable, so it can be passed between Android components in a Bundle or Intent.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON comes through as null. Amount and
 * transactionDate stay raw strings, unlike the Double money fields.
 */
@Parcelize
data class MemoData(
        @SerializedName("amount_before_vat")
        val amountBeforeVat: Double?,
        @SerializedName("vat_amount")
        val vatAmount: Double?,
        @SerializedName("total_amount_with_vat")
        val totalAmountWithVat: Double?,
        @SerializedName("withholding_tax")
        val withholdingTax: Double?,
        @SerializedName("bank_fee")
        val bankFee: Double?,
        @SerializedName("total_direct_credit")
        val totalDirectCredit: Double?,
        @SerializedName("transaction_date")
        val transactionDate: String?,
        @SerializedName("bank_account_number")
        val bankAccountNumber: String?,
        @SerializedName("bank_branch")
        val bankBranch: String?,
        @SerializedName("bank_account_name")
        val bankAccountName: String?,
        @SerializedName("amount")
        val amount: String?,
) : Parcelable
