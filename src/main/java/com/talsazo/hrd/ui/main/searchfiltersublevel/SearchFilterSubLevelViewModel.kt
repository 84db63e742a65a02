/*
 * Declares the state and actions that a sub-level filter screen's view model must provide: the
 * keyword, the selected ids and the result rows as flows, and methods to change the keyword or
 * selection, clear the selection and refresh the search.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class SearchFilterSubLevelViewModel : BaseViewModel2() {
    abstract val views : Flow<List<SearchFilterSubLevelUiState>>
    abstract val keyword : StateFlow<String>
    abstract val selectId : StateFlow<List<Int>>
    abstract val result : StateFlow<List<SearchFilterSubLevelUiState>>
    abstract fun refreshSearch()
    abstract fun clearSelectId()
    abstract fun updateKeyword(newKeyword : String)
    abstract fun updateSelectId(id : Int)
}
