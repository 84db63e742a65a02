/*
 * Hides the soft keyboard for the host activity's focused view; context is cast to Activity, so
 * the fragment must be attached.
 */
package com.talsazo.core.utils.extension

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    val inputMethodManager = (context as Activity).getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = (context as Activity).currentFocus
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}
