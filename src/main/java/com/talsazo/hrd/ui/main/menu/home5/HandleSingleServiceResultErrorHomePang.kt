/*
 * Wraps Home5Fragment.handleSingleServiceResultErrorHomePang as a function taking a nullable Int
 * and forwards it as is, null included.
 */
package com.talsazo.hrd.ui.main.menu.home5

internal class HandleSingleServiceResultErrorHomePang(private val fragment: Home5Fragment) : (Int?) -> Unit {
  override fun invoke(p1: Int?) {
    fragment.handleSingleServiceResultErrorHomePang(p1)
  }
}
