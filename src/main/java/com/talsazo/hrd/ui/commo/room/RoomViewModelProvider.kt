/*
 * Creates a ti.a_2 for the given callbacks by calling a_2.c.a with them twice.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import ti.a_2

class RoomViewModelProvider(
    private val callbacks: ComponentCallbacks
) : () -> a_2 {
    /**
     * The first argument must be a ViewModelStoreOwner or the cast throws. The second is null
     * unless the callbacks are a z1.e_2.
     */
    override fun invoke(): a_2 =
        a_2.c.a(
            callbacks as ViewModelStoreOwner,
            callbacks as? z1.e_2
        )
}
