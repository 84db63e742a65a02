/*
 * On confirmation, sets the fragment's panel state to 4. It then sends a HideRoomPayload for this
 * room and chat with the hidden flag set to true.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.socket.model.room.HideRoomPayload

internal class HideRoomConfirmAction(private val fragment: ChatDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.setPanelState(4)
        val payload = HideRoomPayload(fragment.roomArgs.roomId, fragment.chatDetailViewModel.chatId, true)
        fragment.chatViewModel.roomActions.setRoomHidden(payload)
    }
}
