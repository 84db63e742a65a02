/*
 * Fetches ChatViewModel2 through Koin's getSharedViewModel on the wrapped fragment, so the
 * instance comes from whatever store the supplied owner function names.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the shared [ChatViewModel2] for the `sharedViewModel()` lazy. */
private class ChatViewModel2Provider(
    private val sharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ChatViewModel2 {
    /**
     * Nothing is cached here; each call asks Koin again, and the store chosen by owner keeps the
     * instance.
     */
    override fun invoke(): ChatViewModel2 =
        sharedViewModel.getSharedViewModel(
            qualifier = qualifier,
            owner = owner,
            clazz = ChatViewModel2::class,
            parameters = parameters,
        )
}
