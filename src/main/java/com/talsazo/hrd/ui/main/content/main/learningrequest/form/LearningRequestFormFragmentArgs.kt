/*
 * Holds two integer navigation arguments, questionNumber and sectionNumber, and converts them to
 * and from a Bundle or a SavedStateHandle under those key names. When a key is missing, its value
 * defaults to 0 in both directions.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LearningRequestFormFragmentArgs(
  public val questionNumber: Int = 0,
  public val sectionNumber: Int = 0,
) : NavArgs {
  /**
   * Both keys are always written, so passing the result to fromBundle gives back equal values.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("questionNumber", this.questionNumber)
    result.putInt("sectionNumber", this.sectionNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("questionNumber", this.questionNumber)
    result.set("sectionNumber", this.sectionNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LearningRequestFormFragmentArgs {
      // Sets the class loader before any reads.
      bundle.classLoader = LearningRequestFormFragmentArgs::class.java.classLoader
      val __questionNumber : Int
      // Checking the key first lets a missing key become 0, not the value getInt would give.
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
      return LearningRequestFormFragmentArgs(
          __questionNumber,
          __sectionNumber,
          )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LearningRequestFormFragmentArgs {
      val __questionNumber : Int?
      if (savedStateHandle.contains("questionNumber")) {
        // A key that is present but holds null throws IllegalArgumentException, while a missing
        // key quietly becomes 0; sectionNumber below follows the same rule.
        __questionNumber = savedStateHandle["questionNumber"]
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
      return LearningRequestFormFragmentArgs(
          __questionNumber,
          __sectionNumber,
          )
    }
  }
}
