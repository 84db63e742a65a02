/*
 * Forwards each call to the attached view through a safe call, so nothing happens while mvpView is
 * null.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/** Hands the notification/message tabs screen its colours and toolbar. */
@ConfigPersistent
class NotificationMessagePresenter(val dataManager: DataManager) :
    BaseContract<NotificationMessageView>() {

    /**
     * Passes the presenter's own DataManager, so the view colours itself from that same instance.
     */
    fun setViewColor() {
        mvpView?.setViewColor(dataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
