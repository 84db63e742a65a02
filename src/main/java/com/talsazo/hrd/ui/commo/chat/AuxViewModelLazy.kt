/*
 * Supplies a RoomEventViewModel on demand by passing the stored component callbacks, optional
 * qualifier, owner producer and parameter producer to ViewModelResolver.resolve.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import qualifier.ViewModelQualifier
import roomevent.RoomEventViewModel
import resolver.ViewModelResolver

class AuxViewModelLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ViewModelQualifier?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> ViewModel {
    /**
     * Each call resolves again, because this class keeps no instance of its own.
     */
    override fun invoke(): ViewModel =
        ViewModelResolver.resolve(
            callbacks,
            qualifier,
            RoomEventViewModel::class,
            owner,
            parameters
        )
}
