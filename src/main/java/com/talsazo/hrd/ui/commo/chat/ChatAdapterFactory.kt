/*
 * Supplies a new ChatAdapter2 on each call, through one shared factory instance.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter2

private class ChatAdapterFactory : Function0<ChatAdapter2> {
    override fun invoke(): ChatAdapter2 = ChatAdapter2()

    companion object {
        @JvmField
        val instance = ChatAdapterFactory()
    }
}
