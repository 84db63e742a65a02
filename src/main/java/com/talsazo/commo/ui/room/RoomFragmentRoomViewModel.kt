/*
 * Resolves a RoomViewModel through Koin each time it is invoked, so it fits anywhere a () ->
 * RoomViewModel is expected, such as a lazy initializer.
 */
package com.talsazo.commo.ui.room

import android.content.ComponentCallbacks
import com.talsazo.commo.ui.room.viewmodel.RoomViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Invoke method in lambda extracted from RoomFragment
 */
class RoomFragmentRoomViewModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RoomViewModel {
    /**
     * The owner is passed on as a supplier, so the store owner is looked up only at this point.
     */
    override operator fun invoke(): RoomViewModel =
        callbacks.getViewModel(qualifier, RoomViewModel::class, owner, parameters)
}
