/*
 * Exposes Home5Fragment.handleBanner as a (HomeBanner) -> Unit function that forwards each banner
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeBanner

internal class HandleBanner(private val fragment: Home5Fragment) : (HomeBanner) -> Unit {
  override fun invoke(p1: HomeBanner) {
    fragment.handleBanner(p1)
  }
}
