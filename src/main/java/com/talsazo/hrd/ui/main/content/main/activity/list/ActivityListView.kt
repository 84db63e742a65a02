/*
 * Contract the activity list screen implements, so the presenter can push colours, a page of
 * activities, filters and toolbar setup to it.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface ActivityListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setActivityList(mBaseResponseList: BaseResponseList)
    fun setFilterList(mFilterList: ArrayList<Filter>)
    fun setToolBar()
}
