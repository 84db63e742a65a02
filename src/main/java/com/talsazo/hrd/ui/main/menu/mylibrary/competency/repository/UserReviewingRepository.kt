/*
 * Declares a paged lookup of competency items under review, filtered by user, search text, group
 * ids, type and date range, plus a stream of the server's total item count.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import kotlinx.coroutines.flow.Flow

interface UserReviewingRepository {
    suspend fun callReviewingList(
        isTeamDashboard: Boolean,
        userId: Int,
        page: Int?,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>?,
        competencyType: Int?,
        startDate: String?,
        endDate: String?
    ): Flow<PagingData<UserCompetencyDetail>>

    suspend fun getTotalContent(): Flow<Int?>
}
