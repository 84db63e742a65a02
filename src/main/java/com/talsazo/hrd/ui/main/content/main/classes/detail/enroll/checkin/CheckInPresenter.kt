/*
 * Forwards the check-in screen's setup steps to its view, handing the injected DataManager to
 * setViewColor; each call is skipped while mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class CheckInPresenter(val mDataManager: DataManager) : BaseContract<CheckInView>() {

    override fun attachView(mvpView: CheckInView) {
        super.attachView(mvpView)
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setCheckInBottomLayout() {
        mvpView?.setCheckInBottomLayout()
    }
}
