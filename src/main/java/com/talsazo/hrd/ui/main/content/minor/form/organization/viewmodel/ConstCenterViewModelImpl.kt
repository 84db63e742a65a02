/*
 * Loads cost centers through NewFilterRepository and publishes them as LiveData, acting as its own
 * Input. fetchConstCenter builds one list from the single organization entry and the HR entries,
 * labelling each with a dictionary string. fetchConstCenterOther loads pages for a given request
 * and cancels any earlier page load first.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel

import dictionary.Dictionary
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.request.PagingRequest
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.repository.NewFilterRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConstCenterViewModelImpl (
    private val newFilterRepository: NewFilterRepository
) : ConstCenterViewModel(), ConstCenterViewModel.Input, KoinComponent {

    private val dict: Dictionary by inject()

    override val input: Input
        get() = this

    override val costCenter: MutableLiveData<PagingData<CostCenter>> = MutableLiveData()
    override val orgCostCenter: MutableLiveData<List<CostCenter>> = MutableLiveData()

    private var otherJob: Job? = null

    override fun fetchConstCenter() {
        viewModelScope.launch { newFilterRepository.fetchConstCenter().onSuccess {
            // Organization cost center first, then the HR ones; entries without a code are skipped
            val list = mutableListOf<CostCenter>()
            val costCenterOrg = it?.costCenter
            // The label is set on the returned object before the code check, so an entry that is
            // later skipped is still relabelled.
            costCenterOrg?.nameDisplay = dict.getDict("cost_center_org")
            if(!costCenterOrg?.code.isNullOrEmpty()) {
                list.add(costCenterOrg!!)
            }
            val costCenterHrList = it?.costCenterHr
            costCenterHrList?.forEach { costCenterHr ->
                costCenterHr.nameDisplay = dict.getDict("cost_center_hr")
            }
            costCenterHrList?.onEach {
                if(!it.code.isNullOrEmpty()) {
                    list.add(it)
                }
            }
            // An empty list is still posted when no entry has a code; postValue lets this run off
            // the main thread.
            orgCostCenter.postValue(list)

        } }
    }

    override fun fetchConstCenterOther(request: PagingRequest) {
        // Cancelling the previous job keeps an older request from posting its pages after a newer
        // one.
        otherJob?.cancel()
        otherJob = viewModelScope.launch { newFilterRepository.fetchConstCenterOther(request).onSuccess {
            costCenter.postValue(it)
        } }
    }
}
