package com.talsazo.hrd.data.model.response.success.identification

/** Body accepting the identity consent. */
data class AcceptStatus(
    var is_accepted: Boolean? = null
)
