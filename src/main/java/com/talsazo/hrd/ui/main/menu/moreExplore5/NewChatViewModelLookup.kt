/*
 * Produces a NewChatViewModel on request by calling Koin's getSharedViewModel on the fragment, so
 * the view model is tied to the owner that the supplied owner function yields, not to the
 * fragment.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.main.newchat.NewChatViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Looks up the activity-shared [NewChatViewModel]. */
class NewChatViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> NewChatViewModel {
    /**
     * The owner is handed over as a function, not an evaluated owner.
     */
    override fun invoke(): NewChatViewModel =
        fragment.getSharedViewModel(qualifier, NewChatViewModel::class, owner, parameters)
}
