/*
 * Exposes competency-review data to the UI as read-only LiveData, each backed by a private
 * MutableLiveData that only this class writes. Every public method launches one coroutine in
 * viewModelScope, calls a repository, and posts the result only from its onSuccess callback. On
 * any other outcome the observed value stays as it was. The instance returns itself as its own
 * Input, so callers reach these methods through the input property.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyRequireRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyReviewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserReviewingRepository

import kotlinx.coroutines.launch

class CompetencyReviewingViewModelImpl(private val userReviewingRepository: UserReviewingRepository,
                                       private val updateReviewingRepository: UpdateCompetencyReviewRepository,
                                       private val updateCompetencyRequireRepository: UpdateCompetencyRequireRepository)
    : CompetencyReviewingViewModel(), CompetencyReviewingViewModel.Input {
    private val _totalContent = MutableLiveData<Int>()
    override val totalContent: LiveData<Int>
        get() = _totalContent

    private val _competencyReviewingList = MutableLiveData<PagingData<UserCompetencyDetail>>()
    override val competencyReviewingList: LiveData<PagingData<UserCompetencyDetail>>
        get() = _competencyReviewingList

    private val _onUpdateReviewSuccess = MutableLiveData<Unit>()
    override val onUpdateReviewSuccess: LiveData<Unit>
        get() = _onUpdateReviewSuccess

    private val _onUpdateRequireSuccess = MutableLiveData<Unit>()
    override val onUpdateRequireSuccess: LiveData<Unit>
        get() = _onUpdateRequireSuccess

    override val input: Input
        get() = this

    override fun callUserCompetencyReviewingList(
        isTeamDashboard: Boolean,
        request: CompetencyUserRequest
    ) {
        // Each call starts its own coroutine, so overlapping requests post their PagingData in the
        // order they finish, not the order they were made.
        viewModelScope.launch {
            // The request is unpacked into separate arguments in this exact order, with the page
            // number passed along for paging.
            userReviewingRepository.callReviewingList(
                    isTeamDashboard,
                    request.userId,
                    request.page,
                    request.searchKey,
                    request.competencyGroupIdList,
                    request.competencyTypeId,
                    request.startDate,
                    request.endDate,
                ).onSuccess {
                // postValue is safe to call from any thread; if several posts land before the main
                // thread runs, observers receive only the last one.
                _competencyReviewingList.postValue(it)
            }
        }
    }

    override fun updateCompetencyRequire(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateRequireRequest
    ) {
        viewModelScope.launch {
            updateCompetencyRequireRepository.updateCompetencyRequire(
                    userId, competencyId, editRequest
                ).onSuccess {
                // Unit is a signal that carries no data, and LiveData keeps it, so an observer
                // attached later still receives the last success.
                _onUpdateRequireSuccess.postValue(it)
            }
        }
    }

    override fun updateCompetencyReview(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateReviewingRequest
    ) {
        viewModelScope.launch {
            updateReviewingRepository.updateCompetencyReview(
                    userId, competencyId, editRequest
                ).onSuccess {
                _onUpdateReviewSuccess.postValue(it)
            }
        }
    }

    init {
        // Reset the total to zero, then load the actual count
        viewModelScope.launch {
            // Both values go through postValue, so an observer may see only the final count if the
            // repository answers before the main thread handles the zero.
            _totalContent.postValue(0)
            userReviewingRepository.getTotalContent().onSuccess {
                _totalContent.postValue(it)
            }
        }
    }

}
