/*
 * Wraps the component as a Koin ViewModelOwner. The component must be a ViewModelStoreOwner or the
 * hard cast throws, while SavedStateRegistryOwner is optional and becomes null when absent.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val owner: ComponentCallbacks
) : Function0<ViewModelOwner> {
    override fun invoke():ViewModelOwner = ViewModelOwner.from(owner as ViewModelStoreOwner, owner as? SavedStateRegistryOwner)
}
