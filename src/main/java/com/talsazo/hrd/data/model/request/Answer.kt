package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** The answers given in one exam session. */
data class Answer(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("user_answer")
    val userAnswers: ArrayList<UserAnswer>
)
