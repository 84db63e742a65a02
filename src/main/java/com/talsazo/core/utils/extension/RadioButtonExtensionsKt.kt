/*
 * Tints a radio button's circle grey while unchecked and the given color while checked.
 */
package com.talsazo.core.utils.extension

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.widget.RadioButton

fun RadioButton.setCircleColor(color: Int) {
    buttonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(Color.GRAY, color
    ))
    // BlendMode needs API 29; older versions get the PorterDuff SRC_IN mode instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) buttonTintBlendMode = BlendMode.SRC_IN
    else buttonTintMode = PorterDuff.Mode.SRC_IN
    invalidate()
}
