/*
 * Builds the navigation action from the chat detail screen to the chat member screen, carrying one
 * integer mode argument. The companion factory returns a private data class, so callers see only
 * the NavDirections interface.
 */
package com.talsazo.commo.ui.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class ChatDetailFragmentDirections private constructor() {

    companion object {
        fun actionChatDetailFragmentToChatMemberFragment(
            mode: Int = 1
        ): NavDirections = ActionChatDetailFragmentToChatMemberFragment(mode)
    }

    private data class ActionChatDetailFragmentToChatMemberFragment(
        val mode: Int = 1
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDetailFragment_to_chatMemberFragment

        /**
         * A new Bundle is built on every read, so no caller shares or mutates another's copy; for
         * mode = 3 it holds "mode" → 3.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", this@ActionChatDetailFragmentToChatMemberFragment.mode)
                return result
            }
    }

}
