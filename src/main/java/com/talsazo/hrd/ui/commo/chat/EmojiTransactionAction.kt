/*
 * Passes the emoji from a message transaction, together with the target message's payload, to the
 * fragment's reply callback.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.socket.model.message.MessageTransactionPayload

private class EmojiTransactionAction(
    private val fragment: ChatFragment,
    private val message: MessageModel?
) : Function1<MessageTransactionPayload, Unit> {
    override fun invoke(it: MessageTransactionPayload) {
        // Payloads without an emoji are ignored, and a null message passes a null payload.
        it.emoji?.let { emoji ->
            fragment
                .getReplyCallback()
                .invoke(message?.payload, emoji)
        }
    }
}
