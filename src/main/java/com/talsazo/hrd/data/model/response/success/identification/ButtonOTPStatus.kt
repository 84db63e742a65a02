package com.talsazo.hrd.data.model.response.success.identification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** When the OTP may be sent again and whether its button is active. */
@Parcelize
data class ButtonOTPStatus(
    var datetime_resend_otp: String? = null,
    var is_active_otp: Boolean? = null
) : Parcelable
