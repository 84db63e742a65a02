/*
 * Lets ChatFragment.handleMessage be passed wherever a callback taking a list of MessageModel is
 * expected; it adds no filtering or state.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.MessageModel

internal class MessageListHandler(private val receiver: ChatFragment) :
    (List<MessageModel>) -> Unit {
    /**
     * Forwards the received messages to [ChatFragment.handleMessage].
     */
    override fun invoke(messages: List<MessageModel>) {
        receiver.handleMessage(messages)
    }
}
