/*
 * Scopes Koin view models to the fragment's host activity, using it as both the store owner and
 * the saved-state owner.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Activity-scoped [ViewModelOwner] used by the `sharedViewModel()` lazy. */
private class SharedChatDetailViewModelProvider(
    private val sharedViewModel: Fragment,
) : () -> ViewModelOwner {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(sharedViewModel.requireActivity(), sharedViewModel.requireActivity())
}
