/*
 * Implements GrowRepository on top of GrowCompetencyService. The competency list for one content
 * item comes back as an Rx Single, and each raw response is passed through mapSingleResponse.
 * Suggested content is exposed as a paging flow whose source requests 1-based pages, stops when a
 * page maps to no items, and converts each SuggestedResponse with mapToDomain.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.core.model.mapper.mapToDomain
import com.talsazo.core.model.response.suggested.SuggestedResponse
import com.talsazo.core.model.ui.suggested.SuggestedModel
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class GrowRepositoryImpl(
    private val mServices: GrowCompetencyService
) : GrowRepository {
    override fun callContentCompetencyList(
        contentId: Int,
        contentTypeCode: String
    ): Single<Response<NewCompetencyResponse>> {
        // The Gson type token for NewCompetencyResponse is built here and handed to
        // mapSingleResponse along with each raw response.
        val mErrorType = object : TypeToken<NewCompetencyResponse>() {}.type

        return mServices.callContentCompetencyList(contentId, contentTypeCode).flatMap {
            mapSingleResponse(it, mErrorType)
        }
    }

    override suspend fun fetchSuggestedContent(
        userId: Int,
        peopleCapId: Int
    ): Flow<PagingData<SuggestedModel>> {
        return Pager(
            PagingConfig(
                pageSize = 24,
                prefetchDistance = 8
            )
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<SuggestedResponse>>, SuggestedModel>() {
                override fun isForceReFetch(): Boolean = false
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<SuggestedResponse>> {
                    // The initial load has a null key, so it asks the service for page 1.
                    return mServices.fetchSuggestedContent(userId, peopleCapId, page ?: 1)
                }

                override fun getNextKey(
                    page: Int?,
                    response: List<SuggestedModel>
                ): Int? {
                    // Page 3 with results gives key 4, and a null page counts as 1 so it gives 2.
                    // An empty mapped page returns null, which ends appending.
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    // Page 1 gives a previous key of 0, and the initial null key gives null, so
                    // nothing is prepended.
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<SuggestedResponse>>): List<SuggestedModel> {
                    // Missing data or results becomes an empty list, which getNextKey then reads
                    // as the last page.
                    return from.data?.results?.map { it.mapToDomain() } ?: emptyList()
                }
            }
        }.flow
    }
}
