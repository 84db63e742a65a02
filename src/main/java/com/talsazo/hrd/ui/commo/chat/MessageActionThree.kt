/*
 * Looks up the stored message by the bound message's id and sends it to onItemAction.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.socket.model.message.MessagePayload

internal class MessageActionThree(
    private val fragment: ChatFragment,
    private val message: MessagePayload
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The call uses the stored payload and pinType with -1 rather than the bound message; when
        // no message matches the id, nothing happens.
        fragment
            .chatViewModel
            .messageStore()
            .findMessage(message.id)
            ?.run { fragment.onItemAction.invoke(payload, pinType, -1) }
    }
}
