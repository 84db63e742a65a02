/*
 * Passes each request to one of two repositories inside viewModelScope and posts only successful
 * results to LiveData. The total count is fetched once, when the view model is built. Each list
 * request replaces the whole paged list. A review update changes no observable state.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyReviewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserCompetencyRepository
import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import kotlinx.coroutines.launch

class AllCompetenciesViewModelImpl(
    private val userCompetencyRepository: UserCompetencyRepository,
    private val updateReviewingRepository: UpdateCompetencyReviewRepository
) : AllCompetenciesViewModel(), AllCompetenciesViewModel.Input {
    /**
     * Returns this object, so the view model itself serves as its own Input.
     */
    override val input: Input
        get() = this
    internal val _totalContent = MutableLiveData<Int>()
    override val totalContent: LiveData<Int> = _totalContent

    init {
        viewModelScope.launch {
            // Posting 0 first gives observers a value at once; if the repository call fails, the
            // count stays 0.
            _totalContent.postValue(0)
            userCompetencyRepository.getTotalContent().onSuccess {
                _totalContent.postValue(it)
            }
        }
    }

    internal val _competencyUserList = MutableLiveData<PagingData<UserCompetencyDetail>>()
    override val competencyUserList: LiveData<PagingData<UserCompetencyDetail>> =
        _competencyUserList

    override fun callUserCompetencyList(request: CompetencyUserRequest) {
        viewModelScope.launch {
            val resultCompetency = userCompetencyRepository.callUserCurrentCompetencyList(
                request.userId,
                request.page,
                request.searchKey,
                request.competencyGroupIdList ?: arrayListOf(),
                request.competencyTypeId
            )
            // On failure nothing is posted, so the list shown before stays in place.
            resultCompetency.onSuccess {
                // postValue hands the value to the main thread, and the newest posted PagingData
                // replaces any earlier one.
                _competencyUserList.postValue(it)
            }
        }
    }

    override fun updateCompetencyReview(
        userId: Int,
        competencyId: Int,
        editRequest: UpdateReviewingRequest
    ) {
        // Neither count nor list is reloaded after this update, so the screen reflects it only
        // when a caller requests the list again.
        viewModelScope.launch {
            val resultUpdateReviewing = updateReviewingRepository.updateCompetencyReview(
                userId,
                competencyId,
                editRequest
            )
            // The result is consumed without further handling
            resultUpdateReviewing.onSuccess {
            }
        }
    }

}
