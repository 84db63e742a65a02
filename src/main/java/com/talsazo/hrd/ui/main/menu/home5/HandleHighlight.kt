/*
 * Exposes Home5Fragment.handleHighlight as a function value that passes each list of HomeHighlight
 * to the fragment as received.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeHighlight

internal class HandleHighlight(private val fragment: Home5Fragment) :
    (List<HomeHighlight>) -> Unit {
  override fun invoke(p1: List<HomeHighlight>) {
    fragment.handleHighlight(p1)
  }
}
