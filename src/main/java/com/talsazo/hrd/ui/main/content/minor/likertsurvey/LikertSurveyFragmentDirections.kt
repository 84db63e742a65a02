package com.talsazo.hrd.ui.main.content.minor.likertsurvey

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talsazo.hrd.R

/**
 * Each section is a new page on the back stack; the private constructor means directions come
 * only from the companion factory.
 */
class LikertSurveyFragmentDirections private constructor() {
    private data class ToLikertSurveyFragment(
        val section: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.to_likert_survey_fragment

        /**
         * The key matches LikertSurveyFragmentArgs, so its fromBundle reads the value back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("section", this.section)
                return result
            }
    }

    companion object {
        fun toLikertSurveyFragment(section: Int = 0): NavDirections = ToLikertSurveyFragment(section)
    }
}
