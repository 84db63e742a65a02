/*
 * Loads pages of learning paths for a keyed paging source. callService fetches one page through
 * the repository's service. mapResponse then unwraps the paginated body with PathwayPageType and
 * publishes its count to either the search or the non-search total channel. The key methods work
 * out the neighbouring page numbers.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.request.PathwayRequest
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PathwayPagingSource(
    private val repository: LearningPathRepositoryImpl,
    private val request: PathwayRequest,
    private val isSearch: Boolean
): ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<LearningPath>>, LearningPath>() {

    override fun isForceReFetch(): Boolean = false

    override suspend fun callService(page: Int?): BaseResponse<BasePagination<LearningPath>> {
        // A null page falls back to the request's own starting page.
        return repository.mServices.fetchPathwayList(
            page = page ?: request.page,
            pageSize = request.pageSize,
            filter = request.filter,
            isConiclex = request.isConiclex,
        )
    }

    /**
     * An empty page ends paging; otherwise a null page counts as 1, so the next key is 2.
     */
    override fun getNextKey(page: Int?, response: List<LearningPath>): Int?
        = if (response.isEmpty()) null else (page ?: 1) + 1

    /**
     * The next lower page number; prevPage is ignored.
     */
    override fun getPrevKey(page: Int?, prevPage: Int?): Int? = if (page == null) null else page - 1

    override fun mapResponse(from: BaseResponse<BasePagination<LearningPath>>): List<LearningPath> {
        val body = getBody<BasePagination<LearningPath>>(
            PathwayPageType().type,
            from
        )

        // Publish the total item count to the matching channel
        CoroutineScope(Dispatchers.IO).launch {
            // This runs in its own IO coroutine, so mapping returns without waiting on the send; a
            // null count sends nothing.
            body?.count?.let {
                if (isSearch)
                    repository.totalSearch.send(it)
                else
                repository.total.send(it)
            }
        }

        // A missing body yields an empty list rather than null.
        return body?.results ?: ArrayList()
    }
}
