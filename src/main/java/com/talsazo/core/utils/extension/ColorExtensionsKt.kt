/*
 * Extension functions that apply colors to Android views, given either a color resource id or a
 * color string. Most setters pass the lookup through tryToGetColor, so a failed resource lookup or
 * an unparseable string falls back to white instead of throwing. setImageTintListResExt, both
 * GradientDrawable stroke setters and setTabTextColorExt call ContextCompat.getColor or
 * Color.parseColor directly, so their failures reach the caller. The private resolvers and parsers
 * are the lambdas handed to tryToGetColor, and all but parseTextColor only delegate to
 * ContextCompat.getColor or Color.parseColor.
 */
package com.talsazo.core.utils.extension

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

/**
 * Unlike setImageTintListExt(Int), this resolves without tryToGetColor, so a bad resource id
 * throws instead of giving white.
 */
fun ImageView.setImageTintListResExt(@ColorRes colorRes: Int) {
    // ColorStateList.valueOf gives the same tint for every view state.
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

/**
 * A resource that cannot be resolved gives a white background instead of an exception.
 */
fun View.setBackgroundColorExt(@ColorRes colorRes: Int) {
    setBackgroundColor(tryToGetColor {
        resolveBackgroundColorRes(colorRes)
    })
}

/**
 * The string goes straight to Color.parseColor, so it needs its leading '#', as in "#FF0000". An
 * empty or malformed string gives white.
 */
fun View.setBackgroundColorExt(color: String) {
    setBackgroundColor(tryToGetColor {
        parseBackgroundColor(color)
    })
}

/**
 * Replaces any per-state background tint with one color, or with white if the lookup fails.
 */
fun View.setBackgroundTintListExt(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(tryToGetColor {
        resolveBackgroundTintRes(colorRes)
    })
}

fun View.setBackgroundTintListExt(color: String) {
    backgroundTintList = ColorStateList.valueOf(tryToGetColor {
        parseBackgroundTintColor(color)
    })
}

fun CheckBox.setButtonTintListExt(@ColorRes colorRes: Int) {
    buttonTintList = ColorStateList.valueOf(tryToGetColor {
        resolveButtonTintRes(colorRes)
    })
}

fun CheckBox.setButtonTintListExt(color: String) {
    buttonTintList = ColorStateList.valueOf(tryToGetColor {
        parseButtonTintColor(color)
    })
}

fun ImageView.setImageTintListExt(color: String) {
    imageTintList = ColorStateList.valueOf(tryToGetColor {
        parseImageTintColor(color)
    })
}

fun ImageView.setImageTintListExt(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(tryToGetColor {
        resolveImageTintRes(colorRes)
    })
}

/**
 * Unlike the other string setters, a missing '#' is added and an empty string gives white (see
 * parseTextColor).
 */
fun TextView.setTextColorExt(color: String) {
    setTextColor(tryToGetColor {
        parseTextColor(color)
    })
}

fun TextView.setTextColorExt(@ColorRes colorRes: Int) {
    setTextColor(tryToGetColor {
        resolveTextColorRes(colorRes)
    })
}

fun RadioButton.setButtonTintListExt(@ColorRes colorRes: Int) {
    buttonTintList = ColorStateList.valueOf(tryToGetColor {
        resolveRadioButtonTintRes(colorRes)
    })
}

fun RadioButton.setButtonTintListExt(color: String) {
    buttonTintList = ColorStateList.valueOf(tryToGetColor {
        parseRadioButtonTintColor(color)
    })
}

/**
 * The view's background must already be a GradientDrawable, or the cast below throws
 * ClassCastException. Nothing here is wrapped in tryToGetColor, so a malformed color string
 * throws.
 */
fun View.setColorStrokeGradientDrawableExt(
    strokeWidth: Int,
    color: String,
    bgColor: Int? = null,
    bgColorString: String? = null
) {
    val gradientDrawable = (this.background as GradientDrawable)
    // An empty stroke color gives a white stroke. A non-empty string is parsed as it is.
    if (color.isNotEmpty()) {
        gradientDrawable.setStroke(
            strokeWidth,
            Color.parseColor(color)
        )
    } else {
        gradientDrawable.setStroke(
            strokeWidth,
            Color.parseColor("#FFFFFF")
        )
    }

    // bgColor is resolved as a color resource id, not used as a ready color int.
    bgColor?.let {
        gradientDrawable.setColor(ContextCompat.getColor(context, it))
    }

    // When both bgColor and bgColorString are given, this runs second, so the string color is the
    // fill that remains.
    bgColorString?.let {
        gradientDrawable.setColor(
            Color.parseColor(it)
        )
    }
}

/**
 * Same as the string variant, but the stroke comes from a resource. A bad id throws here.
 */
fun View.setColorStrokeGradientDrawableExt(
    strokeWidth: Int,
    @ColorRes strokeColorRes: Int,
    bgColor: Int? = null,
    bgColorString: String? = null
) {
    val gradientDrawable = (this.background as GradientDrawable)
    gradientDrawable.setStroke(
        strokeWidth,
        ContextCompat.getColor(context, strokeColorRes)
    )
    bgColor?.let {
        gradientDrawable.setColor(ContextCompat.getColor(context, it))
    }
    bgColorString?.let {
        gradientDrawable.setColor(
            Color.parseColor(it)
        )
    }
}

/**
 * Each null or empty argument is replaced by white on its own. For example, ("#FF0000", null)
 * passes red and white. Non-empty strings are parsed without a fallback, so a malformed one
 * throws.
 */
fun TabLayout.setTabTextColorExt(activeColor: String?, unactiveColor: String?) {
    when {
        activeColor.isNullOrEmpty() && unactiveColor.isNullOrEmpty() -> {
            setTabTextColors(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF")
            )
        }
        !activeColor.isNullOrEmpty() && unactiveColor.isNullOrEmpty() -> {
            setTabTextColors(
                Color.parseColor(activeColor),
                Color.parseColor("#FFFFFF")
            )
        }
        activeColor.isNullOrEmpty() && !unactiveColor.isNullOrEmpty() -> {
            setTabTextColors(
                Color.parseColor("#FFFFFF"),
                Color.parseColor(unactiveColor)
            )
        }
        else -> {
            // Reached only when both strings are non-empty, so both are non-null here.
            setTabTextColors(
                Color.parseColor(activeColor),
                Color.parseColor(unactiveColor)
            )
        }
    }
}

/**
 * Any exception while parsing, including one for a missing value, leaves a white indicator.
 */
fun TabLayout.setSelectedTabIndicatorColorExt(color: String?) {
    val selectedIndicatorColor = tryToGetColor {
        parseTabIndicatorColor(color)
    }
    setSelectedTabIndicatorColor(selectedIndicatorColor)
}


/**
 * Color resolvers, each called through tryToGetColor()
 */
private fun View.resolveBackgroundColorRes(
    @ColorRes colorRes: Int
): Int {
    // Each resolver only looks up the resource in the view's context. Its exceptions are left for
    // tryToGetColor to catch.
    return ContextCompat.getColor(context, colorRes)
}

private fun View.resolveBackgroundTintRes(
    @ColorRes colorRes: Int
): Int {
    return ContextCompat.getColor(context, colorRes)
}

private fun CheckBox.resolveButtonTintRes(
    @ColorRes colorRes: Int
): Int {
    return ContextCompat.getColor(context, colorRes)
}

private fun RadioButton.resolveRadioButtonTintRes(
    @ColorRes colorRes: Int
): Int {
    return ContextCompat.getColor(context, colorRes)
}

private fun ImageView.resolveImageTintRes(
    @ColorRes colorRes: Int
): Int {
    return ContextCompat.getColor(context, colorRes)
}

private fun TextView.resolveTextColorRes(
    @ColorRes colorRes: Int
): Int {
    return ContextCompat.getColor(context, colorRes)
}

/**
 * Each parser only delegates to Color.parseColor and leaves its exceptions to tryToGetColor.
 */
private fun parseBackgroundColor(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

private fun parseBackgroundTintColor(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

private fun parseButtonTintColor(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

private fun parseRadioButtonTintColor(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

private fun parseImageTintColor(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

/**
 * "FF0000" becomes "#FF0000", "#FF0000" is used as it is, and "" gives white. The check is
 * contains, not startsWith, so "FF#00" is passed unchanged and throws, which tryToGetColor turns
 * into white.
 */
private fun parseTextColor(hexColor: String): Int = when {
    hexColor.isNotEmpty() && !hexColor.contains("#") -> Color.parseColor("#$hexColor")
    hexColor.isNotEmpty() && hexColor.contains("#") -> Color.parseColor(hexColor)
    else -> Color.parseColor("#FFFFFF")
}

/**
 * Takes a nullable string because setSelectedTabIndicatorColorExt passes its argument through
 * unchecked.
 */
private fun parseTabIndicatorColor(color: String?): Int {
    return Color.parseColor(color)
}


/**
 * Runs parseAction, falling back to white if it throws
 */
fun tryToGetColor(parseAction: () -> Int): Int {
    // Catching Throwable means any failure in parseAction, not only a parse error, results in
    // opaque white.
    return try {
        parseAction.invoke()
    } catch (t: Throwable) {
        Color.parseColor("#FFFFFF")
    }
}
