/*
 * Builds the navigation action that opens the external training request form, putting
 * questionNumber and sectionNumber into a Bundle under the keys that
 * ExternalTrainingRequestFormFragmentArgs reads back. Callers can get a NavDirections only through
 * the companion factory.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talsazo.hrd.R

class ExternalTrainingRequestFormFragmentDirections private constructor() {
    private data class ToExternalTrainingRequestFormFragment(
        val questionNumber: Int = 0,
        val sectionNumber: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.to_external_training_request_form_fragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // Each read of arguments builds a new Bundle.
                val result = Bundle()
                result.putInt("questionNumber", this.questionNumber)
                result.putInt("sectionNumber", this.sectionNumber)
                return result
            }
    }

    companion object {
        fun toExternalTrainingRequestFormFragment(questionNumber: Int = 0, sectionNumber: Int = 0):
                NavDirections =
        ToExternalTrainingRequestFormFragment(questionNumber, sectionNumber)
    }
}
