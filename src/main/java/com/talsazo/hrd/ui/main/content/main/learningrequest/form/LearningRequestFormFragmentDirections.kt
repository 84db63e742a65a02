/*
 * Builds navigation directions that open the learning request form, passing a question number and
 * a section number to the destination in a Bundle.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talsazo.hrd.R

class LearningRequestFormFragmentDirections private constructor() {
  private data class ToLearningRequestFormFragment(
    public val questionNumber: Int = 0,
    public val sectionNumber: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_learningRequestFormFragment

    /**
     * A new Bundle is built on every read, and both keys are always written, so a caller relying
     * on the defaults sends 0 for each.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("questionNumber", this.questionNumber)
        result.putInt("sectionNumber", this.sectionNumber)
        return result
      }
  }

  public companion object {
    public fun toLearningRequestFormFragment(questionNumber: Int = 0, sectionNumber: Int = 0):
        NavDirections = ToLearningRequestFormFragment(questionNumber, sectionNumber)
  }
}
