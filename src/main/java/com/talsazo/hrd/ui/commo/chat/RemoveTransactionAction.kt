/*
 * Sends a remove transaction over the chat socket for the given message, tagged with the current
 * room id.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionSocketPayload

private class RemoveTransactionAction(
    private val fragment: ChatFragment,
    private val message: MessageModel
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // The message id comes from the payload and is null when the message has no payload. The
        // Remove type's value marks the kind of transaction.
        MessageTransactionSocketPayload(
            roomId = fragment.getChatViewModel().getRoomId(),
            messageId = message.payload?.id,
            type = MessageTransaction.TransactionType.Remove.value
        ).also { payload ->
            fragment.getChatHelper()
                .getSocket().sendTransaction(payload)
        }
    }
}
