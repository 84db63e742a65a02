/*
 * Declares paged loading of a user's current competencies, plus a separate total-content count,
 * both exposed as Flows.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface UserCompetencyRepository {

    /**
     * page, searchKey, the group id list and competencyType are nullable.
     */
    suspend fun callUserCurrentCompetencyList(
        userId: Int,
        page: Int?,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>?,
        competencyType: Int?
    ): Flow<PagingData<UserCompetencyDetail>>

    /**
     * The count is typed as nullable, so collectors must handle a missing total.
     */
    suspend fun getTotalContent(): Flow<Int?>
}
