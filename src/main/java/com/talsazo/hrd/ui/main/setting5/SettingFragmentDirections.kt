/*
 * Offers typed navigation actions from the settings screen. Each factory wraps an argument-free
 * action id in ActionOnlyNavDirections for use with a NavController.
 */
package com.talsazo.hrd.ui.main.setting5

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talsazo.hrd.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_accountFragment)

    fun actionSettingFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment)
  }
}
