package com.talsazo.hrd.ui.main.menu.home5

import T7.a_2
import androidx.fragment.app.Fragment

/**
 * Both arguments are the hosting activity, and requireActivity throws if the fragment is detached.
 */
class SharedViewModelOwner(private val fragment: Fragment) : () -> a_2 {
  override fun invoke(): a_2 {
    return a_2.c.from(fragment.requireActivity(), fragment.requireActivity())
  }
}
