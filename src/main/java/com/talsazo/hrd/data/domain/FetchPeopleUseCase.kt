/*
 * Maps an AccountRequest to paged PeopleModel items through OMRepository.fetchPeople.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchPeopleUseCase(private val repository: OMRepository) :
    BaseUseCase<AccountRequest, PagingData<PeopleModel>>() {

    override suspend fun executeRepo(
        request: AccountRequest,
        isRefresh: Boolean
    ): Flow<PagingData<PeopleModel>> {
        // isRefresh is dropped, and checkRequest below returns the request unchanged, so the
        // repository receives exactly what the caller passed.
        return repository.fetchPeople(request)
    }

    override fun checkRequest(request: AccountRequest): AccountRequest {
        return request
    }
}
