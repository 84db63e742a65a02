/*
 * Builds a ti.a_2 from the stored callbacks through a_2.c.a.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import ti.a_2

class RoomViewModelOwnerProvider(
    private val callbacks: ComponentCallbacks
) : () -> a_2 {
    /**
     * The hard cast throws ClassCastException unless the callbacks are a ViewModelStoreOwner. The
     * safe cast passes null when they are not a z1.e_2.
     */
    override fun invoke(): a_2 =
        a_2.c.a(
            callbacks as ViewModelStoreOwner,
            callbacks as? z1.e_2
        )
}
