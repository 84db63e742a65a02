package com.talsazo.hrd.ui.main.content.minor.pdpa.model.response

import com.google.gson.annotations.SerializedName

/** Which of the terms, the privacy policy and the data consent are published. */
data class RegisterTermPublishResponse(
    @SerializedName("is_publish_term")
    val isPublishTerm: Boolean = false,
    @SerializedName("is_publish_privacy")
    val isPublishPrivacy: Boolean = false,
    @SerializedName("is_publish_data_consent")
    val isPublishDataConsent: Boolean = false
)
