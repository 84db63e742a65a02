/*
 * Wraps the action from the group-name screen to the group-chat screen as NavDirections with no
 * arguments.
 */
package com.talsazo.commo.ui.create.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class CreateGroupNameChatFragmentDirections private constructor() {
  companion object {
    fun actionCreateGroupNameChatFragmentToCreateGroupChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createGroupNameChatFragment_to_createGroupChatFragment)
  }
}
