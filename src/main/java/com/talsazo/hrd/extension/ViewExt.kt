/*
 * One-line visibility helpers for single views and for varargs of views. There is also a colour
 * setter for a ProgressBar's indeterminate drawable and a helper that loads an image from a
 * drawable resource.
 */
package com.talsazo.hrd.extension

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

inline fun View.goneLayout() {
    visibility = View.GONE
    // Setting the height to 0 also collapses the view's space. This only happens when layout
    // params are already set.
    layoutParams?.height = 0
}
inline fun View.gone() {
    this.visibility = View.GONE
}

inline fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * The same as calling gone() and visible() on each view.
 */
fun gone(vararg views: View) {
    // With no views passed, nothing happens.
    views.forEach { it.visibility = View.GONE }
}

fun visible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun ProgressBar.setProgressColor(color: Int){
    // From API 29 a BlendModeColorFilter is used, and older versions use the PorterDuff overload.
    // Both versions tint only the indeterminate drawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        indeterminateDrawable.colorFilter =
            BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun ImageView.setImageDrawableExt(@DrawableRes drawableRes: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
}
