/*
 * Loads members as paged MemberModel data, sending a MemberRequest unchanged to
 * OMRepository.fetchMember.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.MemberModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.MemberRequest
import com.google.gson.JsonElement

class FetchMemberUseCase (private val repository: OMRepository) : FlowRequestHandler<MemberRequest, PagingData<MemberModel>>() {

    /**
     * This identity check neither validates nor alters the request before the repository call in
     * executeRepo.
     */
    override fun checkRequest(request: MemberRequest): MemberRequest {
        return request
    }

    override suspend fun executeRepo(requestBody: MemberRequest, isRetry: Boolean) = repository.fetchMember(requestBody)
}
