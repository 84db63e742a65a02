/*
 * Wraps Home5Fragment.handleLearningProgram as a function value, so each list of
 * HomeLearningProgram reaches the fragment unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram

internal class HandleLearningProgram(private val fragment: Home5Fragment) :
    (List<HomeLearningProgram>) -> Unit {
  override fun invoke(p1: List<HomeLearningProgram>) {
    fragment.handleLearningProgram(p1)
  }
}
