/*
 * Describes a team in which only the id is required.
 */
package com.talsazo.hrd.data.model.ui

data class TeamsModel(
    val id: Int,
    val name: String? = null,
    val accountMember: String? = null,
    val color: CreateColorModel? = null,
    val imageAccount: List<Image>? = null
){
    /**
     * Each account image needs a URL, while its key may be null.
     */
    data class Image(
        val url: String,
        val key: String?
    )
}
