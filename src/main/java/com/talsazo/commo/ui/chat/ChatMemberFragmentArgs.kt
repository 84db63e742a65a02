/*
 * Carries the member screen's single mode argument, default 1, and converts it to and from a
 * Bundle or SavedStateHandle under the key "mode".
 */
package com.talsazo.commo.ui.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatMemberFragmentArgs(
    val mode: Int = 1,
) : NavArgs {
    /**
     * Always writes mode, so fromBundle never takes the default branch for a bundle made here.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("mode", this@ChatMemberFragmentArgs.mode)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("mode", this@ChatMemberFragmentArgs.mode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatMemberFragmentArgs {
            bundle.setClassLoader(ChatMemberFragmentArgs::class.java.classLoader)
            val __mode : Int
            // A missing key falls back to 1, matching the constructor default.
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                __mode = 1
            }
            return ChatMemberFragmentArgs(
                mode = __mode
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatMemberFragmentArgs {
            val __mode : Int?
            if (savedStateHandle.contains("mode")) {
                __mode = savedStateHandle["mode"]
                // A key stored with a null value is rejected rather than defaulted to 1.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" of type integer does not support null values")
                }
            } else {
                __mode = 1
            }
            return ChatMemberFragmentArgs(
                mode = __mode
            )
        }
    }
}
