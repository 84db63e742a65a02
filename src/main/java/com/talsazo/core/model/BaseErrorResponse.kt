/*
 * Holds an error body: a required detail message and an optional status.
 */
package com.talsazo.core.model

class BaseErrorResponse (
    val detail : String,
    val status: String? = null
)
