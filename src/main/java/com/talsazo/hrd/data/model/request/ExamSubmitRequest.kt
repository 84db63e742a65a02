package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

/** The answers of one exam section, by question. */
data class ExamSubmitRequest(
    @SerializedName("answer")
    val answer: HashMap<String, Any?>
)
