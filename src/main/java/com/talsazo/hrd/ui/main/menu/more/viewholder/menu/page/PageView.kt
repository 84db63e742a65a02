/*
 * Calls the informative page screen answers: load a page into its web view, set its toolbar, and
 * colour itself.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.home.Informative

interface PageView : BaseMvpView {
    fun setWebView(mInformative: Informative)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
