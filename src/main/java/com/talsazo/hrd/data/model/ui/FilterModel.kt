/*
 * Pairs a title with the list of filter options under it.
 */
package com.talsazo.hrd.data.model.ui

data class FilterModel(val title: String,
                       val listFilter: List<FilterOption>)
