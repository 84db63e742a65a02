package com.talsazo.hrd.ui.main.menu.moreExplore5

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the hosting activity as the view model owner. */
class ActivityOwnerFirst(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * requireActivity throws when the fragment is not attached, so call this only while attached.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}
