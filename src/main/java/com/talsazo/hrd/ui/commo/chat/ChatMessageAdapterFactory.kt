/*
 * Stateless factory that returns a new ChatAdapter2 on every invocation.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter2

internal object ChatMessageAdapterFactory : () -> ChatAdapter2 {
    override fun invoke(): ChatAdapter2 = ChatAdapter2()
}
