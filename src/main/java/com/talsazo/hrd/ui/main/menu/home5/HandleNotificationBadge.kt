/*
 * Wraps Home5Fragment.handleNotificationBadge as a function taking Unit, a signal that carries no
 * data.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleNotificationBadge(private val fragment: Home5Fragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    fragment.handleNotificationBadge(p1)
  }
}
