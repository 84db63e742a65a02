package com.talsazo.hrd.data.model.response.error

/** The data of a refused login (423): the token that opens the reset-password screen. */
data class ErrorLoginModel(
    val token: String? = null
)
