/*
 * Models the sub-level filter rows as loading, error or item states, and each state fixes an
 * integer type: Error 1, Item 2, Loading 3.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel.model

import com.talsazo.hrd.data.model.response.success.search.FilterResults

sealed class SearchFilterSubLevelUiState(val type: Int) {
    object Loading : SearchFilterSubLevelUiState(3)
    object Error : SearchFilterSubLevelUiState(1)

    data class Item(
        val isLoading: Boolean = false,
        val isSelect: Boolean = false,
        val item: FilterResults = FilterResults(),
    ) : SearchFilterSubLevelUiState(2)
}
