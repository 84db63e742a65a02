/*
 * Function object that passes a possibly null message to handleStickyMessage.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.MessageModel

class StickyMessageHandler(private val fragment: ChatFragment) : (MessageModel?) -> Unit {
    override fun invoke(p1: MessageModel?) = fragment.handleStickyMessage(p1)
}
