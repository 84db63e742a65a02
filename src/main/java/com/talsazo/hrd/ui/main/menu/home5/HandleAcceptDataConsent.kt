/*
 * Wraps Home5Fragment.handleAcceptDataConsent as a function that passes its nullable Boolean on
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleAcceptDataConsent(private val fragment: Home5Fragment) : (Boolean?) -> Unit {
  override fun invoke(p1: Boolean?) {
    fragment.handleAcceptDataConsent(p1)
  }
}
