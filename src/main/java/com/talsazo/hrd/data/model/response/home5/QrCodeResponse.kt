/*
 * Wraps a single code string, which is the only field this response carries.
 */
package com.talsazo.hrd.data.model.response.home5

data class QrCodeResponse(
    val code: String,
)
