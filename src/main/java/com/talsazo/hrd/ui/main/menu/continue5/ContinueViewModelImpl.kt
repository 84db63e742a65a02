/*
 * Backs the continue-learning screen with AccountRepository calls run in viewModelScope. Each
 * successful result is posted to a private MutableLiveData exposed as read-only LiveData, and
 * failures post nothing. The view model serves as its own Input. Every list fetch stores the
 * request as filter and recomputes isFilter before loading, so clearFilter only resets three
 * fields and reloads page 1.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.ContinueResult
import com.talsazo.hrd.data.repository.AccountRepository
import kotlinx.coroutines.launch

class ContinueViewModelImpl(
    private val accountRepository: AccountRepository
) : ContinueViewModel(), ContinueViewModel.Input{
    private val _contentType = MutableLiveData<List<ContentType>>()
    override val contentType: LiveData<List<ContentType>>
        get() = _contentType

    private val _continueItem = MutableLiveData<PagingData<ContinueResult>>()
    override val continueItem: LiveData<PagingData<ContinueResult>>
        get() = _continueItem

    private val _totalItem = MutableLiveData<Int>()
    override val totalItem: LiveData<Int>
        get() = _totalItem

    override var filter: ContinueFilterRequest = ContinueFilterRequest()

    private val _isFilter = MutableLiveData<Boolean>()
    override val isFilter: LiveData<Boolean>
        get() = _isFilter


    override val input: Input
        get() = this

    /**
     * isFilter is true when any one of AddedBy, progress or toBeExpired is non-null; postValue
     * delivers the change to observers later on the main thread, not immediately.
     */
    private fun setIsFilter(){
        if(filter.AddedBy==null && filter.progress==null && filter.toBeExpired==null){
            _isFilter.postValue(false)
        } else {
            _isFilter.postValue(true)
        }
    }

    override fun clearFilter() {
        filter.apply {
            AddedBy = null
            progress = null
            toBeExpired = null
        }
        setIsFilter()
        // Passes the same instance it just cleared, so the assignment in fetchContinueLearningList
        // leaves filter unchanged.
        fetchContinueLearningList(1, filter)
    }

    override fun fetchContinueLearningContentType() {
        viewModelScope.launch {
            accountRepository.fetchContinueLearningContentType().onSuccess {
                _contentType.postValue(it)
            }
        }
    }

    override fun fetchContinueLearningList(page: Int?, request: ContinueFilterRequest) {
        filter=request
        setIsFilter()
        viewModelScope.launch {
            // Paging data is cached in the scope of this launched coroutine
            val result = accountRepository.fetchContinueLearningList(page, filter).cachedIn(this)
            result.onSuccess {
                _continueItem.postValue(it)
            }
        }
    }

    override fun fetchTotalContent() {
        viewModelScope.launch {
            accountRepository.getTotalCurrentContent().onSuccess {
                // A null total is skipped, so totalItem keeps its previous value.
                it?.let { _totalItem.postValue(it) }

            }
        }
    }
}
