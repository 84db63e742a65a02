/*
 * Acts as a factory function: each invoke resolves a RoomEventViewModel through resolveViewModel.
 * It passes the stored owner, qualifier, owner producer and optional parameters through unchanged.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import event.RoomEventViewModel
import owner.ChatDetailViewModel
import qualifiers.ViewModelQualifier
import resolver.resolveViewModel

class RoomFragment_ViewModel_Provider2(
    private val owner: ComponentCallbacks,
    private val qualifier: ViewModelQualifier?,
    private val ownerProducer: () -> ChatDetailViewModel,
    private val parameters: (() -> Any?)?
) : Function0<ViewModel> {
    override operator fun invoke(): ViewModel {
        // Fields are copied into locals before the call, with the same values.
        val ownerProducer: () -> ChatDetailViewModel = this.ownerProducer
        val parameters = this.parameters
        return resolveViewModel(owner, qualifier, RoomEventViewModel::class, ownerProducer, parameters)
    }
}
