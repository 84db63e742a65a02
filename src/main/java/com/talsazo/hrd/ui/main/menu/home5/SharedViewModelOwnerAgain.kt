/*
 * Builds the same activity-scoped ViewModelOwner as SharedViewModelOwner, with the host activity
 * as both store and saved-state owner.
 */
package com.talsazo.hrd.ui.main.menu.home5

import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.fragment.app.Fragment

class SharedViewModelOwnerAgain(private val fragment: Fragment) : () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner {
    // requireActivity throws if the fragment is not attached to an activity.
    return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
  }
}
