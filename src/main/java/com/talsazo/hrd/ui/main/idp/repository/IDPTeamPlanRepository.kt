/*
 * Declares paged loading of team members' plans and a separate Flow of an integer total.
 */
package com.talsazo.hrd.ui.main.idp.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import kotlinx.coroutines.flow.Flow

interface IDPTeamPlanRepository {
    /**
     * Every argument is nullable, so callers can leave out the page, the search key or either
     * status filter.
     */
    suspend fun callTeamMemberPlanList(
        page: Int?,
        searchKey: String?,
        planStatus: Int?,
        progressStatus: Int?
    ): Flow<PagingData<IDPTeamMemberPlan>>

    suspend fun getTotalContent(): Flow<Int>
}
