/*
 * Adapts Home5Fragment.handleContinueList to a function type, so each list of HomeContinueItem
 * reaches the fragment unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeContinueItem

internal class HandleContinueList(private val fragment: Home5Fragment) :
    (List<HomeContinueItem>) -> Unit {
  override fun invoke(p1: List<HomeContinueItem>) {
    fragment.handleContinueList(p1)
  }
}
