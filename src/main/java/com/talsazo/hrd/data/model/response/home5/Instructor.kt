/*
 * Holds one instructor record: its name, code, id, image reference and a display flag.
 */
package com.talsazo.hrd.data.model.response.home5

data class Instructor(
    val code: String,
    val id: Int,
    val image: String,
    val image_key: String,
    val is_display: Boolean,
    val name: String
)
