package com.talsazo.hrd.ui.main.content.main.activity.inspector

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor

/**
 * View contract for the inspectors of an activity checklist.
 */
interface InspectorListView : BaseMvpView {
    fun setInspector(mInspectorList: List<Instructor>)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
