/*
 * Pages through child OrganizationModel entries for an OrganizationRequest using
 * OMRepository.fetchChildren.
 */
package com.talsazo.hrd.data.domain

import androidx.paging.PagingData
import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.request.om.OrganizationRequest
import com.talsazo.hrd.data.model.ui.OrganizationModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchChildrenDataUseCase(private val repository: OMRepository) :
    BaseUseCase<OrganizationRequest, PagingData<OrganizationModel>>() {

    override suspend fun executeRepo(
        request: OrganizationRequest,
        isRefresh: Boolean
    ): Flow<PagingData<OrganizationModel>> {
        // FetchOrganizationUseCase takes the same request type but calls fetchParent and gets a
        // plain list, whereas this call returns PagingData; isRefresh is not used here.
        return repository.fetchChildren(request)
    }

    override fun checkRequest(request: OrganizationRequest): OrganizationRequest {
        return request
    }
}
