package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.PagingRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every call is suspend and returns a Flow, so callers must run inside a coroutine.
 */
interface NewFilterRepository {

    suspend fun callFilterInstructorSuspend() : Flow<FilterInstructorResponse>
    suspend fun callFilterProviderSuspend() : Flow<FilterProviderResponse>
    suspend fun callFilterSubcategorySuspend() : Flow<FilterSubCategoryResponse>
    suspend fun fetchConstCenter() : Flow<ConstCenterResponse>
    suspend fun fetchConstCenterFromID(id : String) : Flow<ConstCenterResponse>
    suspend fun fetchConstCenterOther(request: PagingRequest) : Flow<ConstCenterResponse>
}
