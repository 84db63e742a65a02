/*
 * Wraps Home5Fragment.handleLoading as a function taking a nullable Boolean and forwards it as is,
 * null included.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleLoading(private val fragment: Home5Fragment) : (Boolean?) -> Unit {
  override fun invoke(p1: Boolean?) {
    fragment.handleLoading(p1)
  }
}
