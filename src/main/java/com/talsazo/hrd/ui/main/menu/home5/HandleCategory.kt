/*
 * Wraps Home5Fragment.handleCategory as a function value, so the fragment receives each list of
 * HomeCategory exactly as it arrives.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeCategory

internal class HandleCategory(private val fragment: Home5Fragment) : (List<HomeCategory>) -> Unit {
  override fun invoke(p1: List<HomeCategory>) {
    fragment.handleCategory(p1)
  }
}
