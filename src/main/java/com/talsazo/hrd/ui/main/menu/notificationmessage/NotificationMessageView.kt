/*
 * Lists the two calls NotificationMessagePresenter makes on its screen: colours from a
 * DataManager, and the toolbar.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager

interface NotificationMessageView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setToolBar()
}
