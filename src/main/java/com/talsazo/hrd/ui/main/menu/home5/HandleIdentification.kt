/*
 * Wraps Home5Fragment.handleIdentification as a function value that passes each identification
 * Checkpoint to the fragment without change.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.success.identification.Checkpoint

internal class HandleIdentification(private val fragment: Home5Fragment) : (Checkpoint) -> Unit {
  override fun invoke(p1: Checkpoint) {
    fragment.handleIdentification(p1)
  }
}
