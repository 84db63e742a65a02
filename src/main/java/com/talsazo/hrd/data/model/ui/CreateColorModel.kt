/*
 * Holds two nullable color stop strings that together describe a color.
 */
package com.talsazo.hrd.data.model.ui

data class CreateColorModel(
    val colorStops1: String?,
    val colorStops2: String?
)
