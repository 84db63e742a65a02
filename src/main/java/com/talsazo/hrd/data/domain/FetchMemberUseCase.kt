/*
 * Turns a MemberRequest into a paged stream of MemberModel items through OMRepository.fetchMember.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.MemberRequest
import com.talsazo.hrd.data.model.ui.MemberModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchMemberUseCase(private val repository: OMRepository) :
    BaseUseCase<MemberRequest, PagingData<MemberModel>>() {

    override suspend fun executeRepo(
        request: MemberRequest,
        isRefresh: Boolean
    ): Flow<PagingData<MemberModel>> {
        // The PagingData comes straight from the repository, which loads it page by page;
        // isRefresh is ignored and the request passes through checkRequest unchanged.
        return repository.fetchMember(request)
    }

    override fun checkRequest(request: MemberRequest): MemberRequest {
        return request
    }
}
