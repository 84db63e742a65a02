package com.talsazo.hrd.data.model.response.success.identification

/** Body choosing how the OTP is sent. */
data class SendMethodRequest(
    var send_method: Int? = null
)
