package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.utils.extension.scrollToItem

// Waits, scrolls the chat list, then finishes a pending jump once the list has settled.
internal suspend fun scrollToPosition(fragment: ChatFragment, delay: Long, position: Int) {
    kotlinx.coroutines.delay(delay)
    fragment.run { fragment.binding }.rvChat.scrollToItem(position)
    // The fixed 200 ms pause lets the scroll settle before the reply item is highlighted.
    kotlinx.coroutines.delay(200)
    // Runs only while a jump is pending; a null replyIndex skips the highlight but still clears
    // the state.
    fragment.chatViewModel.isJumpPending().takeIf { it }?.let {
        fragment.replyIndex?.let { validIndex ->
            fragment.messageAdapter.highlightItem(validIndex.toInt())
        }
        fragment.pendingIndex = null
        fragment.isLoading = false
        fragment.selectedPayload = null
        fragment.chatViewModel.setJumpPending(false)
    }
}
