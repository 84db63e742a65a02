/*
 * Exposes challenge detail content as Paging 3 flows and a challenge summary as an RxJava Single,
 * all backed by EngagementService. Each paged method builds a Pager whose anonymous PagingSource
 * asks the service for one page number at a time, turns the response data into adapter item views,
 * and takes the next page number from the response's next field. The two paged methods differ only
 * in their PagingConfig and in the account and dashboard arguments passed to the service.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.ui.challenge_detail.result.asItemViews
import com.talsazo.hrd.data.remote.service.EngagementService
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailPagerAdapter
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class ChallengeContentRepositoryImpl(
    private val service: EngagementService
) : ChallengeContentRepository {
    companion object {
        /**
         * Page number sent when params.key is null, which happens on the first load and on every
         * refresh because getRefreshKey returns null.
         */
        val START_KEY = 1
        /**
         * Sent to the service as pageSize on every request, whatever params.loadSize asks for.
         */
        const val ITEMS_PER_PAGE = 24
        const val INITIAL_LOAD_PAGE = 5
    }

    override suspend fun getChallengeDetail(
            contentTypeCode: String,
            contentId: Int
    ): Flow<PagingData<ChallengeDetailPagerAdapter.ItemView>> {
        // prefetchDistance 5 starts the next page load once the list is within five items of the
        // loaded end; initialLoadSize keeps the library default.
        return Pager(
                PagingConfig(
                        pageSize = ITEMS_PER_PAGE,
                        prefetchDistance = INITIAL_LOAD_PAGE
                )
        ) {
            object : PagingSource<Int, ChallengeDetailPagerAdapter.ItemView>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChallengeDetailPagerAdapter.ItemView> {
                    val key = params.key ?: START_KEY
                    return try {
                        val response = service.getChallengeDetail(
                                contentTypeCode = contentTypeCode,
                                contentId = contentId,
                                page = key,
                                pageSize = ITEMS_PER_PAGE
                        )

                        // A null next, or a null data, ends paging because nextKey becomes null.
                        val nextKey = response.data?.next
                        // A missing data block yields an empty page instead of an error.
                        val items = response.data?.asItemViews() ?: emptyList()
                        LoadResult.Page(
                                data = items,
                                prevKey = null,
                                nextKey = nextKey
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The Pager reports this as an error LoadState, so the UI can show it and
                        // call retry.
                        LoadResult.Error(e)
                    }
                }

                override fun getRefreshKey(state: PagingState<Int, ChallengeDetailPagerAdapter.ItemView>): Int? {
                    // Returning null makes a refresh reload from START_KEY rather than from the
                    // user's current position.
                    return null
                }
            }
        }.flow
    }

    override suspend fun getDashboardChallengeDetail(
        contentTypeCode: String,
        contentId: Int,
        accountId: Int,
        isFromDashboard: Boolean,
    ): Flow<PagingData<ChallengeDetailPagerAdapter.ItemView>> {
        // Here initialLoadSize is set to 5, but the service request below still asks for
        // ITEMS_PER_PAGE items.
        return Pager(
            PagingConfig(
                pageSize = ITEMS_PER_PAGE,
                initialLoadSize = INITIAL_LOAD_PAGE
            )
        ) {
            object : PagingSource<Int, ChallengeDetailPagerAdapter.ItemView>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChallengeDetailPagerAdapter.ItemView> {
                    val key = params.key ?: START_KEY
                    return try {
                        // Same page flow as getChallengeDetail, with accountId and isFromDashboard
                        // passed through to the service.
                        val response = service.getDashboardChallengeDetail(
                            contentTypeCode = contentTypeCode,
                            contentId = contentId,
                            page = key,
                            pageSize = ITEMS_PER_PAGE,
                            accountId = accountId,
                            isTeamDashboard = isFromDashboard
                        )

                        val nextKey = response.data?.next
                        val items = response.data?.asItemViews() ?: emptyList()
                        LoadResult.Page(
                            data = items,
                            prevKey = null,
                            nextKey = nextKey
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LoadResult.Error(e)
                    }
                }

                override fun getRefreshKey(state: PagingState<Int, ChallengeDetailPagerAdapter.ItemView>): Int? {
                    return null
                }
            }
        }.flow
    }


    override fun getSummaryChallenge(csrfToken: String,contentTypeCode: String, contentId: Int): Single<Response<ChallengeDetailSummaryResponse>> {
        // The Gson TypeToken subclass captures the reflective Type of
        // ChallengeDetailSummaryResponse for mapSingleResponse.
        val responseBodyType = object : TypeToken<ChallengeDetailSummaryResponse>() {}.type
        // flatMap swaps the service's Single for the Single that mapSingleResponse returns, so
        // callers see its outcome.
        return service.getSummaryChallenge(csrfToken, contentTypeCode,contentId)
                .flatMap { it.mapSingleResponse(responseBodyType) }
    }
}
