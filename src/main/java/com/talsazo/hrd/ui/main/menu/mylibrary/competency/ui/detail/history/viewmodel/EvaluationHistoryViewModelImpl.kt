/*
 * Implements the evaluation history view model. Each request's fields go to
 * EvaluationHistoryRepository in a viewModelScope coroutine, and the returned paging data is
 * published through a LiveData that the screen observes. The class is its own Input, so calls made
 * through input land on this same instance.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationHistoryRepository

import kotlinx.coroutines.launch

class EvaluationHistoryViewModelImpl(
    private val repo: EvaluationHistoryRepository,
) : EvaluationHistoryViewModel(), EvaluationHistoryViewModel.Input {

    private val _historyEvaluationList = MutableLiveData<PagingData<EvaluationHistoryDetail>>()
    override val historyEvaluationList: LiveData<PagingData<EvaluationHistoryDetail>>
        get() = _historyEvaluationList

    override val input: Input
        get() = this

    /**
     * Only the success branch posts a value, so on failure the list keeps its last value.
     * postValue is used, which LiveData accepts from any thread.
     */
    override fun callUserHistoryEvaluationList(request: EvaluationHistoryRequest) {
        viewModelScope.launch {
            repo.callEvaluationHistoryList(
                request.userId, request.competencyId, request.isTeamDashboard, request.page
            ).onSuccess { data -> _historyEvaluationList.postValue(data) }
        }
    }
}
