/*
 * Wraps Home5Fragment.showNewsUpdate as a function value that passes each NewsUpdateList to the
 * fragment unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList

internal class ShowNewsUpdate(private val fragment: Home5Fragment) : (NewsUpdateList) -> Unit {
  override fun invoke(p1: NewsUpdateList) {
    fragment.showNewsUpdate(p1)
  }
}
