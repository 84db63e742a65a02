/*
 * Function object that passes a message list to the fragment's handleMessage.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.MessageModel

class MessageListHandler(private val fragment: ChatFragment) : (List<MessageModel>) -> Unit {
    override fun invoke(p1: List<MessageModel>) = fragment.handleMessage(p1)
}
