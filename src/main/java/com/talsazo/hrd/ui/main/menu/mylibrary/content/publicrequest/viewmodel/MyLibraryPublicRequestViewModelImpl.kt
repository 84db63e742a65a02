package com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.repository.TransactionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyLibraryPublicRequestViewModelImpl(
    private val repository: TransactionRepository
) : MyLibraryPublicRequestViewModel() {
    override val items: MutableLiveData<PagingData<BaseContentCardDetail>> = MutableLiveData()
    private var searchJob: Job? = null

    override fun callTransactionContentTypeDetailPagination(contentTypeId: Int, searchKey: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Only a successful result is posted; on failure items keeps its previous value. Each
            // call cancels the earlier request before launching a new one.
            repository.callTransactionContentTypeDetailPagination(contentTypeId, null, hashMapOf(), searchKey).onSuccess { items.postValue(it) }
        }
    }

}
