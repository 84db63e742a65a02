/*
 * Forwards each message to the fragment's handleStickyMessage, so the method can serve as a
 * function value.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.MessageModel

private class StickyMessageRef(private val receiver: ChatFragment)
    : Function1<MessageModel, Unit> {
    override fun invoke(p1: MessageModel) = receiver.handleStickyMessage(p1)
}
