package com.talsazo.hrd.data.model.response.base

/** A QR code image returned by the server. */
data class BaseQrCode(
    var qr_code: String? = null
)
