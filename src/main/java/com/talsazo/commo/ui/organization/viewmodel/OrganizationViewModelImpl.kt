/*
 * Connects two use cases to observable state. Each input call launches a coroutine in
 * viewModelScope and posts only a successful result to the matching LiveData.
 */
package com.talsazo.commo.ui.organization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.domain.FetchChildrenDataUseCase
import com.talsazo.commo.domain.FetchOrganizationUseCase
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.ui.OrganizationModel
import kotlinx.coroutines.launch

class OrganizationViewModelImpl(
    private val fetchOrganizationUseCase: FetchOrganizationUseCase,
    private val fetchChildrenDataUseCase: FetchChildrenDataUseCase
) : OrganizationViewModel(), OrganizationViewModel.Input {

    private val _parents = MutableLiveData<List<OrganizationModel>>()
    override val parents: LiveData<List<OrganizationModel>> = _parents

    private val _children = MutableLiveData<PagingData<OrganizationModel>>()
    override val children: LiveData<PagingData<OrganizationModel>> = _children

    override fun fetchChildren(request: OrganizationRequest) {
        viewModelScope.launch {
            // Inside launch, this is the launched coroutine's own scope, not viewModelScope, so
            // cachedIn is bound to that scope.
            fetchChildrenDataUseCase.execute(request)
                .cachedIn(this)
                .onSuccess { _children.postValue(it) }
        }
    }

    override fun fetchOrganization(request: OrganizationRequest) {
        viewModelScope.launch {
            fetchOrganizationUseCase.execute(request)
                .onSuccess { _parents.postValue(it) }
        }
    }

    /**
     * Returns this same object, so input calls go straight to fetchChildren and fetchOrganization
     * above.
     */
    override val input: Input
        get() = this@OrganizationViewModelImpl
}
