/*
 * Implements the screen contract by asking the repository for a user's plans inside
 * viewModelScope. The results are exposed through read-only LiveData backed by private mutable
 * fields, and input returns the view model itself.
 */
package com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.ui.main.idp.model.IDPPlanInformation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepository
import kotlinx.coroutines.launch

class IDPPlanListJourneyViewModelImpl(
    private val repo: IDPPlanListJourneyRepository,
): IDPPlanListJourneyViewModel(), IDPPlanListJourneyViewModel.Input {

    override val input: Input
        get() = this

    /**
     * Each call launches its own coroutine, so overlapping calls can post their results in
     * whatever order they finish. The coroutine is cancelled when the view model is cleared.
     */
    override fun getPlanJourneyList(userId: Int) {
        viewModelScope.launch {
            // On failure the error and an empty list are posted, and the account keeps its
            // earlier value.
            repo.getPlanJourneyList(userId).onSuccess({ responseDTO ->
                _planJourneyList.postValue(responseDTO.planList)
                // postValue hands the value to the main thread, so the repository's result can
                // arrive on any thread.
                _account.postValue(responseDTO.account)
            }, {
                _error.postValue(it)
                _planJourneyList.postValue(ArrayList())
            })
        }
    }

    /**
     * These properties sit below the method that uses them, but they are initialised in the
     * constructor, before any call can reach getPlanJourneyList.
     */
    private val _planJourneyList = MutableLiveData<ArrayList<IDPPlanInformation>>()
    override val planJourneyList: LiveData<ArrayList<IDPPlanInformation>> = _planJourneyList

    private val _account = MutableLiveData<OmProfile?>()
    override val account: LiveData<OmProfile?> = _account
}
