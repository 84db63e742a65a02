/*
 * Declares the operations for a user's competency history: a nullable single detail lookup, a
 * paged list filtered by a search key, and a flow of the total item count.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import kotlinx.coroutines.flow.Flow

interface UserHistoryCompetencyRepository {
    suspend fun callUserHistoryCompetencyDetail(
        userId: Int,
        id: Int,
        competencyId: Int
    ): NewCompetency?

    suspend fun callUserHistoryCompetencyList(
        userId: Int,
        page: Int?,
        searchKey: String?
    ): Flow<PagingData<HistoryCompetencyList>>

    suspend fun getTotalContent(): Flow<Int?>

}
