/*
 * Wraps Home5Fragment.handleToast as a function that takes a nullable Boolean and forwards it
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleToast(private val fragment: Home5Fragment) : (Boolean?) -> Unit {
  override fun invoke(p1: Boolean?) {
    fragment.handleToast(p1)
  }
}
