/*
 * Button that replaces its typeface with a font loaded from assets, chosen once from XML during
 * construction. The custom fontWeight attribute wins when it is set. Otherwise bold in
 * android:textStyle or in the inherited typeface picks the bold font, and anything else picks the
 * medium one.
 */
package com.talsazo.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import res.StringResources
import res.StyleableResources

class ButtonCustom : AppCompatButton {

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
        // Also works with null attrs, so the context-only constructor still reaches the defaults
        // below.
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
            // Index 0 because the array holds only textStyle; an absent value keeps NORMAL.
            typefaceValue = textStyleAttributes.getInt(0, Typeface.NORMAL)
            textStyleAttributes.recycle()
        }
        var fontName = context.getString(StringResources.fontMedium)
        typeface?.let {
            val typefaceBold = Typeface.BOLD
            // The BOLD bit in either the superclass typeface or the XML textStyle counts. For
            // example, BOLD_ITALIC is 3, and 3 and 1 gives 1, so it counts as bold.
            val isBold = typeface.style and typefaceBold == typefaceBold ||
                    typefaceValue and typefaceBold == typefaceBold
            if (isBold) {
                fontName = context.getString(StringResources.fontBold)
            }
        }
        // The -1 default maps to null, so without fontWeight the else branch keeps the earlier
        // choice.
        when (fontWeight) {
            FontWeight.REGULAR -> fontName = context.getString(StringResources.fontRegular)
            FontWeight.MEDIUM -> fontName = context.getString(StringResources.fontMedium)
            FontWeight.BOLD -> fontName = context.getString(StringResources.fontBold)
            else -> {}
        }

        textViewAttributes.recycle()

        // The string resource value is used as the asset path.
        typeface = Typeface.createFromAsset(context.assets, fontName)
    }

    override fun setIncludeFontPadding(includepad: Boolean) {
        super.setIncludeFontPadding(includepad)
    }
}
