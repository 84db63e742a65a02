/*
 * Navigates along the chatDetail-to-chatMember navigation action, passing the given int under the
 * bundle key "mode".
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.core.os.bundleOf
import com.talsazo.commo.R

internal class OpenMemberPageAction(private val fragment: ChatDetailFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        openMemberPage(mode)
    }

    private fun openMemberPage(mode: Int) {
        fragment.navigateTo(
            R.id.action_chatDetailFragment_to_chatMemberFragment,
            bundleOf("mode" to mode)
        )
    }
}
