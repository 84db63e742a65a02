/*
 * Serves the universal search in two ways: searchFilter makes one suspend call and returns its
 * payload, while callFullTextSearch builds an androidx Pager whose source fetches numbered pages
 * from the same service. Both send the same filter fields, converted the same way. Each page load
 * feeds total, which getCount hands out, so a collector of getCount sees no number until some page
 * has loaded.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.response.success.search.FilterAllResults
import com.talsazo.hrd.data.model.response.success.search.FullTextSearch
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.remote.service.Search5Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The universal search. A list filter goes to the server as its values joined by commas; an empty
 * one is left out. Each loaded result page publishes the server's total count through getCount.
 */
class Search5RepositoryImpl(
    private val search5Service: Search5Service
) : Search5Repository {

    /**
     * replay = 1 lets a collector that starts after a page load still get the latest count. With
     * no extra buffer, tryEmit returns false while a collector has not yet taken the previous
     * count, and the new count is then lost.
     */
    private val total = MutableSharedFlow<Int>(replay = 1)

    /**
     * Turns [3, 7] into "3,7" and an empty list into null.
     */
    private fun List<Any>.query() = takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * A response whose data is null gives a default FilterAllResults rather than null.
     */
    override suspend fun searchFilter(querySearchFilter: QuerySearchFilter): FilterAllResults =
        with(querySearchFilter) {
            search5Service.search(
                category = category.query(),
                competency = competency.query(),
                filterType = filterType,
                instructor = instructor.query(),
                provider = provider.query(),
                search = search,
                ordering = sortBy,
                contentType = contentType.query(),
                source = contentSourcing.query(),
                isOpenSource = isOpenEnroll,
                duration = learningHour.query(),
                surveyType = surveyType.query(),
                other = others.query(),
                participant = participant.query(),
                gamification = gamification.query(),
                examDuration = examDuration.query(),
                pathwayDuration = pathwayDuration.query(),
                liveType = liveType.query(),
            ).data ?: FilterAllResults()
        }

    /**
     * The same flow serves every Pager this instance creates, so after a new search it still holds
     * the old count until the new search's first page arrives.
     */
    override suspend fun getCount(): Flow<Int> = total

    /**
     * Pages hold 24 items, and the next load starts once the user comes within 8 items of the
     * loaded end.
     */
    override fun callFullTextSearch(page: Int?, filter: QuerySearchFilter): Flow<PagingData<Any>> =
        Pager(PagingConfig(24, 8), initialKey = page, pagingSourceFactory = {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<FullTextSearch>>, Any>() {
                override fun isForceReFetch(): Boolean = false

                /**
                 * loadKey is null on the first load when initialKey was null, and page 1 is
                 * requested then.
                 */
                override suspend fun callService(loadKey: Int?) = with(filter) {
                    search5Service.callNewFullTextSearch(
                        type = filterType,
                        category = category.query(),
                        competency = competency.query(),
                        instructor = instructor.query(),
                        provider = provider.query(),
                        ordering = sortBy,
                        contentType = contentType.query(),
                        source = contentSourcing.query(),
                        isOpenSource = isOpenEnroll,
                        duration = learningHour.query(),
                        keyWord = search,
                        page = loadKey ?: 1,
                        surveyType = surveyType.query(),
                        other = others.query(),
                        participant = participant.query(),
                        gamification = gamification.query(),
                        examDuration = examDuration.query(),
                        pathwayDuration = pathwayDuration.query(),
                        liveType = liveType.query(),
                    )
                }

                override fun mapResponse(from: BaseResponse<BasePagination<FullTextSearch>>): List<Any> {
                    // A page without a count leaves the last published count as it was.
                    from.data?.count?.let { total.tryEmit(it) }
                    return from.data?.results ?: emptyList()
                }

                /**
                 * Key 3 gives 2; key 1 or null gives null, so loading never goes before page 1.
                 */
                override fun getPrevKey(key: Int?, previouslyLoadedKey: Int?): Int? =
                    if (key == null || key <= 1) null else key - 1

                /**
                 * Key null with items gives 2, key 4 gives 5; only an empty page ends the list, so
                 * reaching the end takes one request that comes back empty.
                 */
                override fun getNextKey(key: Int?, loadedItems: List<Any>): Int? =
                    if (loadedItems.isEmpty()) null else (key ?: 1) + 1
            }
        }).flow
}
