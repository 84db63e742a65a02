/*
 * Loads plan detail by calling the repository inside viewModelScope, then posting any successful
 * result into planDetail for observers.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.main.idp.model.IDPPlanDetail
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepository
import kotlinx.coroutines.launch

class IDPPlanDetailViewModelImpl(
    private val repo: IDPPlanDetailRepository,
) : IDPPlanDetailViewModel() {

    override val planDetail: MutableLiveData<IDPPlanDetail?> = MutableLiveData()

    override fun callPlanDetail(userId: Int, planId: Int) {
        viewModelScope.launch {
            val flow = repo.callIDPPlanDetail(userId, planId)
            // Only a success reaches planDetail; on any other outcome the previous value stays as
            // it was.
            flow.onSuccess {
                planDetail.postValue(it)
            }
        }
    }
}
