/*
 * Declares the visual settings a confirm dialog reads: a background drawable, a semantic color
 * theme, and color shades for the title and the confirm button.
 */
package com.talsazo.hrd.custom.dialog

import app.config.SemanticColor
import com.talsazo.hrd.R
import app.content.ColorShade

sealed class CustomAlertConfirmStyle{
    abstract val background: Int
    abstract val theme: SemanticColor
    abstract val btnColor: ColorShade
    abstract val titleColor: ColorShade
    /**
     * Red-themed variant that uses shade 500 for both the title and the button.
     */
    object Alert : CustomAlertConfirmStyle(){
        override val background: Int
            get() = R.drawable.img_modal_bg

        override val theme: SemanticColor
            get() = SemanticColor.RED

        override val titleColor: ColorShade
            get() = ColorShade.SHADE_500

        override val btnColor: ColorShade
            get() = ColorShade.SHADE_500
    }
}
