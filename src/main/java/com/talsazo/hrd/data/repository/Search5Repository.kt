/*
 * Declares search operations: a one-shot suspend filter search, a suspend call that yields a count
 * stream, and a paged full-text search returned as a PagingData flow.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.search.FilterAllResults
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface Search5Repository {
    suspend fun searchFilter(querySearchFilter: QuerySearchFilter): FilterAllResults

    suspend fun getCount() : Flow<Int>
    fun callFullTextSearch(  page: Int?,
                             filter: QuerySearchFilter): Flow<PagingData<Any>>

}
