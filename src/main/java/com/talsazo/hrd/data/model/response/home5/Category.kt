/*
 * Holds one category entry, and unlike BaseHomeModel, every field here is required and has no
 * default.
 */
package com.talsazo.hrd.data.model.response.home5

data class Category(
    val count: Int,
    val id: Int,
    val image: String,
    val image_key: String,
    val name: String
)
