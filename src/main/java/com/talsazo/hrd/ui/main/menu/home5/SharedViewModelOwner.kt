/*
 * Supplies a Koin ViewModelOwner that uses the host activity as both store owner and saved-state
 * owner, so view models resolved with it are scoped to the activity.
 */
package com.talsazo.hrd.ui.main.menu.home5

import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.fragment.app.Fragment

class SharedViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner {
    // requireActivity throws IllegalStateException when the fragment is detached, so this is only
    // valid while it is attached.
    return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
  }
}
