/*
 * Declares the contract between the search screens and their view model. Commands go in through
 * Input, while results, the search word and the saved chip and tab positions come out as LiveData.
 * Plain fields hold the current suggestion, word and loading flag.
 */
package com.talsazo.hrd.ui.main.search.viewmodel

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.request.SearchRequest
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion

abstract class SearchViewModel : BaseViewModel2() {
    /**
     * Must be assigned before fetchSearch is called with isSearchText true, or reading it throws.
     */
    lateinit var setWordListener: (word: String) -> Unit
    var suggestion: SearchSuggestion? = null
    var searchWord: String = ""
    var isLoadingSearchResult = false

    abstract val input: Input
    /**
     * Exposed as LiveData, so observers can read but not post values.
     */
    abstract val searchResponse: LiveData<BaseSearch>

    abstract val searchWordData: LiveData<String>
    abstract val searchWordAction: LiveData<String>

    abstract val savedChipPosition: LiveData<Int>
    abstract val savedTabPosition: LiveData<Int>

    interface Input {
        fun clearSearch()
        fun fetchSearch(request: SearchRequest, isSearchText: Boolean)
        fun fetchPlaylistSearchUseCase(request: SearchRequest)
        fun setStateSubType(position: Int)
        fun setStateTopBar(position: Int)
        fun setTextSearch(searchWord: String)
    }
}
