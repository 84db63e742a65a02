/*
 * Callbacks through which the team dashboard presenter delivers a page of team accounts and, once
 * every page is loaded, the position and department filter lists.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist

import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface TeamDashboardView : BaseMvpView {
    fun setTeamList(baseResponseList: BaseResponseList)
    fun setFilterList(
        filterList: java.util.ArrayList<Filter>,
        departmentList: java.util.ArrayList<Department>,
    )
}
