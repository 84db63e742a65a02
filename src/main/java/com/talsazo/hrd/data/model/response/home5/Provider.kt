/*
 * Holds one provider record: its name, id, image reference and a display flag.
 */
package com.talsazo.hrd.data.model.response.home5

data class Provider(
    val id: Int,
    val image: String,
    val image_key: String,
    val is_display: Boolean,
    val name: String
)
