/*
 * Backs the plan view model with IDPTeamPlanRepository. The total count is fetched once at
 * construction, and each list request launches its own coroutine whose successful PagingData
 * replaces teamMemberPlanList. The object serves as its own Input, so callers reach
 * callTeamMemberPlanListList through input.
 */
package com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanRequest
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepository
import kotlinx.coroutines.launch

class IDPTeamMemberPlanViewModelImpl(private val repo: IDPTeamPlanRepository) :
    IDPTeamMemberPlanViewModel(), IDPTeamMemberPlanViewModel.Input {

    private val _totalContent = MutableLiveData<Int>()
    override val totalContent: LiveData<Int> = _totalContent

    /**
     * Runs once at construction, before any list request. A failed result is ignored, leaving
     * totalContent without a value.
     */
    init {
        viewModelScope.launch {
            repo.getTotalContent()
                .onSuccess {
                    _totalContent.postValue(it)
                }
        }
    }


    private val _teamMemberPlanList =
        MutableLiveData<PagingData<IDPTeamMemberPlan>>()
    override val teamMemberPlanList: LiveData<PagingData<IDPTeamMemberPlan>> =
        _teamMemberPlanList

    override fun callTeamMemberPlanListList(request: IDPTeamMemberPlanRequest) {
        // For example, a plan status of -2 is passed as null, while -1 or 0 is passed unchanged;
        // progress status follows the same rule.
        viewModelScope.launch {
            // Status values below -1 are sent as no filter
            repo.callTeamMemberPlanList(
                request.page,
                request.searchKey,
                if ((request.filter.planStatus.value as Int) < -1) null else request.filter.planStatus.value as Int,
                if ((request.filter.progressStatus.value as Int) < -1) null else request.filter.progressStatus.value as Int,
            ).onSuccess {
                // Each successful result replaces the previous PagingData, so with overlapping
                // requests the last to succeed wins.
                _teamMemberPlanList.postValue(it)
            }
        }
    }

    override val input: Input
        get() = this

}
