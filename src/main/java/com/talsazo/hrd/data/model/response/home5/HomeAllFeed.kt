/*
 * Pairs a list of AllFeedItem entries with one filter string.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeAllFeed(
    val data: List<AllFeedItem>,
    val filter: String
)
