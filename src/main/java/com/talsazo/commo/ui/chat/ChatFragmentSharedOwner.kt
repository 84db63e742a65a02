/*
 * Builds a ViewModelOwner from the host activity; requireActivity throws once the fragment is
 * detached.
 */
package com.talsazo.commo.ui.chat

import org.koin.androidx.viewmodel.ViewModelOwner

val ChatFragment.sharedViewModelOwner: () -> ViewModelOwner
    get() = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    }
