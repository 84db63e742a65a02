/*
 * Adapts Home5Fragment.handleHomeConfigList to a function that takes a list of Section and
 * forwards it unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.util.Section

internal class HandleHomeConfigList(private val fragment: Home5Fragment) : (List<Section>) -> Unit {
  override fun invoke(p1: List<Section>) {
    fragment.handleHomeConfigList(p1)
  }
}
