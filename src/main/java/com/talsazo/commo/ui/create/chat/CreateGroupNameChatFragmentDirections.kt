package com.talsazo.commo.ui.create.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.AppResources

/**
 * Takes no arguments; the group-name screen passes nothing to the group chat screen through this
 * action.
 */
class CreateGroupNameChatFragmentDirections private constructor() {
  companion object {
    fun actionCreateGroupNameChatFragmentToCreateGroupChatFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.Id.action_createGroupNameChatFragment_to_createGroupChatFragment)
  }
}
