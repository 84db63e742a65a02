package com.talsazo.core.utils.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import font.FontType

/**
 * Sets [span] on the characters start until end of the text shown. Editable text (an EditText)
 * takes the span in place, so typing goes on; any other text is replaced by a spannable copy.
 * A range outside the text does nothing.
 */
private fun TextView.setPartialSpan(start: Int, end: Int, span: Any) {
    val current = text ?: return
    if (start < 0 || end > current.length || start >= end) return
    if (current is Spannable) {
        current.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        text = SpannableString(current).apply {
            setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** The first occurrence of [part] in the text shown (case ignored), as a start..end pair. */
private fun TextView.rangeOf(part: String): Pair<Int, Int>? {
    if (part.isEmpty()) return null
    val start = text?.indexOf(part, ignoreCase = true) ?: -1
    return if (start < 0) null else start to start + part.length
}

fun TextView.setPartialFont(start: Int, end: Int, @FontRes fontRes: Int) {
    val typeface = ResourcesCompat.getFont(context, fontRes) ?: return
    setPartialSpan(start, end, TypefaceSpan(typeface))
}

/** Sets the first occurrence of [part] in the text shown in [fontRes], bold by default. */
fun TextView.setPartialFont(part: String, @FontRes fontRes: Int = FontType.BOLD.fontRes) {
    rangeOf(part)?.let { (start, end) -> setPartialFont(start, end, fontRes) }
}

fun TextView.setPartialFont(part: String, fontType: FontType) = setPartialFont(part, fontType.fontRes)

fun TextView.setPartialTextColor(start: Int, end: Int, @ColorInt color: Int) =
    setPartialSpan(start, end, ForegroundColorSpan(color))

/** Colours the first occurrence of [part] in the text shown. */
fun TextView.setPartialTextColor(part: String, @ColorInt color: Int) {
    rangeOf(part)?.let { (start, end) -> setPartialTextColor(start, end, color) }
}
