/*
 * Carries a bank account name, number, branch and fee under snake_case JSON keys.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * Its properties are mutable and default to null, so callers can fill them one at a time.
 */
data class MemoSubmitData(
    @SerializedName("bank_account_name")
    var bankAccountName: String? = null,
    @SerializedName("bank_account_number")
    var bankAccountNumber: String? = null,
    @SerializedName("bank_branch")
    var bankBranch: String? = null,
    @SerializedName("bank_fee")
    var bankFee: Double? = null
)
