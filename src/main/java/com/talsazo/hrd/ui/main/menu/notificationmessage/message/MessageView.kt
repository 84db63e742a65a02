/*
 * Lists the calls the message tab screen answers: the room list and filter choices, a filter
 * dialog, dictionary texts, a search query, a progress dialog, and colours from the DataManager.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.data.model.response.success.messenger.Messenger

interface MessageView : BaseMvpView {
    fun setMessenger(mMessengerList: ArrayList<Messenger>)
    fun setFilter(mFilterList: ArrayList<Filter>)
    fun setDialogFilter()
    fun setDict()
    fun setOnClickSearch(search: String)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setViewColor(mDataManager: DataManager)
}
