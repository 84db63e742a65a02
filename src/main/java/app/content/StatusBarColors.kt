/*
 * Derives colour shades and status bar styling from configured colours. A colour given as a hex
 * string or an Int is converted from sRGB to Oklab to Oklch. Its lightness and chroma are then
 * adjusted for the requested shade while the hue is kept, and the result is converted back to sRGB
 * hex. getFadeColor adds an alpha prefix to a hex string, and isDarkColor classifies a colour by
 * weighted luminance. setStatusBarColor uses that classification to pick light or dark icons
 * before it paints the bar and the edge-to-edge scrim.
 */
package app.content

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.di.ColorResources
import dev.kdrag0n.colorkt.conversion.ConversionGraph
import dev.kdrag0n.colorkt.conversion.UnsupportedConversionException
import dev.kdrag0n.colorkt.rgb.Srgb
import dev.kdrag0n.colorkt.ucs.lab.Oklab
import dev.kdrag0n.colorkt.ucs.lch.Oklch

object StatusBarColors {

    /** The object itself, under the name Java-style callers use. */
    val instance: StatusBarColors
        get() = this

    /**
     * A blank string falls back to white. Any other text must be a colour that Color.parseColor
     * accepts, or parseColor throws IllegalArgumentException.
     */
    fun String.getColorConfigHexString(
        shade: ColorShade
    ): String {
        var shadedColor = shadeColor(Color.parseColor(if (isBlank()) "#FFFFFF" else this), shade)
        // Converts the shaded Oklch back to sRGB; if no conversion path exists, it throws instead
        // of returning a default.
        val srgb = ConversionGraph.convert(shadedColor, Srgb::class) as Srgb?
            ?: throw UnsupportedConversionException("No conversion path from ${shadedColor::class} to ${Srgb::class}")
        return srgb.toHex()
    }

    /** The String extension above in the two-argument form most callers use. */
    @JvmName("getColorConfigHexStringOf")
    fun getColorConfigHexString(colorConfig: String, colorShade: ColorShade): String =
        colorConfig.getColorConfigHexString(colorShade)

    /**
     * Takes the same path as the String form, but starts from an Int colour that is already
     * parsed.
     */
    fun getColorConfigHexString(
        color: Int,
        context: Context,
        shade: ColorShade
    ) : String {
        var shadedColor = shadeColor(color, shade)
        val srgb = ConversionGraph.convert(shadedColor, Srgb::class) as Srgb?
            ?: throw UnsupportedConversionException("No conversion path from ${shadedColor::class} to ${Srgb::class}")
        return srgb.toHex()
    }

    /**
     * Lighter shades move lightness toward 1 by a fraction and scale chroma down; darker shades
     * scale both lightness and chroma down; hue never changes. With lightness 0.6 and chroma 0.15,
     * SHADE_100 gives 0.6 + 0.4 × 0.83 = 0.932 with chroma 0.0437, while SHADE_700 gives lightness
     * 0.455 with chroma 0.130.
     */
    private fun shadeColor(color: Int, shade: ColorShade) : Oklch {
        var hexColorSrgb = Srgb(color)
        var oklab = ConversionGraph.convert(hexColorSrgb, Oklab::class) as Oklab?
            ?: throw UnsupportedConversionException("No conversion path from ${hexColorSrgb::class} to ${Oklab::class}")
        var oklch = ConversionGraph.convert(oklab, Oklch::class) as Oklch?
            ?: throw UnsupportedConversionException("No conversion path from ${oklab::class} to ${Oklch::class}")

        // This when has no else branch and is used as a value, so every ColorShade constant needs
        // its own branch here.
        return when (shade) {
            ColorShade.SHADE_50 -> Oklch(
                lightness = oklch.lightness + (1 - oklch.lightness) * 0.9299999999999999,
                chroma = oklch.chroma * 0.10,
                hue = oklch.hue
            )

            ColorShade.SHADE_100 -> Oklch(
                lightness = oklch.lightness + (1 - oklch.lightness) * .83,
                chroma = oklch.chroma * 0.291,
                hue = oklch.hue
            )

            ColorShade.SHADE_200 -> Oklch(
                lightness = oklch.lightness + (1 - oklch.lightness) * .688,
                chroma = oklch.chroma * 0.526,
                hue = oklch.hue
            )

            ColorShade.SHADE_300 -> Oklch(
                lightness = oklch.lightness + (1 - oklch.lightness) * .502,
                chroma = oklch.chroma * 0.756,
                hue = oklch.hue
            )

            ColorShade.SHADE_400 -> Oklch(
                lightness = oklch.lightness + (1 - oklch.lightness) * .272,
                chroma = oklch.chroma * 0.931,
                hue = oklch.hue
            )

            // SHADE_500 is the input colour unchanged, and the lighter and darker shades are
            // measured from it.
            ColorShade.SHADE_500 -> oklch
            ColorShade.SHADE_600 -> Oklch(
                lightness = oklch.lightness * 0.875,
                chroma = oklch.chroma * 0.963,
                hue = oklch.hue
            )

            ColorShade.SHADE_700 -> Oklch(
                lightness = oklch.lightness * 0.758,
                chroma = oklch.chroma * 0.866,
                hue = oklch.hue
            )

            ColorShade.SHADE_800 -> Oklch(
                lightness = oklch.lightness * 0.65,
                chroma = oklch.chroma * 0.726,
                hue = oklch.hue
            )

            ColorShade.SHADE_900 -> Oklch(
                lightness = oklch.lightness * 0.55,
                chroma = oklch.chroma * 0.561,
                hue = oklch.hue
            )

            ColorShade.SHADE_925 -> Oklch(
                lightness = oklch.lightness * 0.458,
                chroma = oklch.chroma * 0.39,
                hue = oklch.hue
            )

            ColorShade.SHADE_950 -> Oklch(
                lightness = oklch.lightness * 0.375,
                chroma = oklch.chroma * 0.23,
                hue = oklch.hue
            )

            ColorShade.SHADE_975 -> Oklch(
                lightness = oklch.lightness * 0.3,
                chroma = oklch.chroma * 0.1,
                hue = oklch.hue
            )
        }
    }


    /**
     * Converts through the hex form, so the blank-to-white fallback and the same exceptions apply
     * here too.
     */
    fun String.getColorConfigIntColor(
        shade: ColorShade
    ): Int {

        return Color.parseColor(getColorConfigHexString(shade))
    }

    /**
     * Each percentage that is a multiple of 5 from 5 to 100 maps to a two-digit alpha, which is
     * placed after every '#'. For 50, "#1A73E8" becomes "#801A73E8". Any other percentage returns
     * the string unchanged.
     */
    fun getFadeColor(color: String, percentage: Int): String {
        var hexPercentage = ""
        when (percentage) {
            5 -> hexPercentage = "0D"
            10 -> hexPercentage = "1A"
            15 -> hexPercentage = "26"
            20 -> hexPercentage = "33"
            25 -> hexPercentage = "40"
            30 -> hexPercentage = "4D"
            35 -> hexPercentage = "59"
            40 -> hexPercentage = "66"
            45 -> hexPercentage = "73"
            50 -> hexPercentage = "80"
            55 -> hexPercentage = "8C"
            60 -> hexPercentage = "99"
            65 -> hexPercentage = "A6"
            70 -> hexPercentage = "B3"
            75 -> hexPercentage = "BF"
            80 -> hexPercentage = "CC"
            85 -> hexPercentage = "D9"
            90 -> hexPercentage = "E6"
            95 -> hexPercentage = "F2"
            100 -> hexPercentage = "FF"
        }
        if (hexPercentage.isNotEmpty()) {
            return color.replace("#", "#" + hexPercentage)
        }

        return color
    }

    /**
     * Weights red 0.299, green 0.587 and blue 0.114. Pure red gives 1 - 0.299 = 0.701 and counts
     * as dark, while a gray of 128 gives about 0.498 and counts as light.
     */
    fun isDarkColor(color: Int): Boolean {
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    /**
     * The colour comes from overrideColor first, then the header colour string if it is non-empty,
     * then the default resource. A non-empty string that is not a valid colour makes
     * Color.parseColor throw.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(
        activity: Activity,
        defaultHeaderBackgroundColor: String,
        overrideColor: Int? = null
    ) {
        val color =
            when {
                overrideColor != null -> overrideColor
                defaultHeaderBackgroundColor != "" ->
                    Color.parseColor(defaultHeaderBackgroundColor)
                else -> ContextCompat.getColor(activity, ColorResources.defaultStatusBarColor)
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A dark background clears the light-status-bar appearance so the icons draw light,
            // and the mask limits the change to that one flag. If insetsController is null, the
            // appearance is left as it is.
            if (isDarkColor(color)) {
                activity.window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                activity.window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            // Below API 30 the legacy flags are used, and unlike the branch above, the status bar
            // and navigation bar light flags are cleared or set together.
            if (isDarkColor(color)) {
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            } else {
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        activity.window.statusBarColor = color

        // The window paints statusBarColor only when it draws the system bar backgrounds, and this
        // flag turns that on.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Also colour the scrim view that applyEdgeToEdgeInsets places behind the status bar.
        activity.paintStatusBarScrim(color)
    }
}
