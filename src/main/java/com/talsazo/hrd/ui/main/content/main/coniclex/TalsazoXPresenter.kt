/*
 * Forwards colour and toolbar requests to the attached tab view, passing its DataManager for
 * colours. While mvpView is null, both calls do nothing.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

@ConfigPersistent
class TalsazoXPresenter(val mDataManager: DataManager) : BaseContract<TalsazoXTabView>() {

    override fun attachView(mvpView: TalsazoXTabView) {
        // This only calls the base class, so attaching triggers nothing extra.
        super.attachView(mvpView)
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
