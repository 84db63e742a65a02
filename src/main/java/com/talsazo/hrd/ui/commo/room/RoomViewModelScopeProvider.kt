/*
 * Produces a RoomViewModel, typed only as ViewModel, by passing the callbacks, qualifier, class,
 * owner function and parameters to ui.a_2.a.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.ui.commo.room.viewmodel.RoomViewModel

class RoomViewModelScopeProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dj.a_2?,
    private val owner: (() -> ti.a_2)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    /**
     * The owner and parameters functions are passed on without being called here, so either may be
     * null.
     */
    override fun invoke(): ViewModel =
        ui.a_2.a(
            callbacks,
            qualifier,
            RoomViewModel::class,
            owner,
            parameters
        )
}
