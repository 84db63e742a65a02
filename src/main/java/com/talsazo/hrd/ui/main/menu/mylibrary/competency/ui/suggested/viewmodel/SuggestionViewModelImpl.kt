/*
 * Loads suggested content from GrowRepository and publishes it through suggestedModel. The class
 * is its own Input, so callers reach fetchSuggestedContent through input.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.core.model.ui.suggested.SuggestedModel
import com.talsazo.hrd.data.repository.GrowRepository
import kotlinx.coroutines.launch

class SuggestionViewModelImpl(private val growRepository: GrowRepository) : SuggestionViewModel(),
    SuggestionViewModel.Input {
    override val input: Input
        get() = this


    override val suggestedModel: MutableLiveData<PagingData<SuggestedModel>?> = MutableLiveData()
    override fun fetchSuggestedContent(userId: Int, peopleCapId: Int) {
        // Each call launches a new coroutine. The result is cached in that coroutine's scope, and
        // on success postValue hands the page data to observers on the main thread.
        viewModelScope.launch {
            growRepository.fetchSuggestedContent(userId, peopleCapId)
                .cachedIn(this).onSuccess { response ->
                    suggestedModel.postValue(response)
                }
        }
    }

}
