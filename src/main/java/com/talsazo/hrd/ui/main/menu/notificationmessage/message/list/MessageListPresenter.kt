/*
 * Forwards two calls to the attached MessageListView, passing its own DataManager for colours;
 * while mvpView is null, each call does nothing.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/** Hands the new-message screen its colours and toolbar. */
@ConfigPersistent
class MessageListPresenter(val mDataManager: DataManager) : BaseContract<MessageListView>() {

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }
}
