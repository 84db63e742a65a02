/*
 * Implements the search view model and acts as its own Input, so calls made through input land on
 * this object. Each read-only LiveData is backed by a private MutableLiveData. The fetch calls run
 * a use case and post the response it delivers into searchResponse. The position setters post into
 * the saved chip and tab values, which start at 0.
 */
package com.talsazo.hrd.ui.main.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.hrd.data.domain.FetchPlaylistSearchUseCase
import com.talsazo.hrd.data.domain.FetchSearchUseCase
import com.talsazo.hrd.data.model.request.SearchRequest
import com.talsazo.hrd.data.model.response.base.BaseSearch

class SearchViewModelImpl(
    private val fetchSearchUseCase: FetchSearchUseCase,
    private val fetchPlaylistSearchUseCase: FetchPlaylistSearchUseCase
) : SearchViewModel(), SearchViewModel.Input {

    override val input: Input
        get() = this

    private val _searchResponse = MutableLiveData<BaseSearch>()
    override val searchResponse: LiveData<BaseSearch>
        get() = _searchResponse

    private val _searchWordData = MutableLiveData<String>()
    override val searchWordData: LiveData<String>
        get() = _searchWordData

    private val _searchWordAction = MutableLiveData<String>()
    override val searchWordAction: LiveData<String>
        get() = _searchWordAction

    private val _savedChipPosition = MutableLiveData(0)
    override val savedChipPosition: LiveData<Int>
        get() = _savedChipPosition

    private val _savedTabPosition = MutableLiveData(0)
    override val savedTabPosition: LiveData<Int>
        get() = _savedTabPosition


    override fun clearSearch() {
        suggestion = null
        searchWord = ""
        // Uses value rather than postValue, so observers get the empty response at once; this must
        // run on the main thread.
        _searchResponse.value = BaseSearch(null, null, null, null, null)
    }

    override fun setTextSearch(searchWord: String) {
        _searchWordData.postValue(searchWord)
    }

    override fun fetchSearch(request: SearchRequest, isSearchText: Boolean) {
        // Text searches do not reach the use case here; they only hand the keyword to
        // setWordListener.
        if (isSearchText) {
            setWordListener.invoke(request.keyword)
        } else {
            fetchSearchUseCase.execute(request).onSubscribe {
                _searchResponse.postValue(it)
            }
        }
    }

    override fun fetchPlaylistSearchUseCase(request: SearchRequest) {
        // Posts into the same searchResponse as fetchSearch, so whichever result arrives last is
        // what observers see.
        fetchPlaylistSearchUseCase.execute(request).onSubscribe {
            _searchResponse.postValue(it)
        }
    }

    override fun setStateSubType(position: Int) {
        _savedChipPosition.postValue(position)
    }

    override fun setStateTopBar(position: Int) {
        _savedTabPosition.postValue(position)
    }
}
