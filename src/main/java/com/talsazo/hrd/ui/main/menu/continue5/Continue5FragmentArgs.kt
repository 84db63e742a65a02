/*
 * Carries one navigation argument, is_from_home, which defaults to false. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the same key.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class Continue5FragmentArgs(
  val isFromHome: Boolean = false
) : NavArgs {
  /**
   * This always writes the key, so fromBundle returns the same value on a round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_home", this.isFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_home", this.isFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Continue5FragmentArgs {
      bundle.setClassLoader(Continue5FragmentArgs::class.java.classLoader)
      val __is_from_home : Boolean
      // An absent key gives the false default rather than an error.
      if (bundle.containsKey("is_from_home")) {
        __is_from_home = bundle.getBoolean("is_from_home")
      } else {
        __is_from_home = false
      }
      return Continue5FragmentArgs(__is_from_home)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        Continue5FragmentArgs {
      val __is_from_home : Boolean?
      if (savedStateHandle.contains("is_from_home")) {
        __is_from_home = savedStateHandle["is_from_home"]
        // A SavedStateHandle can hold the key with a null value, which a boolean argument cannot
        // take, so this fails fast.
        if (__is_from_home == null) {
          throw IllegalArgumentException("Argument \"is_from_home\" of type boolean does not support null values")
        }
      } else {
        __is_from_home = false
      }
      return Continue5FragmentArgs(__is_from_home)
    }
  }
}
