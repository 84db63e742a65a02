/*
 * Material text input field that sets its typeface from res fonts at construction and reports
 * selection changes to one optional listener. The font comes from fontWeight when that attribute
 * is set. Otherwise it comes from bold in android:textStyle or in the inherited typeface. The
 * listener is attached later through doOnSelectionChanged.
 */
package com.talsazo.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import res.FontResources
import res.StyleableResources

class TextInputEditTextCustom : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        applyCustomFont(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyCustomFont(attrs)
    }

    constructor(context: Context) : super(context) {
        applyCustomFont(null)
    }

    private fun applyCustomFont(attrs: AttributeSet?) {
        // Null attrs from the context-only constructor still return a usable array of defaults.
        val textViewAttributes = context.obtainStyledAttributes(
            attrs, StyleableResources.fontWeightAttrs
        )
        //Get FontWeight value
        val fontWeight =
            FontWeight.getByValue(textViewAttributes.getInt(StyleableResources.fontWeight, -1))
        //Get textStyle value
        var typefaceValue = Typeface.NORMAL
        if (attrs != null) {
            val textViewStyleAttr = intArrayOf(android.R.attr.textStyle)
            val textStyleAttributes =
                context.obtainStyledAttributes(attrs, textViewStyleAttr)
            // Only textStyle was requested, so it is at index 0; an absent value keeps NORMAL.
            typefaceValue = textStyleAttributes.getInt(0, Typeface.NORMAL)
            textStyleAttributes.recycle()
        }
        var fontId = resources.getFont(FontResources.fontRegular)
        typeface?.let {
            val typefaceBold = Typeface.BOLD
            // BOLD is bit 1, so BOLD_ITALIC (3) still counts as bold.
            val isBold = typeface.style and typefaceBold == typefaceBold ||
                    typefaceValue and typefaceBold == typefaceBold
            fontId = if (isBold) {
                resources.getFont(FontResources.fontBold)
            } else {
                resources.getFont(FontResources.fontRegular)
            }
        }
        // A missing attribute reads as -1, which getByValue maps to null, leaving the textStyle
        // result in place.
        when (fontWeight) {
            FontWeight.REGULAR -> fontId = resources.getFont(FontResources.fontRegular)
            FontWeight.MEDIUM -> fontId = resources.getFont(FontResources.fontRegular)
            FontWeight.BOLD -> fontId = resources.getFont(FontResources.fontBold)
            else -> {}
        }

        textViewAttributes.recycle()

        typeface = fontId
    }


    /**
     * Holds at most one callback; each doOnSelectionChanged call replaces the previous one.
     */
    private var selectionListener: ((selStart: Int, selEnd: Int) -> Unit)? = null

    fun doOnSelectionChanged(listener: (selStart: Int, selEnd: Int) -> Unit) {
        this.selectionListener = listener
    }

    /**
     * Runs the framework update first, then notifies. Before a listener is set, it only makes the
     * super call.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListener?.invoke(selStart, selEnd)
    }

    override fun setIncludeFontPadding(includepad: Boolean) {
        super.setIncludeFontPadding(includepad)
    }
}
