package com.talsazo.hrd.data.model.response.success.identification

/** Result of a sent identity photo. */
data class SendValidateStatusPhoto(
    var status: Int? = null,
    var message: String? = null
)
