package com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content

/**
 * View contract for a web-link material opened in the in-app browser.
 */
interface MaterialWeblinkView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setWebView(mContent: Content, sessionId: String)
}
