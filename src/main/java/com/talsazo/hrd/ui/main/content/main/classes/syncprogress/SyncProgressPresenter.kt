/*
 * Forwards screen setup calls to the attached SyncProgressView; each call does nothing while no
 * view is attached, because mvpView is read with a safe call.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager

class SyncProgressPresenter(
        val mDataManager: DataManager
) : BaseContract<SyncProgressView>() {

    override fun attachView(mvpView: SyncProgressView) {
        super.attachView(mvpView)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
