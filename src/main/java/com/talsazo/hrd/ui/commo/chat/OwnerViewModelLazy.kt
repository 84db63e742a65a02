/*
 * Creates a ChatDetailViewModel through its Factory, using the given callbacks object as the
 * owner.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import owner.ChatDetailViewModel
import savedstate.ViewModelOwnerAware

class OwnerViewModelLazy(private val callbacks: ComponentCallbacks) : () -> ChatDetailViewModel {
    /**
     * The hard cast throws ClassCastException unless callbacks is a ViewModelStoreOwner. The safe
     * cast passes null when it is not a ViewModelOwnerAware.
     */
    override fun invoke(): ChatDetailViewModel =
        ChatDetailViewModel.Factory.create(
            callbacks as ViewModelStoreOwner,
            callbacks as? ViewModelOwnerAware
        )
}
