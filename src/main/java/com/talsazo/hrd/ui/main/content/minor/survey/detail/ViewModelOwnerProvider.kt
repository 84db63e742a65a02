/*
 * Wraps the component callbacks as a Koin ViewModelOwner, for use as the owner lambda of
 * view-model lookups.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import org.koin.androidx.viewmodel.ViewModelOwner

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The first cast throws ClassCastException if callbacks is not a ViewModelStoreOwner,
        // while the saved-state owner becomes null.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
