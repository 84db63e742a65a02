/*
 * Forwards toolbar, bottom-layout and color setup requests to the attached LocationListView, and
 * does nothing while no view is attached. setViewColor hands the view the injected DataManager so
 * the view can read its colors.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class LocationListPresenter
constructor(val mDataManager: DataManager) : BaseContract<LocationListView>() {

    override fun attachView(mvpView: LocationListView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setCheckInBottomLayout() {
        mvpView?.setCheckInBottomLayout()
    }

    fun setEnrollBottomLayout() {
        mvpView?.setEnrollBottomLayout()
    }
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager = mDataManager)
    }

}
