/*
 * Lists the calls a notification screen answers: its toolbar, colours from the DataManager, the
 * notification list, and clearing the unread count.
 */
package com.talsazo.hrd.ui.main.menu.notification

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface NotificationView : BaseMvpView {
    fun setNotification(mBaseResponseList: BaseResponseList)
    fun setClearNotificationCount()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
