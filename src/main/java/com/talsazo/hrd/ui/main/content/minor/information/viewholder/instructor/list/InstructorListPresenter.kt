package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * The instructors come with the screen's intent, so nothing is requested here.
 */
@ConfigPersistent
class InstructorListPresenter(
        val mDataManager: DataManager) : BaseContract<InstructorListView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
