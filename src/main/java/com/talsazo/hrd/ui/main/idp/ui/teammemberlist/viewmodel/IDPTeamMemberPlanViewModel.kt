/*
 * Declares the state that team member plans are observed through, namely a total count and a paged
 * list of plans, plus an Input that requests the list.
 */
package com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanRequest

abstract class IDPTeamMemberPlanViewModel : BaseViewModel2() {
    abstract val totalContent: LiveData<Int>
    abstract val teamMemberPlanList: LiveData<PagingData<IDPTeamMemberPlan>>
    abstract val input: Input

    interface Input {
        /**
         * Returns nothing, so callers get the requested plans by observing teamMemberPlanList.
         */
        fun callTeamMemberPlanListList(request: IDPTeamMemberPlanRequest)
    }
}
