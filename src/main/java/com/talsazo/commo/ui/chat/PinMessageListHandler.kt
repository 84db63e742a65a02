/*
 * Function object that passes pinned messages to the fragment's handlePinMessage.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.MessageModel

class PinMessageListHandler(private val fragment: ChatFragment) : (List<MessageModel>) -> Unit {
    override fun invoke(p1: List<MessageModel>) = fragment.handlePinMessage(p1)
}
