package com.talsazo.hrd.ui.main.content.minor.pdpa.model.request

import com.google.gson.annotations.SerializedName

/** Accepts or declines a term, with the subscriptions chosen under it. */
data class TermsAcceptRequest(
    @SerializedName("selected_subscribe_list")
    val selectedSubscribeList: List<Int>? = null,
    @SerializedName("is_submit")
    val accept: Boolean
)
