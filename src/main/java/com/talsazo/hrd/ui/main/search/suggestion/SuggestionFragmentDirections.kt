/*
 * Provides the navigation action from the suggestion screen to the content screen, carrying no
 * arguments.
 */
package com.talsazo.hrd.ui.main.search.suggestion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.hrd.R

class SuggestionFragmentDirections private constructor() {
  companion object {
    fun actionSuggestionFragmentToContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_suggestionFragment_to_contentFragment)
  }
}
