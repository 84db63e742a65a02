package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

/**
 * View contract for the full list of a content's instructors.
 */
interface InstructorListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
}
