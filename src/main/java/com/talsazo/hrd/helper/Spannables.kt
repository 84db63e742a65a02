package com.talsazo.hrd.helper

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Styled text built piece by piece: spannable { bold("Title") + normal(" : 3") }.
 * Each piece keeps the styles of the text it is given.
 */
fun spannable(build: () -> SpannableString): SpannableString = build()

fun normal(text: CharSequence): SpannableString = SpannableString(text)

fun bold(text: CharSequence): SpannableString = span(text, StyleSpan(Typeface.BOLD))

fun underline(text: CharSequence): SpannableString = span(text, UnderlineSpan())

fun color(color: Int, text: CharSequence): SpannableString = span(text, ForegroundColorSpan(color))

/**
 * Joins two pieces, each with its own styles.
 */
infix operator fun SpannableString.plus(other: CharSequence): SpannableString =
    SpannableString(TextUtils.concat(this, other))

private fun span(text: CharSequence, style: Any): SpannableString =
    SpannableString(text).apply { setSpan(style, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
