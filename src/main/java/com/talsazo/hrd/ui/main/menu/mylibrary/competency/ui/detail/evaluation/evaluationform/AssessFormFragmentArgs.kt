/*
 * Carries the single integer argument "section" to and from a Bundle or a SavedStateHandle. The
 * to- and from- methods share the key, so a round trip keeps the value. When the key is absent,
 * the value defaults to 0.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssessFormFragmentArgs(
  val section: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("section", this.section)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("section", this.section)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AssessFormFragmentArgs {
      bundle.setClassLoader(AssessFormFragmentArgs::class.java.classLoader)
      val __section : Int
      if (bundle.containsKey("section")) {
        __section = bundle.getInt("section")
      } else {
        __section = 0
      }
      return AssessFormFragmentArgs(__section)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssessFormFragmentArgs {
      // A key that is present but holds null is rejected here, while a missing key falls back to
      // 0.
      val __section : Int?
      if (savedStateHandle.contains("section")) {
        __section = savedStateHandle.get<Int?>("section")
        if (__section == null) {
          throw IllegalArgumentException("Argument \"section\" of type integer does not support null values")
        }
      } else {
        __section = 0
      }
      return AssessFormFragmentArgs(__section)
    }
  }
}
