/*
 * Hides or shows the soft keyboard through the system InputMethodManager. Both calls do nothing
 * for a null context, because the lookup then yields null.
 */
package com.talsazo.hrd.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputMethodUtils {

    fun hideSoftKeyboard(context: Context?, view: View) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The view's window token names the window whose keyboard is closed.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the keyboard for whichever field has the focus.
     */
    fun showSoftKeyboard(context: Context?) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // toggleSoftInput is deprecated on the platform, so its warning is suppressed; being a
        // toggle, it hides the keyboard if it is already showing.
        @Suppress("DEPRECATION")
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
