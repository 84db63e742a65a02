/*
 * Gson-mapped request body that defaults to submitted with an empty selected_subscribe_list when
 * no arguments are given.
 */
package com.talsazo.hrd.data.model.response.success.login

import com.google.gson.annotations.SerializedName

data class AcceptPrivacyPolicyAndTermsConditionRequest(
    @SerializedName("is_submit")
    val isSubmit: Boolean = true,

    @SerializedName("selected_subscribe_list")
    val selectedSubscribeList: List<Int> = emptyList()
)
