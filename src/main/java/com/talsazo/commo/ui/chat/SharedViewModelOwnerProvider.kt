/*
 * Builds a Koin ViewModelOwner from the fragment's host activity, which serves as both the view
 * model store owner and the saved-state registry owner.
 */
package com.talsazo.commo.ui.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the hosting activity as owner for activity-shared view models.
 */
class SharedViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner?> {

    override fun invoke(): ViewModelOwner {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is attached.
        val activity: FragmentActivity = fragment.requireActivity()
        return ViewModelOwner.Companion.from(activity, fragment.requireActivity())
    }

}
