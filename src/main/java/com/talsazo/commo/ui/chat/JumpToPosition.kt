/*
 * After a delay, smooth-scrolls the chat list to a position, waits 200 ms, then ends any active
 * jump.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.core.utils.extension.smoothSnapToPosition
import kotlinx.coroutines.delay

internal suspend fun ChatFragment.jumpToPosition(delay: Long, position: Int) {
    delay(delay)
    binding.rvChat.smoothSnapToPosition(position)
    delay(200L)
    // The highlight and jump state are reset only if the jump is still marked active.
    if (chatMainViewModel.isJumping) {
        jumpPosition?.let { chatAdapter.showJumpFocus(it) }
        jumpPosition = null
        isUnread = false
        jumpMessage = null
        chatMainViewModel.isJumping = false
    }
}
