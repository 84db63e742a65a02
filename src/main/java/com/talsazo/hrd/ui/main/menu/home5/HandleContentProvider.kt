/*
 * Wraps Home5Fragment.handleContentProvider as a function value that hands each received list of
 * HomeContentProvider straight to the fragment.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeContentProvider

internal class HandleContentProvider(private val fragment: Home5Fragment) :
    (List<HomeContentProvider>) -> Unit {
  override fun invoke(p1: List<HomeContentProvider>) {
    fragment.handleContentProvider(p1)
  }
}
