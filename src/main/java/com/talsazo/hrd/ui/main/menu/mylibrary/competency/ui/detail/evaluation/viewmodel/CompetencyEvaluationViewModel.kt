package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentUserDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentUserHistory
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.TotalCurrent

/**
 * Keeps the current and history evaluations side by side. The two content lists use different item
 * types, so they cannot share one paged stream.
 */
abstract class CompetencyEvaluationViewModel : BaseViewModel2() {
    var isHistory = false
    abstract val evaluationCurrentDetail: LiveData<EvaluationCompetencyDetail?>
    abstract val evaluationHistoryDetail: LiveData<EvaluationCompetencyDetail?>

    abstract val evaluationCurrentContentList: LiveData<PagingData<EvaluationContentUserDetail>>
    abstract val evaluationHistoryContentList: LiveData<PagingData<EvaluationContentUserHistory>>

    /**
     * The current total is a nullable object, while the history total is a plain count.
     */
    abstract val totalCurrentContent: LiveData<TotalCurrent?>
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

        // Search, page and filter may be null, so one call can also fetch an unfiltered list.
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

        // The flag chooses between the current and the history total.
        fun getTotal(isHistory:Boolean)
    }

    abstract val input: CompetencyEvaluationViewModel.Input
}
