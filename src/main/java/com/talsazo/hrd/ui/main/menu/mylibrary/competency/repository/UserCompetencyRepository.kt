package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.data.common.Resource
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
    ): Flow<Resource<UserCompetencyResponse?>>

    suspend fun getTotalContent(): Flow<Resource<Int>>
}
