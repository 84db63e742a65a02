/*
 * Pairs each sort option's key (raw) with the sort value string, and maps a sort value back to its
 * option.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.model

enum class SearchFilterSortBy(val raw: String, val sort: String) {
    Relevance("relevance", "relevance"),
    Lastest("latest", "-datetime_create"),
    Popularity("popularity", "popularity"),
    Ascending("a_to_z", "name"),
    Decending("z_to_a", "-name");

    companion object {
        /**
         * Matches on the sort value, not raw, so "-name" gives Decending, while the raw key
         * "latest" falls through to Relevance.
         */
        fun mappingStringToModel(sort: String): SearchFilterSortBy {
            return when(sort) {
                "relevance" -> SearchFilterSortBy.Relevance
                "-datetime_create" -> SearchFilterSortBy.Lastest
                "popularity" -> SearchFilterSortBy.Popularity
                "name" -> SearchFilterSortBy.Ascending
                "-name" -> SearchFilterSortBy.Decending
                else -> {
                    SearchFilterSortBy.Relevance
                }
            }
        }
    }
}
