/*
 * Declares the contract for a competency evaluation screen's view model: separate LiveData streams
 * for current and history evaluation details, paged content lists and content totals, plus an
 * Input interface through which the screen asks for data. Callers send requests through input and
 * observe the matching streams for the results.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail

/**
 * Keeps the current and history evaluations side by side, each with its own content list and total.
 */
abstract class CompetencyEvaluationViewModel : BaseViewModel2() {
    /**
     * Plain mutable flag that defaults to false and is not tied to any stream here; getTotal takes
     * its own flag instead of reading this one.
     */
    var isHistory = false
    abstract val evaluationCurrentDetail: LiveData<EvaluationDetail>
    abstract val evaluationHistoryDetail: LiveData<EvaluationDetail>

    abstract val evaluationCurrentContentList: LiveData<PagingData<EvaluationContentHistoryDetail>>
    abstract val evaluationHistoryContentList: LiveData<PagingData<EvaluationContentHistoryDetail>>

    abstract val totalCurrentContent: LiveData<Int>
    abstract val totalHistoryContent: LiveData<Int>

    interface Input {
        fun getEvaluationCompetencyDetail(
            userId: Int,
            competencyId: Int,
            isTeamDashboard: Boolean,
            evaluateSnapshotId: Int,
            currentProficiencyLevel: Int,
            targetProficiencyLevel: Int
        )

        // Search, page and filter are nullable, so a request can leave out any of them.
        fun getEvaluationCompetencyContentHistoryList(
            userId: Int,
            competencyId: Int,
            isTeamDashboard: Boolean,
            evaluateSnapshotId: Int,
            currentProficiencyLevel: Int,
            targetProficiencyLevel: Int,
            search: String?,
            page: Int?,
            filter: CompetencyFilterSelected?
        )

        fun getTotal(isHistory:Boolean)
    }

    abstract val input: CompetencyEvaluationViewModel.Input
}
