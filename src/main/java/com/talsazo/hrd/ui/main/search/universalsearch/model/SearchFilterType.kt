package com.talsazo.hrd.ui.main.search.universalsearch.model

/**
 * Which sort list the sort-by section shows.
 */
enum class SearchFilterType {
    ContentProvider
}
