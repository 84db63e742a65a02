/*
 * Declares what an organization screen sees: an input with two fetch requests, plus LiveData for
 * the parent list and a paged stream of child organizations.
 */
package com.talsazo.commo.ui.organization.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.OrganizationRequest
import androidx.paging.PagingData
import com.talsazo.core.model.ui.OrganizationModel

abstract class OrganizationViewModel : BaseViewModel2() {

    abstract val input: Input

    abstract val parents: LiveData<List<OrganizationModel>>

    abstract val children: LiveData<PagingData<OrganizationModel>>

    interface Input {

        fun fetchChildren(request: OrganizationRequest)

        fun fetchOrganization(request: OrganizationRequest)
    }
}
