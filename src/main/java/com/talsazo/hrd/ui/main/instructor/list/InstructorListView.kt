/*
 * Calls the instructor list screen answers: colour itself from the DataManager, show a page of
 * instructors and set its toolbar.
 */
package com.talsazo.hrd.ui.main.instructor.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface InstructorListView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setInstructorList(mBaseResponseList: BaseResponseList)
    fun setToolBar()
}
