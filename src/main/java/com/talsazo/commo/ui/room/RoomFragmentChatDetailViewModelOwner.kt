/*
 * Builds the Koin ViewModelOwner from the component, which must be a ViewModelStoreOwner; saved
 * state is attached only when it is also a SavedStateRegistryOwner.
 */
package com.talsazo.commo.ui.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Invoke method in lambda extracted from RoomFragment
 */
class RoomFragmentChatDetailViewModelOwner(
    private val callbacks: ComponentCallbacks,
) : kotlin.jvm.functions.Function0<ViewModelOwner> {
    /**
     * The hard cast throws ClassCastException for a non-store component, while the safe cast just
     * yields null.
     */
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner
    )
}
