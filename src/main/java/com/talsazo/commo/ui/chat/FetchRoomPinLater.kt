/*
 * Waits 800 ms, then requests the pinned messages for the view model's current message group.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.request.RoomPinRequest
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import kotlinx.coroutines.delay

internal suspend fun ChatMainViewModel.fetchRoomPinLater(){
    delay(800L)
    val request = RoomPinRequest(messageGroupId)
    input.fetchRoomPinMessage(request)
}
