/*
 * Loads a competency evaluation's detail record, its paged content list and content totals from
 * the repository, and publishes each into LiveData that the screen observes. Each request method
 * launches a coroutine in viewModelScope. It chooses the current or history repository call from
 * the snapshot id or flag, and on success posts the result to the matching current or history
 * field. Current and history results live in separate fields, so loading a history snapshot never
 * replaces the current data. Only success is handled: a failed call leaves the previous value in
 * place.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationCompetencyRepository
import kotlinx.coroutines.launch

class CompetencyEvaluationViewModelImpl(private val repo: EvaluationCompetencyRepository) :
    CompetencyEvaluationViewModel(),
    CompetencyEvaluationViewModel.Input {
    /**
     * Returns this instance, because the class implements Input itself; callers reach the request
     * methods through input.
     */
    override val input: CompetencyEvaluationViewModel.Input
        get() = this

    private val _totalCurrentContent = MutableLiveData<Int>()

    override val totalCurrentContent: LiveData<Int>
        get() = _totalCurrentContent

    private val _totalHistoryContent = MutableLiveData<Int>()

    override val totalHistoryContent: LiveData<Int>
        get() = _totalHistoryContent

    private val _evaluationCurrentDetail = MutableLiveData<EvaluationDetail>()

    override val evaluationCurrentDetail: LiveData<EvaluationDetail>
        get() = _evaluationCurrentDetail

    private val _evaluationHistoryDetail = MutableLiveData<EvaluationDetail>()

    override val evaluationHistoryDetail: LiveData<EvaluationDetail>
        get() = _evaluationHistoryDetail

    private val _evaluationCurrentContentList = MutableLiveData<PagingData<EvaluationContentHistoryDetail>>()

    override val evaluationCurrentContentList: LiveData<PagingData<EvaluationContentHistoryDetail>>
        get() = _evaluationCurrentContentList

    private val _evaluationHistoryContentList = MutableLiveData<PagingData<EvaluationContentHistoryDetail>>()

    override val evaluationHistoryContentList: LiveData<PagingData<EvaluationContentHistoryDetail>>
        get() = _evaluationHistoryContentList

    /**
     * Routes on evaluateSnapshotId. For example, 0 calls the current-content query and posts to
     * evaluationCurrentContentList, while 42 calls the history query and posts to
     * evaluationHistoryContentList. The proficiency levels are sent only on the current path; the
     * history path sends the snapshot id instead.
     */
    override fun getEvaluationCompetencyContentHistoryList(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        evaluateSnapshotId: Int,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int,
        search: String?,
        page: Int?,
        filter: CompetencyFilterSelected?
    ) {
        viewModelScope.launch {
            // With a null filter, all four filter values are null and are passed to the repository
            // unchanged; the progress status sent is the id of the selected proficiency level.
            val contentTypeId = filter?.contentType
            val progressStatusId = filter?.proficiencyLevel?.id
            val dateStart = filter?.dateStart
            val dateEnd = filter?.dateEnd

            // A snapshot id of 0 means the current evaluation; any other id is a history snapshot
            val result = if (evaluateSnapshotId == 0) {
                repo.getEvaluationCompetencyContentHistoryList(
                    userId,
                    competencyId,
                    currentProficiencyLevel,
                    targetProficiencyLevel,
                    isTeamDashboard,
                    search,
                    page,
                    contentTypeId,
                    progressStatusId,
                    dateStart,
                    dateEnd
                )
            } else {
                repo.getEvaluationHistoryCompetencyContentHistoryList(
                    userId,
                    competencyId,
                    evaluateSnapshotId,
                    isTeamDashboard,
                    search,
                    page,
                    contentTypeId,
                    progressStatusId,
                    dateStart,
                    dateEnd
                )
            }
            // The same snapshot-id test that chose the query picks the target field, so a result
            // always lands in the field that matches its source.
            result.onSuccess(function = {
                if (evaluateSnapshotId != 0) {
                    _evaluationHistoryContentList.postValue(it)
                } else {
                    _evaluationCurrentContentList.postValue(it)
                }
            })
        }
    }

    /**
     * Follows the same current-versus-history routing as the content list. The history detail
     * query takes only the snapshot id, not the proficiency levels.
     */
    override fun getEvaluationCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        evaluateSnapshotId: Int,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int
    ) {
        viewModelScope.launch {
            val result = if (evaluateSnapshotId == 0) {
                repo.getEvaluationCompetencyDetail(
                    userId,
                    competencyId,
                    isTeamDashboard,
                    currentProficiencyLevel,
                    targetProficiencyLevel
                )
            } else {
                repo.getEvaluationHistoryCompetencyDetail(
                    userId,
                    competencyId,
                    isTeamDashboard,
                    evaluateSnapshotId
                )
            }
            // Posts to evaluationHistoryDetail for a non-zero snapshot and to
            // evaluationCurrentDetail otherwise; a failed call posts nothing.
            result.onSuccess(function = {
                if (evaluateSnapshotId != 0) {
                    _evaluationHistoryDetail.postValue(it)
                } else {
                    _evaluationCurrentDetail.postValue(it)
                }
            })
        }
    }

    /**
     * isHistory selects which counter is refreshed; the other counter is left untouched.
     */
    override fun getTotal(isHistory: Boolean) {
        viewModelScope.launch {
            if (!isHistory) {
                // Resets the count to 0 before the request, so it stays 0 if the call fails.
                // Because postValue delivers only the latest pending value, observers may never
                // see this 0 if the result posts quickly.
                _totalCurrentContent.postValue(0)
                val result = repo.getTotalCurrentContent()
                result.onSuccess(function = {
                    _totalCurrentContent.postValue(it)
                })
            } else {
                // Same reset-then-load order as the current total, applied to the history counter.
                _totalHistoryContent.postValue(0)
                val result = repo.getTotalHistoryContent()
                result.onSuccess(function = {
                    _totalHistoryContent.postValue(it)
                })
            }
        }
    }
}
