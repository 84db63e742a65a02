/*
 * Keeps the Koin lookup inputs from construction and defers resolving the view model until invoke
 * is called. The owner and parameters suppliers are themselves functions, evaluated by Koin only
 * at that moment.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import com.talsazo.commo.ui.chat.viewmodel.ChatDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ChatDetailViewModel] for [callbacks].
 */
class ChatDetailViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatDetailViewModel?> {

    /**
     * The return type narrows the declared ChatDetailViewModel? to non-null; the owner lambda
     * decides which ViewModelStore holds the instance.
     */
    override fun invoke(): ChatDetailViewModel {
        return callbacks.getViewModel(qualifier, ChatDetailViewModel::class, owner, parameters)
    }

}
