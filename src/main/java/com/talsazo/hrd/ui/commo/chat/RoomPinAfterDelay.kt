package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.request.commo.RoomPinRequest
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import kotlinx.coroutines.delay

/** Requests the room pin 800 ms after the room info was handled. */
private class RoomPinAfterDelay(
    private val viewModel: ChatViewModel2,
) {
    suspend fun run() {
        // Suspends without blocking; if the coroutine is cancelled during the 800 ms, no pin
        // request is sent.
        delay(800)
        viewModel.S4().q0(RoomPinRequest(viewModel.W4()))
    }
}
