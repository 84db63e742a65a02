/*
 * Each invocation wraps the receiver as a ViewModelOwner; the cast fails for
 * non-ViewModelStoreOwners, and saved state is added only when supported.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

val ComponentCallbacks.socketViewModelOwner: () -> ViewModelOwner
    get() = {
        ViewModelOwner.from(this as ViewModelStoreOwner, if (this is SavedStateRegistryOwner) this else null)
    }
