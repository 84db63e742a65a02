/*
 * Builds the navigation action to the form fragment. It packs section under the same "section" key
 * that AssessFormFragmentArgs.fromBundle reads, with 0 as the default.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform

import android.os.Bundle

import androidx.navigation.NavDirections

import com.talsazo.hrd.R

class AssessFormFragmentDirections private constructor() {
  private data class ToFormFragment(
    val section: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_form_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("section", this.section)
        return result
      }
  }

  companion object {
    fun toFormFragment(section: Int = 0): NavDirections =
        ToFormFragment(section)

  }
}
