/*
 * Groups a titled list of filter options under one FilterType, enabled unless isDisable is set.
 */
package com.talsazo.hrd.ui.main.filter.v5.model

data class FilterV5Model(
    val filterTitle: String,
    val filterType: FilterType,
    val filterList: ArrayList<FilterV5Item>,
    val isDisable: Boolean = false,
)
