/*
 * Declares the cost-center screen contract: callers start loads through input and observe
 * costCenter, a paged stream, and orgCostCenter, a plain list, which the implementation fills from
 * those loads.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.PagingRequest
import com.talsazo.hrd.data.model.response.filter.CostCenter

abstract class ConstCenterViewModel : BaseViewModel2() {

    interface Input {
        fun fetchConstCenter()
        fun fetchConstCenterOther(request: PagingRequest)
    }

    abstract val input: Input

    abstract val costCenter: LiveData<PagingData<CostCenter>>

    abstract val orgCostCenter: LiveData<List<CostCenter>>

}
