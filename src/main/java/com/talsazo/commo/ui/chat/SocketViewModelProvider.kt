/*
 * Keeps the Koin lookup inputs from construction and defers resolving the socket view model until
 * invoke is called, when Koin also evaluates the owner and parameters suppliers.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import com.talsazo.commo.socket.SocketViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SocketViewModel] for [callbacks].
 */
class SocketViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SocketViewModel?> {

    /**
     * The return type narrows the declared SocketViewModel? to non-null; the owner lambda decides
     * which ViewModelStore holds the instance.
     */
    override fun invoke(): SocketViewModel {
        return callbacks.getViewModel(qualifier, SocketViewModel::class, owner, parameters)
    }

}
