/*
 * Forwards a pair of feed items and an optional Section to Home5Fragment.handleContentFilter
 * without unpacking it. The Section half may be null, and the fragment receives both halves
 * together as one argument.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.util.Section

internal class HandleContentFilter(private val fragment: Home5Fragment) :
    (Pair<List<HomeAllFeed>, Section?>) -> Unit {
  override fun invoke(p1: Pair<List<HomeAllFeed>, Section?>) {
    fragment.handleContentFilter(p1)
  }
}
