/*
 * Watches only the finger lift on a TextView that uses this movement method. It finds the
 * character under the touch, and when a URLSpan covers that character its url goes to onLinkClick
 * and the event is consumed. Any other event, a lift on plain text, or a lift before the text has
 * a layout, is left to LinkMovementMethod.
 */
package com.talsazo.hrd.helper

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands a tapped link of the text to onLinkClick instead of opening it in a browser.
 */
abstract class SpannableClickable : LinkMovementMethod() {

    abstract fun onLinkClick(url: String)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
            // Moves the touch into layout coordinates: the padding is taken off and the scroll is
            // added back, so a scrolled text still finds the right line.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // An empty range at offset returns the spans that cover that character; only the first
            // one is used.
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                onLinkClick(link.url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
