package com.talsazo.commo.ui.organization.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.OrganizationRequest

abstract class OrganizationViewModel : BaseViewModel2() {

    /**
     * Callers start loads through input, and the results arrive in parents and children.
     */
    abstract val input: Input

    abstract val parents: LiveData<*>

    abstract val children: LiveData<*>

    interface Input {

        fun fetchChildren(request: OrganizationRequest)

        fun fetchOrganization(request: OrganizationRequest)
    }
}
