/*
 * Lists the calls a chat screen answers: setMessenger hands it the messages together with the
 * instructors and an Int type, and the others set up dictionary texts, toolbar and colours.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Message

interface MessageChatView : BaseMvpView {
    fun setMessenger(messageList: ArrayList<Message>, instructorList: ArrayList<Instructor>, type: Int)
    fun setDict()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
