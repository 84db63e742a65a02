/*
 * Screen contract for SCORM material: toolbar setup, coloring from the DataManager, and web view
 * display of content with an optional session id.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content

interface MaterialScormView : BaseMvpView {

    fun setToolBar()

    fun setWebView(mContent: Content? = null, sessionId: String? = null)

    fun setViewColor(mDataManager: DataManager)
}
