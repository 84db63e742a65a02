/*
 * Fetches competency filter lists and graph plot data from CompetencyOverViewRepository inside
 * viewModelScope, and publishes each successful result to its own LiveData. Each stream is a
 * private MutableLiveData exposed through a read-only LiveData getter, so only this class can
 * write to it. callDataFilter fills the three filter streams, and
 * callCompetencyGraphPlotListResponseList fills the graph stream. The class serves as its own
 * Input, so screens reach both request methods through input.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepository
import kotlinx.coroutines.launch

class CompetencyOverviewViewModelImpl(
    private val competencyOverViewRepository: CompetencyOverViewRepository
) : CompetencyOverviewViewModel(), CompetencyOverviewViewModel.Input {

    /**
     * Stays empty until the first successful fetch, so observers receive nothing before then.
     */
    private val _proficiencyTypeFilterList = MutableLiveData<ProficiencyTypeFilterList>()
    override val proficiencyTypeFilterList: LiveData<ProficiencyTypeFilterList>
        get() = _proficiencyTypeFilterList

    private val _competencyGroupFilterList = MutableLiveData<ArrayList<ItemListDetail>>()
    override val competencyGroupFilterList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyGroupFilterList

    private val _competencyTypeFilterList = MutableLiveData<ArrayList<ItemListDetail>>()
    override val competencyTypeFilterList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyTypeFilterList

    private val _competencyGraphPlotListResponse =
        MutableLiveData<CompetencyGraphPlotListResponse>()
    override val competencyGraphPlotListResponse: LiveData<CompetencyGraphPlotListResponse>
        get() = _competencyGraphPlotListResponse

    override fun callCompetencyGraphPlotListResponseList(request: CompetencyGraphPlotListRequest) {
        // The coroutine is cancelled when the ViewModel is cleared, so a late response is dropped
        // rather than posted.
        viewModelScope.launch {
            // Only the success branch posts a value; on failure the previous value is kept and
            // observers are not notified.
            competencyOverViewRepository.callCompetencyCompareGraphItemList(request).onSuccess { data ->
                _competencyGraphPlotListResponse.postValue(data)
            }
        }
    }

    override fun callDataFilter(userId: Int, isReview: Boolean) {
        viewModelScope.launch {
            // The three requests run in sequence inside one coroutine, each waiting for the one
            // before. A call that does not succeed skips only its own post, and the later requests
            // still run.
            competencyOverViewRepository.callAllUserProficiencyTypeList(
                ProficiencyTypeListRequest(userId, isReview)
            ).onSuccess { data ->
                _proficiencyTypeFilterList.postValue(data)
            }
            competencyOverViewRepository.callAllCompetencyGroupList().onSuccess { data ->
                _competencyGroupFilterList.postValue(data)
            }
            competencyOverViewRepository.callAllCompetencyTypeList().onSuccess { data ->
                _competencyTypeFilterList.postValue(data)
            }
        }
    }

    /**
     * Returns this instance, so the Input methods are reached through the abstract ViewModel type.
     */
    override val input: Input
        get() = this

}
