/*
 * Supplies the one navigation action from the chat screen to the room detail screen, carrying no
 * arguments.
 */
package com.talsazo.commo.ui.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class ChatFragmentDirections private constructor() {
    companion object {
        fun actionChatFragmentToRoomDetailFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chatFragment_to_roomDetailFragment2)
    }
}
