package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** The sessions of a class the learner reserves. */
data class EnrollSessionRequest(
    @SerializedName("session_list")
    val sessionList: List<Int>
)
