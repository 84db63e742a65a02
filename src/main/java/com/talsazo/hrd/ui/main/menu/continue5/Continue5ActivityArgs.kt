/*
 * Holds one boolean navigation argument, isFromHome, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "is_from_home". Reading from either source falls back to false
 * when the key is absent.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class Continue5ActivityArgs(
  val isFromHome: Boolean = false
) : NavArgs {
  /**
   * The key is always written, so fromBundle(toBundle()) returns an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_home", this.isFromHome)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_home", this.isFromHome)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): Continue5ActivityArgs {
      bundle.setClassLoader(Continue5ActivityArgs::class.java.classLoader)
      val __isFromHome : Boolean
      // Absent key gives false. A present key is read with getBoolean.
      if (bundle.containsKey("is_from_home")) {
        __isFromHome = bundle.getBoolean("is_from_home")
      } else {
        __isFromHome = false
      }
      return Continue5ActivityArgs(__isFromHome)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Continue5ActivityArgs {
      val __isFromHome : Boolean
      if (savedStateHandle.contains("is_from_home")) {
        // A key that is present but holds null throws instead of defaulting. For example,
        // set("is_from_home", null) makes this call throw IllegalArgumentException.
        __isFromHome = savedStateHandle.get<Boolean>("is_from_home") ?:
            throw IllegalArgumentException("Argument \"is_from_home\" of type boolean does not support null values")
      } else {
        __isFromHome = false
      }
      return Continue5ActivityArgs(__isFromHome)
    }
  }
}
