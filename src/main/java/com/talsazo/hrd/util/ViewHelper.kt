package com.talsazo.hrd.util

import android.view.View

object ViewHelper {

    /**
     * Closes the keyboard that the view's window shows.
     */
    fun hideSoftKeyboard(view: View) {
        InputMethodUtils.hideSoftKeyboard(view.context, view)
    }
}
