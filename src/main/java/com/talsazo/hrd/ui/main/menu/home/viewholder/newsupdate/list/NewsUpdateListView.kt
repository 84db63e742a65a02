/*
 * Calls the news list screen answers: take a page of news, set its toolbar, and colour itself from
 * the DataManager.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface NewsUpdateListView : BaseMvpView {
    fun setNewsUpdateList(mBaseResponseList: BaseResponseList)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
