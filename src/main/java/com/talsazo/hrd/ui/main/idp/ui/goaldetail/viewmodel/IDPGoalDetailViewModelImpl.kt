/*
 * Fetches a goal's details and competencies from the repository in viewModelScope coroutines,
 * which are cancelled when the ViewModel is cleared, and posts the results to LiveData. Only
 * successful results are posted. After a failure, observers keep the previous value, or none if
 * nothing has loaded yet.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetail
import com.talsazo.hrd.ui.main.idp.model.IDPGoalInformation
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import kotlinx.coroutines.launch

class IDPGoalDetailViewModelImpl(private val repo: IDPGoalDetailRepository) : IDPGoalDetailViewModel() {

    override val goalDetail = MutableLiveData<IDPGoalInformation?>()

    override fun getGoalDetail(planId: Int, goalId: Int) {
        viewModelScope.launch {
            val params = repo.getGoalActionList(planId, goalId)
            // A failed result is ignored here, so no error reaches the observers.
            params.onSuccess {
                // The goal and its actions are posted from the same response, so their values
                // always come from one fetch.
                goalDetail.postValue(it.goal)
                actionList.postValue(it.actionList)
            }
        }
    }

    override val actionList = MutableLiveData<List<IDPActionDetail>>()


    override val goalCompetencyList= MutableLiveData<List<UserCompetencyDetail>>()

    override fun getGoalCompetencyList(planId: Int, goalId: Int) {
        viewModelScope.launch {
            val params = repo.getGoalCompetencyList(planId, goalId)

            params.onSuccess {
                goalCompetencyList.postValue(it)
            }
        }
    }
}
