package com.talsazo.hrd.extension

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Runs afterTextChanged each time the text has changed.
 */
fun TextView.setTextWatcherAfterTextChanged(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)
    })
}

/**
 * Runs onTextChanged with the new text, where it changed, and how many characters were replaced
 * by how many.
 */
fun TextView.setTextWatcherOnTextChanged(onTextChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            onTextChanged.invoke(s, start, before, count)
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * Tints the image in enableColor while the field holds text, in disableColor while it is empty.
 */
fun TextView.setImageViewColorWhenTextNotEmpty(disableColor: String, enableColor: String, imageView: ImageView) {
    setTextWatcherAfterTextChanged {
        imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(if (it.isNullOrEmpty()) disableColor else enableColor))
    }
}

/**
 * Tints the view's background in enableColor while the field holds text, in disableColor while it
 * is empty.
 */
fun TextView.setTextViewColorWhenTextNotEmpty(disableColor: String, enableColor: String, view: View) {
    setTextWatcherAfterTextChanged {
        view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (it.isNullOrEmpty()) disableColor else enableColor))
    }
}

/**
 * The text in the given color, and bold when isBold is set.
 */
fun String.toSpannable(isBold: Boolean = false, color: Int): SpannableString =
    SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
