/*
 * Builds a paged stream of learner profiles for one request form type and an optional search text,
 * loading each page from LearningRequestService through an anonymous ServiceKeyedPagingSource.
 * Page keys are plain page numbers, and an empty page ends the list. Each call cancels the scope
 * kept from the previous call, then caches the new Pager flow in a fresh IO scope stored in its
 * place. As a result, only the latest call's cache stays alive.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.remote.service.LearningRequestService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

class LearningRequestAddLearnerRepositoryImpl(
    private val service: LearningRequestService
) :
    LearningRequestAddLearnerRepository {
    /**
     * Scope that owns the cached flow of the most recent callLearnerList call; it stays null until
     * the first call.
     */
    private var learnerListScope: CoroutineScope? = null

    override suspend fun callLearnerList(
        requestFormTypeId: Int,
        page: Int?,
        searchKey: String?
    ): Flow<PagingData<OmProfile>> {
        // Cancelling the earlier scope stops its cached flow, so an old search no longer shares
        // pages once a new form type or search key is requested.
        learnerListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { learnerListScope = it }
        // Each page asks for 24 profiles, and Paging loads the next page when the user is within 5
        // items of the loaded edge.
        return Pager(
            PagingConfig(
                pageSize = 24,
                prefetchDistance = 5
            ),
            pagingSourceFactory = {
                (
                    object :
                        ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<OmProfile>>, OmProfile>() {
                        override fun mapResponse(from: BaseResponse<BasePagination<OmProfile>>): List<OmProfile> {
                            // The body is parsed as BasePagination<OmProfile> using the TypeToken
                            // type, and a null result or missing results list becomes an empty
                            // list, which getNextKey then treats as the end.
                            return from.mapResponse<BasePagination<OmProfile>>(object :
                                TypeToken<BasePagination<OmProfile>>() {}.type)?.results ?: emptyList()
                        }

                        override suspend fun callService(page: Int?): BaseResponse<BasePagination<OmProfile>> {
                            // requestFormTypeId and searchKey are captured from the enclosing
                            // call, so every paging source this factory creates serves the same
                            // query.
                            return service.getLearnerList(
                                requestFormTypeId = requestFormTypeId,
                                search = searchKey,
                                page = page
                            )
                        }

                        override fun getNextKey(
                            page: Int?,
                            response: List<OmProfile>
                        ): Int? {
                            // A null key stops further loads, so an empty page ends paging.
                            // Otherwise the key advances by one, with a null page counted as 1:
                            // the first load (null) gives 2, and page 3 gives 4.
                            return if (response.isNullOrEmpty()) {
                                null
                            } else {
                                (page ?: 1) + 1
                            }
                        }

                        override fun getPrevKey(
                            page: Int?,
                            prevPage: Int?
                        ): Int? {
                            // The previous key is one below the current page, so page 3 gives 2,
                            // and a null page gives null.
                            return page?.minus(1)
                        }

                        override fun isForceReFetch(): Boolean {
                            return false
                        }
                    }
                    )
            }
        ).flow.cachedIn(scope)
    }
}
