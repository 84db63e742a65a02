package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.request.PagingRequest
import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import kotlinx.coroutines.flow.Flow

/**
 * Every call is suspend and returns a Flow, so callers must run inside a coroutine.
 */
interface NewFilterRepository {

    suspend fun callFilterInstructorSuspend() : Flow<ArrayList<Filter.Option>>
    suspend fun callFilterProviderSuspend() : Flow<ArrayList<Filter.Option>>
    suspend fun callFilterSubcategorySuspend() : Flow<ArrayList<SubCategory>>
    suspend fun fetchConstCenter() : Flow<ConstCenterResponse>
    suspend fun fetchConstCenterFromID(id : String) : Flow<CostCenter>
    suspend fun fetchConstCenterOther(request: PagingRequest) : Flow<PagingData<CostCenter>>
}
