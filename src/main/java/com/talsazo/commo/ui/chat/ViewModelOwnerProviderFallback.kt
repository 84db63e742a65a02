package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses [callbacks] itself as view model store owner and, if possible, as saved-state registry owner.
 */
class ViewModelOwnerProviderFallback(
    private val callbacks: ComponentCallbacks
) : Function0<ViewModelOwner?> {

    override fun invoke(): ViewModelOwner {
        // Same as ViewModelOwnerProvider: a non-owner fails with ClassCastException, while
        // saved-state support stays optional.
        return ViewModelOwner.Companion.from(
            callbacks as ViewModelStoreOwner,
            if (callbacks is SavedStateRegistryOwner) callbacks else null
        )
    }

}
