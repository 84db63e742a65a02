package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses [callbacks] itself as view model store owner and, if possible, as saved-state registry owner.
 */
class ViewModelOwnerProvider(
    private val callbacks: ComponentCallbacks
) : Function0<ViewModelOwner?> {

    override fun invoke(): ViewModelOwner {
        // Throws ClassCastException if [callbacks] is not a ViewModelStoreOwner; a missing
        // saved-state owner becomes null instead of failing.
        return ViewModelOwner.Companion.from(
            callbacks as ViewModelStoreOwner,
            if (callbacks is SavedStateRegistryOwner) callbacks else null
        )
    }

}
