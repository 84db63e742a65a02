/*
 * Builds a Koin ViewModelOwner from the fragment's host activity, used as both store and
 * saved-state owner.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerProvider(val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }

}
