/*
 * Text view that sets a regular or bold font from res fonts at construction. The choice follows
 * the fontWeight attribute or, when that is absent, whether the inherited typeface is bold.
 */
package com.talsazo.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import res.FontResources
import res.StyleableResources

class TextViewCustom : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initTypFace(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initTypFace(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initTypFace(attrs)
    }

    private fun initTypFace(attrs: AttributeSet?) {
        // In the layout editor the default typeface is kept and no font is loaded.
        if (isInEditMode) {
            return
        }
        val textViewAttributes = context.obtainStyledAttributes(
            attrs, StyleableResources.fontWeightAttrs
        )
        val fontWeight =
            FontWeight.getByValue(textViewAttributes.getInt(StyleableResources.fontWeight, -1))
        // Recycled right after reading, since only fontWeight is needed from it.
        textViewAttributes.recycle()
        when (fontWeight) {
            FontWeight.REGULAR, FontWeight.MEDIUM -> typeface =
                ResourcesCompat.getFont(context, FontResources.fontRegular)

            FontWeight.BOLD -> typeface = ResourcesCompat.getFont(context, FontResources.fontBold)
            // Unlike the sibling views, this one does not read textStyle directly; a bold typeface
            // set by the superclass from XML is what selects bold.
            null -> typeface = if (typeface != null && typeface.isBold) {
                ResourcesCompat.getFont(context, FontResources.fontBold)
            } else {
                ResourcesCompat.getFont(context, FontResources.fontRegular)
            }
        }
    }
}
