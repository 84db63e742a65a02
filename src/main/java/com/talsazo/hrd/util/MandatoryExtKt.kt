/*
 * Styles a mandatory badge from the config's blue semantic color: the label text uses shade 600,
 * while the container stroke and the image background both use shade 50. The label text comes from
 * the dictionary key "mandatory", so it follows the app's language.
 */
package com.talsazo.hrd.util

import app.content.ColorShade
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.google.android.material.imageview.ShapeableImageView

fun setViewMandatory(
    bgMandatory: ShapeableImageView,
    tvMandatory: TextViewCustom,
    viewMandatory: ConstraintLayout,
    pref: ConfigStore,
    dict: Dictionary,
) {
    // Each color is resolved from pref on every call, so a changed config shows on the next bind.
    tvMandatory.setTextColorExt(
        ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.BLUE),
            ColorShade.SHADE_600
        )
    )
    // Stroke and background share shade 50, so the border blends with the fill and only the shade
    // 600 text stands out.
    viewMandatory.setColorStrokeGradientDrawableExt(
        2,
        ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.BLUE),
            ColorShade.SHADE_50
        )
    )
    bgMandatory.setBackgroundColorExt(
        ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.BLUE),
            ColorShade.SHADE_50
        )
    )
    tvMandatory.text = dict.getDict("mandatory")

}
