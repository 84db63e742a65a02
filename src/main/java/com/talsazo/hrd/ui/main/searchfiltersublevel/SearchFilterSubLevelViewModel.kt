package com.talsazo.hrd.ui.main.searchfiltersublevel

import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * keyword and selectId are nullable, so observers must treat null as no keyword or no selection.
 */
abstract class SearchFilterSubLevelViewModel : BaseViewModel2() {
    abstract val views : Flow<PagingData<SearchFilterSubLevelUiState>>
    abstract val keyword : StateFlow<String?>
    abstract val selectId : StateFlow<Int?>
    abstract val result : StateFlow<SearchFilterSubLevelResult?>
    abstract fun refreshSearch()
    abstract fun clearSelectId()
    abstract fun updateKeyword(newKeyword : String?)
    abstract fun updateSelectId(id : Int)
}
