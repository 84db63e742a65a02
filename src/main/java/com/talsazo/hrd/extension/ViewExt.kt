package com.talsazo.hrd.extension

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ProgressBar

inline fun View.goneLayout() {
    visibility = View.GONE
    rootView.layoutParams.height = 0
}
inline fun View.gone() {
    this.visibility = View.GONE
}

inline fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun ProgressBar.setProgressColor(color: Int){
    // BlendModeColorFilter only exists from API 29. Older devices use the PorterDuff overload.
    // SRC_ATOP tints only the drawn pixels and keeps their alpha.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        indeterminateDrawable.colorFilter =
            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
