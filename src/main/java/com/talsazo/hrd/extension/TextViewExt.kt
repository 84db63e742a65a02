/*
 * Extensions for TextView: they turn phrases of the current text into clickable links, set the
 * tint of compound drawables, and show an exam status label from ExamUtils as the view's text and
 * colour. The link helper rebuilds the text as a SpannableString and installs LinkMovementMethod
 * so that taps reach the spans. The two exam helpers call the same getLabel, but only the result
 * variant switches colour based on the status.
 */
package com.talsazo.hrd.extension

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.util.ExamUtils

/**
 * Implement link behavior in String using clickable ClickableSpan from <T>links.
 * Set One or Multiple links at a time.
 * example:
 * ```
 *  tvSignUp.makeLinks(
 *          Pair(
 *              "Sign Up Here",
 *              View.OnClickListener { router.routeToSignUp() }
 *          )
 *      )
 *  ```
 */

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    // Each pair is handled on its own, so several phrases can become links in one call.
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Moves the selection to index 0 so the text that was tapped does not stay
                // highlighted before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Only the first occurrence of the phrase is linked, and the phrase must be present in the
        // current text. For example, "Sign Up Here" at index 10 gets a span from 10 to 22.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, ClickableSpans never receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * The support tint list property is restricted API, so the lint warning is suppressed here.
 */
@SuppressLint("RestrictedApi")
fun AppCompatTextView.setDrawableTint(colorStateList: ColorStateList?) {
    supportCompoundDrawablesTintList = colorStateList
}

fun TextView.setTextColorExamResultStatus(
    mDataManager: DataManager,
    countSubmit: Int,
    status: Int,
    is_allow_test: Boolean
) {
    val context = context
    val examResultStatusLabel =
        ExamUtils(context, mDataManager).getLabel(countSubmit, status, is_allow_test)

    text = examResultStatusLabel.label

    // Status 0 always uses the secondary_dark resource and ignores the label's colour. Every other
    // status parses the label's colour string, which must be something Color.parseColor accepts,
    // such as "#RRGGBB".
    if(status== 0){
        setTextColor(ContextCompat.getColor(context, R.color.secondary_dark))
    }else{
        setTextColor(Color.parseColor(examResultStatusLabel.color))
    }
}

fun TextView.setTextColorExamStatus(
    mDataManager: DataManager,
    countSubmit: Int,
    status: Int,
    is_allow_test: Boolean
) {
    val context = context
    val examStatusLabel =
        ExamUtils(context, mDataManager).getLabel(countSubmit, status, is_allow_test)

    text = examStatusLabel.label

    setTextColor(Color.parseColor(examStatusLabel.color))
}

fun TextView.setTextBackgroundExamStatus(
    mDataManager: DataManager,
    status: Int
){
    val background = background as GradientDrawable


}
