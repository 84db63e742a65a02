/*
 * Callbacks the presenter invokes on its screen: toolbar, colours, WebView setup, finishing an SCG
 * login.
 */
package com.talsazo.hrd.ui.main.webview

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface WebviewView: BaseMvpView {

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setWebView()

    fun finishSCGLogin(accessToken: String)

}
