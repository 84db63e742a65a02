/*
 * Adapts any ComponentCallbacks into a Koin ViewModelOwner, so view models are stored on that
 * component itself.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ComponentViewModelOwnerProvider(val callbacks: ComponentCallbacks) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // The unchecked cast throws ClassCastException for callbacks that are not a
        // ViewModelStoreOwner. The saved-state owner uses a safe cast and becomes null instead.
        val storeOwner = (callbacks as ViewModelStoreOwner)
        return ViewModelOwner.from(
            storeOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
