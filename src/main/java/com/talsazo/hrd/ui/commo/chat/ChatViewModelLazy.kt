/*
 * Supplies a ChatMessageViewModel on demand by handing the stored callbacks, optional qualifier,
 * owner producer and parameter producer to ViewModelResolver.resolve.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import qualifier.ViewModelQualifier
import resolver.ViewModelResolver

class ChatViewModelLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ViewModelQualifier?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> ViewModel {
    /**
     * Nothing is cached here, so each invoke asks ViewModelResolver again and whether the same
     * instance comes back depends on it.
     */
    override fun invoke(): ViewModel =
        ViewModelResolver.resolve(
            callbacks,
            qualifier,
            ChatMessageViewModel::class,
            owner,
            parameters
        )
}
