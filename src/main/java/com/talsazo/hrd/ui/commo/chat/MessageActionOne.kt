/*
 * Sends the bound message to fragment.onItemAction with the fixed arguments 2 and 1; the Unit
 * argument is unused.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.socket.model.message.MessagePayload

internal class MessageActionOne(
    private val fragment: ChatFragment,
    private val message: MessagePayload
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.onItemAction.invoke(message, 2, 1)
    }
}
