/*
 * Holds the current search text, if any, and whether a filter is being chosen.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class SearchStatus(
    val searchKey: String? = null,
    val isSelectingFilter: Boolean
)
