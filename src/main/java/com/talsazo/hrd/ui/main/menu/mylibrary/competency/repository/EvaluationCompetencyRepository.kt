/*
 * Declares the reads behind a competency evaluation screen: totals of current and history content,
 * the evaluation detail, and a paged list of content history. The detail and the list each come in
 * a live form keyed by current and target proficiency levels, and in a history form keyed by
 * evaluateSnapshotId.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import kotlinx.coroutines.flow.Flow

interface EvaluationCompetencyRepository {

    /**
     * Totals are nullable, so a collector must handle a missing count.
     */
    suspend fun getTotalCurrentContent(): Flow<Int?>
    suspend fun getTotalHistoryContent(): Flow<Int?>

    suspend fun getEvaluationCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int
    ): Flow<EvaluationDetail?>

    /**
     * The list takes optional search, content type, proficiency level, date range and page
     * filters, and returns PagingData.
     */
    suspend fun getEvaluationCompetencyContentHistoryList(
        userId: Int,
        competencyId: Int,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        search: String?,
        page: Int?,
        contentType: String?,
        proficiencyLevel: Int?,
        startDate: String?,
        endDate: String?
    ): Flow<PagingData<EvaluationContentHistoryDetail>>

    /**
     * Snapshot variant of getEvaluationCompetencyDetail: evaluateSnapshotId takes the place of the
     * current and target proficiency levels.
     */
    suspend fun getEvaluationHistoryCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        evaluateSnapshotId: Int
    ): Flow<EvaluationDetail?>

    /**
     * Takes the same filters as the live list, but is scoped to one evaluateSnapshotId instead of
     * to proficiency levels.
     */
    suspend fun getEvaluationHistoryCompetencyContentHistoryList(
        userId: Int,
        competencyId: Int,
        evaluateSnapshotId: Int,
        isTeamDashboard: Boolean,
        search: String?,
        page: Int?,
        contentType: String?,
        proficiencyLevel: Int?,
        startDate: String?,
        endDate: String?
    ): Flow<PagingData<EvaluationContentHistoryDetail>>

}
