/*
 * Holds a required search keyword and an optional playlist_id that stays null unless given.
 */
package com.talsazo.hrd.data.model.request

data class SearchRequest (
    val playlist_id: Int? = null,
    val keyword: String
)
