/*
 * Wraps the component as a Koin ViewModelOwner. A component that is not a ViewModelStoreOwner
 * makes the hard cast throw, while a missing SavedStateRegistryOwner simply passes null.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail


import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val thisViewModel: ComponentCallbacks) : () -> ViewModelOwner {

    override fun invoke() = ViewModelOwner.from(thisViewModel as ViewModelStoreOwner, thisViewModel as? SavedStateRegistryOwner)
}
