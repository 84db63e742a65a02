package com.talsazo.hrd.data.model.response.success.identification

/** Result status of a sent identity check. */
data class SendValidateStatus(
    var status: Int? = null
)
