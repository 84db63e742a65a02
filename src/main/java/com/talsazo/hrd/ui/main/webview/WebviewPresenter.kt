/*
 * Passes each call to the attached view, if there is one, handing setViewColor the injected
 * DataManager; with no view attached, calls do nothing.
 */
package com.talsazo.hrd.ui.main.webview

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager

import org.koin.core.component.KoinComponent

class WebviewPresenter
(
    val mDataManager: DataManager
) : BaseContract<WebviewView>(), KoinComponent {

    override fun attachView(mvpView: WebviewView) {
        super.attachView(mvpView)
    }

    fun setToolBar() { mvpView?.setToolBar() }

    fun setViewColor() { mvpView?.setViewColor(mDataManager) }

    fun setWebView() { mvpView?.setWebView() }

}
