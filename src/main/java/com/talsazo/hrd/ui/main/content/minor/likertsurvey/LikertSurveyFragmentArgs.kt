package com.talsazo.hrd.ui.main.content.minor.likertsurvey

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The section the page shows, counted among the survey's sections from 0; 0 when not passed.
 */
data class LikertSurveyFragmentArgs(
    val section: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("section", this.section)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LikertSurveyFragmentArgs {
            bundle.setClassLoader(LikertSurveyFragmentArgs::class.java.classLoader)
            return LikertSurveyFragmentArgs(if (bundle.containsKey("section")) bundle.getInt("section") else 0)
        }
    }
}
