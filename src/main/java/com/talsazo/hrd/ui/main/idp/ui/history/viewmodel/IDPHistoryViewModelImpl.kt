/*
 * Implements the history view model and serves as its own input. Each fetch launches a coroutine
 * in viewModelScope, asks the repository for paged logs, caches them in that coroutine's scope and
 * posts each success to the shared response.
 */
package com.talsazo.hrd.ui.main.idp.ui.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import com.talsazo.hrd.data.model.request.idp.IDPHistoryRequest
import com.talsazo.hrd.data.repository.IDPHistoryRepository
import kotlinx.coroutines.launch

class IDPHistoryViewModelImpl(val repo: IDPHistoryRepository): IDPHistoryViewModel(),
    IDPHistoryViewModel.Input {

    /**
     * Returning this lets callers reach the fetch methods through input without a separate object.
     */
    override val input: Input get() = this

    override val response: MutableLiveData<PagingData<IDPHistoryResponse>> = MutableLiveData()

    override fun fetchIDPProgressLogs(request: IDPHistoryRequest) {
        viewModelScope.launch {
            val flow = repo
                .fetchIDPProgressLogs(request).cachedIn(this)
            flow.onSuccess {
                // Both fetch methods post here, so the most recently posted page replaces whatever
                // the other fetch delivered.
                response.postValue(it)
            }
        }
    }

    override fun fetchIDPChangeLogs(request: IDPHistoryRequest) {
        viewModelScope.launch {
            val flow = repo
                .fetchIDPChangeLogs(request).cachedIn(this)
            flow.onSuccess {
                response.postValue(it)
            }
        }
    }

}
