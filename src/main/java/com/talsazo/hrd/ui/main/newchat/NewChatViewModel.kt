/*
 * Contract for the chat screen's view-model: triggers that fetch scope, notifications and a
 * support room, and getters exposing the results, with one-shot events for room, scope and errors
 * and plain LiveData for the badge.
 */
package com.talsazo.hrd.ui.main.newchat

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import com.talsazo.hrd.util.livedataevent.SingleLiveEvent

abstract class NewChatViewModel : BaseViewModel2() {
    abstract fun callChatSupport()
    abstract fun isChatScope(): SingleLiveEvent<NewChatRequestResponse>
    abstract fun isShowBadgeNotiChat(): LiveData<Boolean>
    abstract fun getChatRoomId(): SingleLiveEvent<CoordinatorResponse>
    abstract fun getErrorRes(): SingleLiveEvent<Int>
    abstract fun fetchChatNotification()
    abstract fun fetchChatScope()
    abstract fun resetBadge()
}
