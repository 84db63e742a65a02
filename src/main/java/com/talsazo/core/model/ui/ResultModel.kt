/*
 * Plain value holder for a person result; only key may be null.
 */
package com.talsazo.core.model.ui

data class ResultModel(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String,
    val key: String?,
    val image: String,
    val position: String
)
