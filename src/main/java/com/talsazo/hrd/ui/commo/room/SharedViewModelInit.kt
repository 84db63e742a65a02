/*
 * Each invoke builds the ChatDetailViewModel from the given callbacks. The callbacks must be a
 * ViewModelStoreOwner, or the hard cast throws. If it is not a ViewModelOwnerAware, null is passed
 * instead.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import owner.ChatDetailViewModel
import savedstate.ViewModelOwnerAware

class RoomFragment_SharedViewModel_Init(
    private val callbacks: ComponentCallbacks
) : Function0<ChatDetailViewModel> {
    override operator fun invoke(): ChatDetailViewModel {
        return ChatDetailViewModel.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? ViewModelOwnerAware
        )
    }
}
