/*
 * Keeps the Koin lookup inputs from construction and defers resolving the shared view model until
 * invoke is called. The owner and parameters suppliers are evaluated by Koin only at that moment.
 */
package com.talsazo.commo.ui.chat

import androidx.fragment.app.Fragment
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity-shared [ChatMainViewModel] for [fragment].
 */
class ChatMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatMainViewModel?> {

    /**
     * The fragment is only the Koin entry point; the store comes from the owner lambda, so an
     * activity-based owner lets sibling fragments reach one instance.
     */
    override fun invoke(): ChatMainViewModel {
        return fragment.getSharedViewModel(qualifier, ChatMainViewModel::class, owner, parameters)
    }

}
