/*
 * Immutable data holder where only id is required; the other four properties, including the nested
 * Image list, default to null.
 */
package com.talsazo.core.model.ui

data class TeamsModel(
    val id: Int,
    val name: String? = null,
    val accountMember: String? = null,
    val color: CreateColorModel? = null,
    val imageAccount: List<Image>? = null
) {

    data class Image(
        val url: String,
        val key: String?
    )
}
