/*
 * Holds the two integer navigation arguments of the external training request form, questionNumber
 * and sectionNumber, each defaulting to 0. Converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys, so the reading and writing sides must stay in step.
 * A missing key falls back to 0 when read. A SavedStateHandle key that is present but holds null
 * is rejected with IllegalArgumentException.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExternalTrainingRequestFormFragmentArgs(
    val questionNumber: Int = 0,
    val sectionNumber: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones read in fromBundle and fromSavedStateHandle and
        // the ones written by ExternalTrainingRequestFormFragmentDirections.
        result.putInt("questionNumber", this.questionNumber)
        result.putInt("sectionNumber", this.sectionNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("questionNumber", this.questionNumber)
        result.set("sectionNumber", this.sectionNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalTrainingRequestFormFragmentArgs {
            // The class loader is set before any read so that unparcelling the bundle uses this
            // app's loader.
            bundle.setClassLoader(ExternalTrainingRequestFormFragmentArgs::class.java.classLoader)
            val __questionNumber : Int
            // An absent key yields 0, the same value as the constructor default, so an empty
            // Bundle produces (0, 0).
            if (bundle.containsKey("questionNumber")) {
                __questionNumber = bundle.getInt("questionNumber")
            } else {
                __questionNumber = 0
            }
            val __sectionNumber : Int
            if (bundle.containsKey("sectionNumber")) {
                __sectionNumber = bundle.getInt("sectionNumber")
            } else {
                __sectionNumber = 0
            }
            return ExternalTrainingRequestFormFragmentArgs(__questionNumber, __sectionNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExternalTrainingRequestFormFragmentArgs {
            val __questionNumber : Int?
            if (savedStateHandle.contains("questionNumber")) {
                __questionNumber = savedStateHandle["questionNumber"]
                // A key that is present but holds null is an error here, unlike an absent key,
                // which quietly falls back to 0.
                if (__questionNumber == null) {
                    throw IllegalArgumentException("Argument \"questionNumber\" of type integer does not support null values")
                }
            } else {
                __questionNumber = 0
            }
            val __sectionNumber : Int?
            if (savedStateHandle.contains("sectionNumber")) {
                __sectionNumber = savedStateHandle["sectionNumber"]
                if (__sectionNumber == null) {
                    throw IllegalArgumentException("Argument \"sectionNumber\" of type integer does not support null values")
                }
            } else {
                __sectionNumber = 0
            }
            return ExternalTrainingRequestFormFragmentArgs(__questionNumber, __sectionNumber)
        }
    }
}
