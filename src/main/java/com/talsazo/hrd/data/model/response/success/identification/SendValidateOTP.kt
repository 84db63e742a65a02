package com.talsazo.hrd.data.model.response.success.identification

/** Body that validates an OTP token. */
data class SendValidateOTP(
    var token: String? = null
)
