/*
 * Provides NavDirections with no arguments for the two exits from the placeholder screen. They
 * match the action ids that the placeholder fragment navigates with directly.
 */
package com.talsazo.commo.ui.create.chat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.commo.R

class CreatePlaceholderFragmentDirections private constructor() {
  companion object {
    fun actionPlaceholderToCreateGroupNameChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_placeholder_to_createGroupNameChatFragment)

    fun actionPlaceholderToCreateSingleChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_placeholder_to_createSingleChatFragment)
  }
}
