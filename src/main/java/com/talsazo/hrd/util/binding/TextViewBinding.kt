/*
 * Top-level data binding adapters that set a TextView's text, colour, background, paint flags,
 * ellipsizing and visibility from layout attributes. Each adapter acts only on the property it
 * names. Several of them map missing values to a dash placeholder.
 */
package com.talsazo.hrd.util.binding

import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("setHtmlText")
fun bindHtmlText(textView: TextView, htmlText: String) {
    textView.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
}

@BindingAdapter("setTextBackgroundResource")
fun bindTextBackgroundResId(textView: TextView, @DrawableRes drawableResource: Int) {
    textView.setBackgroundResource(drawableResource)
}

@BindingAdapter("setTextColorResId")
fun bindTextColorResId(textView: TextView, @ColorRes colorResource: Int) {
    textView.setTextColor(ContextCompat.getColor(textView.context, colorResource))
}

@BindingAdapter("setUnderline")
fun bindUnderline(textView: TextView, isUnderline: Boolean) {
    if (isUnderline)
        // OR sets the underline bit, and AND with its inverse clears only that bit, so other paint
        // flags such as strike-through stay unchanged.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    else
        textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

@BindingAdapter("setMiddleline")
fun bindMiddleline(textView: TextView, isMiddleLine: Boolean) {
    if (isMiddleLine)
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("textFromStringRes")
fun bindTextFromStringRes(textView: TextView, @StringRes textRes: Int) {
    // Ids of 0 or below are skipped, leaving the current text.
    if (textRes > 0) {
        textView.text = textView.context.getString(textRes)
    }
}

@BindingAdapter("textValueOrDashCmp")
fun bindTextValueWithDash(textView: TextView, textValue: String?) {
    // Null and empty both show "-", while a string of only spaces is kept as is.
    textView.text = textValue?.takeIf { it.isNotEmpty() } ?: "-"
}

@BindingAdapter("setEndEllipsize")
fun bindEndEllipsize(textView: TextView, isEllipsizeEnd: Boolean?) {
    // Null or false leaves any existing ellipsize setting unchanged, because it is never cleared
    // here.
    if (isEllipsizeEnd == true) {
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}

@BindingAdapter("textValueOrDashChart")
fun bindTextValueWithDashChart(textView: TextView, textValue: Float?) {
    // For example, 12.5f shows "12.5%", while null or 0f shows "-%".
    textView.text = if (textValue == null || textValue == 0f) "-%" else "$textValue%"
}

@BindingAdapter("visibleWithUrl")
fun bindTextVisibility(textView: TextView, value : String) {
    textView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
}
