/*
 * Adapts Home5Fragment.handleUpdateLogo to a function that takes a String and passes it through
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleUpdateLogo(private val fragment: Home5Fragment) : (String) -> Unit {
  override fun invoke(p1: String) {
    fragment.handleUpdateLogo(p1)
  }
}
