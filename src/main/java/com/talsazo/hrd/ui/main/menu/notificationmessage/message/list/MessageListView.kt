/*
 * Lists the two calls MessageListPresenter makes on the new-message screen: toolbar setup and
 * colours from a DataManager.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface MessageListView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
