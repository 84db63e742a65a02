/*
 * Retrieves an organization's children as paged OrganizationModel data by passing an
 * OrganizationRequest straight to OMRepository.fetchChildren.
 */
package com.talsazo.commo.domain

import androidx.paging.PagingData
import com.talsazo.core.model.ui.OrganizationModel

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.response.OrganizationChildrenResponse

class FetchChildrenDataUseCase (private val repository: OMRepository) : FlowRequestHandler<OrganizationRequest, PagingData<OrganizationModel>>() {

    /**
     * No checks run here, so any field values in the request reach the repository as given.
     */
    override fun checkRequest(request: OrganizationRequest): OrganizationRequest {
        return request
    }

    override suspend fun executeRepo(requestBody: OrganizationRequest, isRetry: Boolean) = repository.fetchChildren(requestBody)
}
