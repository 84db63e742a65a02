package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import kotlinx.coroutines.flow.Flow

/**
 * Every call returns Flow<Any>, so element types are not checked at compile time.
 */
interface EvaluationCompetencyRepository {

    suspend fun getTotalCurrentContent(): Flow<Any>
    suspend fun getTotalHistoryContent(): Flow<Any>

    suspend fun getEvaluationCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int
    ): Flow<Any>

    /**
     * The arguments from search to endDate, and page, are optional filters and may be null.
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
    ): Flow<Any>

    /**
     * History variants are keyed by evaluateSnapshotId instead of current and target levels.
     */
    suspend fun getEvaluationHistoryCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        evaluateSnapshotId: Int
    ): Flow<Any>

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
    ): Flow<Any>

}
