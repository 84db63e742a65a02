/*
 * Fills the abstract LiveData fields from TransactionRepository, running all work in
 * viewModelScope. Building the view model at once starts collecting progress groups and progress
 * filters. The paged list loads only when getMyExternalTrainingList is called. Every value is
 * delivered with postValue, so observers receive it on the main thread.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.additional.BaseProgressGroup
import com.talsazo.hrd.data.repository.TransactionRepository
import kotlinx.coroutines.launch

class MyLibraryExternalTrainingViewModelImpl(private val transactionRepo: TransactionRepository)
    : MyLibraryExternalTrainingViewModel() {

    override val itemList : MutableLiveData<PagingData<BaseContentCardDetail>> = MutableLiveData()
    override val progressGroup: MutableLiveData<BaseProgressGroup?> = MutableLiveData()
    override val progressFilter: MutableLiveData<BaseProgressFilter?> = MutableLiveData()

    /**
     * Properties and init blocks run in declared order, so the LiveData fields above already exist
     * when these collectors post to them.
     */
    init {
        getProgressGroup()
        getProgressFilter()
    }



    override fun getProgressGroup() {
        viewModelScope.launch {
            transactionRepo.progressGroup.collect{
                progressGroup.postValue(it)
            }
        }
    }

    override fun getProgressFilter() {
        viewModelScope.launch {
            transactionRepo.progressFilter.collect {
                progressFilter.postValue(it)
            }
        }
    }

    override fun getMyExternalTrainingList(
        contentTypeId: Int,
        group: String?,
        filter: HashMap<String, Any?>,
        searchKey: String?
    ) {
        viewModelScope.launch {
            // Only a successful result is posted. On failure nothing is posted, so observers keep
            // the previous page data.
            transactionRepo.callTransactionContentTypeDetailPagination(contentTypeId, group, filter, searchKey)
                .onSuccess {
                    itemList.postValue(it)
                }
        }
    }


}
