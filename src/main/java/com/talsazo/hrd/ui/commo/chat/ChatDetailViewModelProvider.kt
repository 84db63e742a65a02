/*
 * Builds a Koin ViewModelOwner that scopes view models to the wrapped component itself.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** [ViewModelOwner] built from the component itself, used by the `viewModel()` lazy. */
private class ChatDetailViewModelProvider(
    private val viewModel: ComponentCallbacks,
) : () -> ViewModelOwner {
    /**
     * The hard cast throws ClassCastException unless the component is a ViewModelStoreOwner; if it
     * is not a SavedStateRegistryOwner, the safe cast leaves that owner null.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(
            viewModel as ViewModelStoreOwner,
            viewModel as? SavedStateRegistryOwner,
        )
}
