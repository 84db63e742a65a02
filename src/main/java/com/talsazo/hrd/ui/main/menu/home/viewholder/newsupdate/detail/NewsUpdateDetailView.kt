/*
 * Calls the news detail screen answers: show one news item, set its toolbar, and colour itself.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate

interface NewsUpdateDetailView : BaseMvpView {
    fun setNewsUpdateDetail(mNewsUpdate: NewsUpdate)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
