/*
 * Adapts Home5Fragment.handlePDPAResponse to a function type, so each PDPAResponse reaches the
 * fragment unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

internal class HandlePdpaResponse(private val fragment: Home5Fragment) : (PDPAResponse) -> Unit {
  override fun invoke(p1: PDPAResponse) {
    fragment.handlePDPAResponse(p1)
  }
}
