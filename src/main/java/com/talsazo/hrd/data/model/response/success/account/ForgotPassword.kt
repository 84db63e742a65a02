package com.talsazo.hrd.data.model.response.success.account

/** Answer to a password reset request. */
data class ForgotPassword(
    var email: String? = null,
    var otp: OTP? = null
) {

    data class OTP(
        var token: String? = null,
        var ref: String? = null,
        var datetime_expire: String? = null
    )
}
