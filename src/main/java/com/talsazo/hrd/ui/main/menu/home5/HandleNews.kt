/*
 * Exposes Home5Fragment.handleNews as a (HomeNews) -> Unit function that forwards each value
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeNews

internal class HandleNews(private val fragment: Home5Fragment) : (HomeNews) -> Unit {
  override fun invoke(p1: HomeNews) {
    fragment.handleNews(p1)
  }
}
