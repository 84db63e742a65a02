/*
 * Declares the paged source of one user's evaluation history for one competency. The history can
 * be read either from the team dashboard or outside it.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import kotlinx.coroutines.flow.Flow

interface EvaluationHistoryRepository {

    suspend fun callEvaluationHistoryList(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        page: Int?
    ):Flow<PagingData<EvaluationHistoryDetail>>

}
