/*
 * The keyword drives the paged list. Each new keyword starts a fresh repository query and drops
 * the previous one. The paging stream is cached in viewModelScope, so it survives collectors being
 * replaced. The count is taken from the repository as it is.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.talsazo.hrd.data.repository.LearningRequestRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class LearningRequestListViewModelImpl(
    private val repository: LearningRequestRepository
): LearningRequestListViewModel() {
    override val keyword = MutableStateFlow("")
    /**
     * Emitting the same keyword again does not reload, because repeats are filtered out before
     * flatMapLatest.
     */
    override val items = keyword
        .distinctUntilChangedBy { it }
        .flatMapLatest {
            repository.getLearningRequestList(it)
        }
        .cachedIn(viewModelScope)

    override val itemsCount = repository.learningRequestCount

    override fun updateKeyword(newKeyword: String) {
        viewModelScope.launch {
            keyword.emit(newKeyword)
        }
    }
}
