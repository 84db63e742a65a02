/*
 * Exposes Home5Fragment.handleProfile as a (Profile) -> Unit function that forwards each Profile
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.core.model.response.Profile

internal class HandleProfile(private val fragment: Home5Fragment) : (Profile) -> Unit {
  override fun invoke(p1: Profile) {
    fragment.handleProfile(p1)
  }
}
