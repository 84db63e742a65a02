/*
 * Passes the bound message to the fragment's replyListener when invoked; the Unit argument is
 * ignored.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.socket.model.message.MessagePayload

internal class MessageActionFour(
    private val fragment: ChatFragment,
    private val message: MessagePayload
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.replyListener.invoke(message)
    }
}
