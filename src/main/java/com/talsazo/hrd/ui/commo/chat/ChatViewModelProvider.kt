/*
 * Produces a ChatViewModel2 on each invoke by handing the fragment, qualifier, target class, owner
 * supplier and parameters to b_2.a. It computes nothing itself.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import ui.b_2

class ChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: dj.a_2?,
    private val owner: () -> ti.a_2,
    private val parameters: (() -> Any?)?
) : () -> ChatViewModel2 {
    override fun invoke(): ChatViewModel2 {
        return b_2.a(fragment, qualifier, ChatViewModel2::class, owner, parameters)
    }
}
