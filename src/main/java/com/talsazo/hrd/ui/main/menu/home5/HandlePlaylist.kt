/*
 * Wraps Home5Fragment.handlePlaylist as a function value that passes each list of HomePlaylist
 * through unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomePlaylist

internal class HandlePlaylist(private val fragment: Home5Fragment) :
    (List<HomePlaylist>) -> Unit {
  override fun invoke(p1: List<HomePlaylist>) {
    fragment.handlePlaylist(p1)
  }
}
