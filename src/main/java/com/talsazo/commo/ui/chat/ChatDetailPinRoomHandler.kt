/*
 * Lets the fragment serve as a (List<RoomModel>?) -> Unit callback; a null or empty list reaches
 * handlePinRoom unchanged.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.RoomModel

/**
 * Forwards pinned-room lists to [ChatDetailFragment.handlePinRoom].
 */
internal class ChatDetailPinRoomHandler(
    private val receiver: ChatDetailFragment
) : Function1<List<RoomModel>?, Unit> {

    override fun invoke(model: List<RoomModel>?) {
        receiver.handlePinRoom(model)
    }

}
