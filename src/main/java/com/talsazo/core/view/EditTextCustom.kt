/*
 * Edit text that swaps in an asset font chosen from XML, once at construction. fontWeight regular,
 * medium or bold selects that font outright. Without it, a BOLD bit in android:textStyle or in the
 * inherited typeface selects bold, and otherwise medium is used.
 */
package com.talsazo.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import res.StringResources
import res.StyleableResources

class EditTextCustom : AppCompatEditText {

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
        // attrs may be null from the single-argument constructor; the lookup then yields only
        // defaults.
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
            // Single-entry array, so the value sits at index 0; a missing value means NORMAL.
            typefaceValue = textStyleAttributes.getInt(0, Typeface.NORMAL)
            textStyleAttributes.recycle()
        }
        var fontName = context.getString(StringResources.fontMedium)
        typeface?.let {
            val typefaceBold = Typeface.BOLD
            // Bitwise test: with BOLD = 1, a style of BOLD_ITALIC (3) gives 3 and 1 = 1, so it is
            // bold.
            val isBold = typeface.style and typefaceBold == typefaceBold ||
                    typefaceValue and typefaceBold == typefaceBold
            if (isBold) {
                fontName = context.getString(StringResources.fontBold)
            }
        }
        // getByValue turns the -1 default into null, which lands in else and keeps the
        // textStyle-based name.
        when (fontWeight) {
            FontWeight.REGULAR -> fontName = context.getString(StringResources.fontRegular)
            FontWeight.MEDIUM -> fontName = context.getString(StringResources.fontMedium)
            FontWeight.BOLD -> fontName = context.getString(StringResources.fontBold)
            else -> {}
        }

        textViewAttributes.recycle()

        // Loads the file named by the string resource from the app's assets.
        typeface = Typeface.createFromAsset(context.assets, fontName)
    }

    override fun setIncludeFontPadding(includepad: Boolean) {
        super.setIncludeFontPadding(includepad)
    }
}
