/*
 * Suspends 100 ms, then scrolls rvChat to its end; cancelling during the delay skips the scroll.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.core.utils.extension.setScrollToLastPosition
import kotlinx.coroutines.delay

suspend fun ChatFragment.scrollToLast(binding: FragmentChatBinding) {
    delay(100)
    binding.rvChat.setScrollToLastPosition()
}
