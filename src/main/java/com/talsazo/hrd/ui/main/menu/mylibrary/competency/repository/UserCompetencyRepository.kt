package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface UserCompetencyRepository {

    /**
     * page, searchKey and competencyType are nullable; the group id list is not, though it may be
     * empty.
     */
    suspend fun callUserCurrentCompetencyList(
        userId: Int,
        page: Int?,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>,
        competencyType: Int?
    ): Flow<UserCompetencyResponse?>

    suspend fun getTotalContent(): Flow<Int>
}
