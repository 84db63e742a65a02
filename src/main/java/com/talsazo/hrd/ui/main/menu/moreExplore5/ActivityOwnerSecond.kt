package com.talsazo.hrd.ui.main.menu.moreExplore5

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the hosting activity as the view model owner. */
class ActivityOwnerSecond(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The activity serves as both store owner and saved-state owner; this throws when the fragment
     * is detached.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
