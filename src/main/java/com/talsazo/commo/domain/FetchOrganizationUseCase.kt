/*
 * Fetches organization data as a plain List of OrganizationModel by sending an OrganizationRequest
 * to OMRepository.fetchParent.
 */
package com.talsazo.commo.domain

import com.talsazo.core.model.ui.OrganizationModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.response.OrganizationChildrenResponse

class FetchOrganizationUseCase (private val repository: OMRepository) : FlowRequestHandler<OrganizationRequest, List<OrganizationModel>>() {

    override fun checkRequest(request: OrganizationRequest): OrganizationRequest {
        return request
    }

    /**
     * FetchChildrenDataUseCase takes the same request type, but this one calls fetchParent and
     * returns an unpaged list.
     */
    override suspend fun executeRepo(requestBody: OrganizationRequest, isRetry: Boolean) = repository.fetchParent(requestBody)
}
