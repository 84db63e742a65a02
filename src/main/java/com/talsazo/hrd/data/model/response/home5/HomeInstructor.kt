/*
 * Adds a nullable overview, defaulting to empty text, to BaseHomeModel.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeInstructor(val overview: String? = "") : BaseHomeModel()
