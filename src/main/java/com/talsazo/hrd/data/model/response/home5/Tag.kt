/*
 * Holds a tag's name alongside an integer count called more.
 */
package com.talsazo.hrd.data.model.response.home5

data class Tag(
    val more: Int,
    val name: String
)
