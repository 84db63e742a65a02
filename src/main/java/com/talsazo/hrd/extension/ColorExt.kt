/*
 * Sets fill, stroke and tint colours on views, many of them by changing the view's existing
 * GradientDrawable background, with colours given as resource ids or as strings for
 * Color.parseColor. Helpers that use `as GradientDrawable` throw ClassCastException when the
 * background is any other drawable, while the `as?` helpers leave such a background untouched. The
 * stroke helpers set the stroke first and then the fill. When both colorBgInt and colorBGString
 * are given, the string is applied last and wins. Empty stroke colour strings fall back to white.
 */
package com.talsazo.hrd.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A trimmed, non-empty string is parsed, and an empty or invalid one uses defaultColorResId. Only
 * IllegalArgumentException is caught, which is what parseColor throws for bad input.
 */
fun View.setBackgroundColorGradientDrawableExt(
    color: String,
    @ColorRes defaultColorResId: Int = 2131099748
) {
    val mColor = try {
        if (color.trim().isNotEmpty()) {
            Color.parseColor(color.trim())
        } else {
            ContextCompat.getColor(context, defaultColorResId)
        }
    } catch (e: IllegalArgumentException) {
        ContextCompat.getColor(context, defaultColorResId)
    }

    (background as? GradientDrawable)?.apply {
        setColor(mColor)
    }
}

/**
 * alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 127. The alpha is set on the
 * drawable, so it fades the stroke as well as the fill.
 */
fun View.setBackgroundColorWithAlphaGradientDrawableExt(color: String, alpha: Float) {
    val mColor = try {
        if (color.trim().isNotEmpty()) {
            Color.parseColor(color.trim())
        } else {
            ContextCompat.getColor(context, 2131099748)
        }
    } catch (e: IllegalArgumentException) {
        ContextCompat.getColor(context, 2131099748)
    }

    (background as? GradientDrawable)?.apply {
        setColor(mColor) // Set the base color
        setAlpha((alpha.coerceIn(0f, 1f) * 255).toInt()) // Apply the alpha value separately
    }
}

/**
 * Draws a dashed stroke with 10 px dashes and 10 px gaps. color and colorBgInt are resource ids.
 * colorBGString is parsed untrimmed, so an empty or invalid string throws.
 */
fun View.setColorStrokeDotAndBackgroundColorExt(width: Int, color: Int, colorBgInt: Int? = null, colorBGString: String? = null) {
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setStroke(width, ContextCompat.getColor(context, color), 10f, 10f)
    colorBgInt?.apply {
        gradientDrawable.setColor(ContextCompat.getColor(context, this))
    }
    colorBGString?.apply {
        gradientDrawable.setColor(Color.parseColor(this))
    }
}

/**
 * Draws a solid stroke. Unlike the dashed form, an empty colorBGString is skipped and the current
 * fill is kept.
 */
fun View.setColorStrokeGradientDrawableExt(width: Int, color: Int, colorBgInt: Int? = null, colorBGString: String? = null) {
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setStroke(width, ContextCompat.getColor(context, color))
    colorBgInt?.apply {
        gradientDrawable.setColor(ContextCompat.getColor(context, this))
    }
    colorBGString?.apply {
        if (this.isNotEmpty()) {
            gradientDrawable.setColor(Color.parseColor(this))
        }
    }
}

/**
 * In this String overload of the dashed stroke, the colour is trimmed before parsing and an empty
 * string gives white.
 */
fun View.setColorStrokeDotAndBackgroundColorExt(width: Int, color: String, colorBgInt: Int? = null, colorBGString: String? = null) {
    val gradientDrawable = background as GradientDrawable
    if (color.isNotEmpty()) {
        gradientDrawable.setStroke(width, Color.parseColor(color.trim()), 10f, 10f)
    } else {
        gradientDrawable.setStroke(width, Color.parseColor("#FFFFFF"), 10f, 10f)
    }
    colorBgInt?.apply {
        gradientDrawable.setColor(ContextCompat.getColor(context, this))
    }
    colorBGString?.apply {
        gradientDrawable.setColor(Color.parseColor(this))
    }
}

fun View.setBackgroundColorGradientDrawableExt(color: Int) {
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setColor(ContextCompat.getColor(context, color))
}

fun View.setColorStrokeGradientDrawableExt(width: Int, color: String, colorBgInt: Int? = null, colorBGString: String? = null) {
    val gradientDrawable = background as GradientDrawable
    if (color.isNotEmpty()) {
        gradientDrawable.setStroke(width, Color.parseColor(color.trim()))
    } else {
        gradientDrawable.setStroke(width, Color.parseColor("#FFFFFF"))
    }
    colorBgInt?.apply {
        gradientDrawable.setColor(ContextCompat.getColor(context, this))
    }
    colorBGString?.apply {
        if (this.isNotEmpty()) {
            gradientDrawable.setColor(Color.parseColor(this))
        }
    }
}

/**
 * alpha is not clamped here. Callers keep it within 0..1 so that the scaled value stays within
 * 0..255.
 */
fun View.setBackgroundColorWithAlphaGradientDrawableExt(color: Int, alpha: Float) {
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setColor(ContextCompat.getColor(context, color))
    gradientDrawable.alpha = (alpha * 255).toInt()
}

/**
 * Masking with 0x00FFFFFF drops the alpha byte, and %06x pads the result to six lowercase hex
 * digits. Opaque red 0xFFFF0000 therefore becomes "#ff0000", and any transparency is lost.
 */
fun Context.getColorResourceAsHexColor(@ColorRes colorResId: Int): String {
    val resourceColor = ContextCompat.getColor(this, colorResId)
    val hexColor = "%06x".format(resourceColor and 0x00FFFFFF)
    return "#$hexColor"
}

/**
 * A ColorStateList is used as is, a String is parsed, and an Int is treated as a colour resource
 * id. Any other type, or any error thrown, gives red.
 */
fun View.setBackgroundTintListExt(color: Any) {
    backgroundTintList = try {
        when (color) {
            is ColorStateList -> color
            is String -> ColorStateList.valueOf(Color.parseColor(color))
            is Int -> ColorStateList.valueOf(ContextCompat.getColor(context, color))
            else -> ColorStateList.valueOf(Color.RED)
        }
    } catch (exception: Throwable) {
        ColorStateList.valueOf(Color.RED)
    }
}

fun View.setBackgroundColorExt(color: Any) {
    // A String is parsed and an Int is a colour resource id. Any other type or any failure gives
    // red, as in setBackgroundTintListExt.
    setBackgroundColor(
        try {
            when (color) {
                is String -> Color.parseColor(color)
                is Int -> ContextCompat.getColor(context, color)
                else -> Color.RED
            }
        } catch (exception: Throwable) {
            Color.RED
        }
    )
}

/**
 * An empty or invalid string throws here, unlike the other stroke setters, which fall back to
 * white.
 */
fun View.setColorStrokeDotGradientDrawableExt(width: Int, color: String) {
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setStroke(width, Color.parseColor(color.trim()), 10f, 10f)
}

/**
 * setAlphaComponent puts alpha into the fill colour only, so the stroke stays opaque. For example,
 * 0.5 gives a fill alpha of 127.
 */
fun View.setColorStrokeGradientDrawableAlphaBGExt(width: Int, color: String, colorBGString: String? = null, alpha: Float) {
    val gradientDrawable = background as GradientDrawable
    if (color.isNotEmpty()) {
        gradientDrawable.setStroke(width, Color.parseColor(color.trim()))
    } else {
        gradientDrawable.setStroke(width, Color.parseColor("#FFFFFF"))
    }
    colorBGString?.apply {
        if (this.isNotEmpty()) {
            val bgColor = Color.parseColor(this)
            val updatedColor = ColorUtils.setAlphaComponent(bgColor, (alpha * 255).toInt())
            gradientDrawable.setColor(updatedColor)
        }
    }
}

/**
 * A colour without "#" gets one added in front, so "FF0000" and "#FF0000" both work. An empty
 * string gives white.
 */
fun CardView.setTextColorExt(color: String) {
    if (color.isNotEmpty() && color.contains("#").not()) {
        setCardBackgroundColor(Color.parseColor("#$color"))
    } else if (color.isNotEmpty()) {
        setCardBackgroundColor(Color.parseColor(color))
    } else {
        setCardBackgroundColor(Color.parseColor("#FFFFFF"))
    }
}

/**
 * Index 0 is the unchecked state and index 1 the checked state. The track uses a fixed resource
 * colour when the switch is off and the given colour when it is on. The thumb is opaque white in
 * both states. Here color is an ARGB value, not a resource id.
 */
fun SwitchCompat.setTintColorExt(color: Int) {
    val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
    val trackColors = intArrayOf((ContextCompat.getColor(context, 2131099915)), color)
    val thumbColors = intArrayOf((0xffffffff).toInt(),
        (0xffffffff).toInt())
    DrawableCompat.setTintList(trackDrawable, ColorStateList(states, trackColors))
    DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, thumbColors))
}
