/*
 * Draws a rounded progress bar: a two-colour linear gradient fill with a border, over a rounded
 * solid background. init builds both drawables and wraps the fill in a ScaleDrawable, which is cut
 * horizontally by its level. It then puts both into the bar's current LayerDrawable under the
 * standard background and progress layer ids. The constructors call init with fixed sample values
 * only in the layout editor, so at runtime a caller must call init to apply colours.
 */
package com.talsazo.hrd.ui.main.play.detail.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ProgressBar
import kotlin.math.roundToInt

class GradientRoundedProgressBar : ProgressBar {

    companion object {
        /**
         * Top of the Drawable level range. At this level the ScaleDrawable draws its child at full
         * width, and at 0 it draws nothing.
         */
        val SCALE_DRAWABLE_MAX_SCALLING_LEVEL = 10000
    }

    constructor(context: Context) : super(context) {
        if (isInEditMode){
            init("#3D87FF", "#FAAF00", "#FFDF94", "#D5F7D6", 50)
        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode){
            init("#3D87FF", "#FAAF00", "#FFDF94", "#D5F7D6", 50)
        }
    }

    private fun createBackgroundDrawable(backgroundColorHex: String): GradientDrawable {
        // 20dp is turned into pixels for the screen density, so the corners look the same size on
        // every device.
        val borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics);
        val shape = GradientDrawable()
        shape.color = ColorStateList.valueOf(Color.parseColor(backgroundColorHex))
        shape.cornerRadius = borderRadius
        return shape
    }

    private fun createProgressBarDrawable(progressStartColorHex: String, progressEndColorHex: String, progressBorderColorHex: String): GradientDrawable {
        // The stroke width takes whole pixels, so the dp value is rounded.
        val borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, context.resources.displayMetrics).roundToInt()
        val borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics)
        val gd = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        gd.setStroke(borderWidth, Color.parseColor(progressBorderColorHex))
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        val colors = IntArray(2)
        colors[0] = Color.parseColor(progressStartColorHex)
        colors[1] = Color.parseColor(progressEndColorHex)
        gd.colors = colors
        gd.cornerRadius = borderRadius
        return gd
    }

    fun init(backgroundColorHex: String, progressStartColorHex: String, progressEndColorHex: String, progressBorderColorHex: String, progress: Int){
        // Reads progress as a percentage. For example, 50 gives 50 / 100 * 10000 = 5000, so the
        // fill covers half the width.
        val progressLevel = progress / 100f * SCALE_DRAWABLE_MAX_SCALLING_LEVEL
        // A width scale of 1 and a height scale of 0 shrink only the width with the level.
        // Gravity.START keeps the fill against the leading edge.
        val progressBarDrawable: Drawable = ScaleDrawable(
                createProgressBarDrawable(progressStartColorHex, progressEndColorHex, progressBorderColorHex),
                Gravity.START, 1f, 0f
        )
        progressBarDrawable.level = progressLevel.roundToInt()

        val backgroundDrawable = createBackgroundDrawable(backgroundColorHex)

        // The layers are swapped only when progressDrawable is a LayerDrawable. Otherwise both new
        // drawables go unused.
        val layerDrawable: LayerDrawable? = progressDrawable as? LayerDrawable?
        layerDrawable?.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
        layerDrawable?.setDrawableByLayerId(android.R.id.progress, progressBarDrawable)

        // Also stores the value on the ProgressBar itself, alongside the level set by hand above.
        setProgress(progress)
        invalidate();
    }
}
