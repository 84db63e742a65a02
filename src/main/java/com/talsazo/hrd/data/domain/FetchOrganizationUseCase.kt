/*
 * Despite the class name, this calls OMRepository.fetchParent and returns a complete List of
 * OrganizationModel for an OrganizationRequest.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.OrganizationRequest
import com.talsazo.hrd.data.model.ui.OrganizationModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchOrganizationUseCase(private val repository: OMRepository) :
    BaseUseCase<OrganizationRequest, List<OrganizationModel>>() {

    override suspend fun executeRepo(
        request: OrganizationRequest,
        isRefresh: Boolean
    ): Flow<List<OrganizationModel>> {
        // FetchChildrenDataUseCase sends the same request type to fetchChildren and gets
        // PagingData instead of a list; isRefresh is dropped here.
        return repository.fetchParent(request)
    }

    override fun checkRequest(request: OrganizationRequest): OrganizationRequest {
        return request
    }
}
