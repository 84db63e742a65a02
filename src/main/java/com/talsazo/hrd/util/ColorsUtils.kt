/*
 * Derives lighter and darker variants of configured hex colors and applies colors to drawables,
 * editor buttons and the status bar. Shading converts a color from sRGB to Oklab and then to
 * Oklch, scales lightness and chroma per ColorShade while keeping hue, and encodes the result back
 * as an sRGB hex string. The drawable helpers and progressStatus all build on that path. Other
 * helpers map content-type codes and label names to DataManager colors, prepend alpha bytes to hex
 * strings, and pick light or dark status bar icons using the same luminance test as isDarkColor.
 * The object holds no state.
 */
package com.talsazo.hrd.util

import app.content.ColorShade
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.paintStatusBarScrim
import dev.kdrag0n.colorkt.conversion.ConversionGraph
import dev.kdrag0n.colorkt.rgb.Srgb
import dev.kdrag0n.colorkt.ucs.lab.Oklab
import dev.kdrag0n.colorkt.ucs.lch.Oklch
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.extension.setBackgroundTintListExt
import dev.kdrag0n.colorkt.conversion.UnsupportedConversionException
import androidx.appcompat.content.res.AppCompatResources

object ColorsUtils {
    /**
     * A blank string is replaced with white before parsing, so an empty config yields a shade of
     * white. A non-blank string that Color.parseColor cannot read throws IllegalArgumentException.
     * With SHADE_500 the input comes back unchanged, re-encoded by Srgb.toHex.
     */
    fun String.getColorConfigHexString(
        shade: ColorShade
    ): String {
        val newColor = setNewColorOklchByShade(Color.parseColor(this.ifBlank { "#FFFFFF" }), shade)
        // ConversionGraph.convert returns null when it has no path between the types; the nullable
        // cast plus elvis turns that into an UnsupportedConversionException instead of a null
        // result.
        val srgb = ConversionGraph.convert(newColor, Srgb::class) as Srgb?
            ?: throw UnsupportedConversionException("No conversion path from ${newColor::class} to ${Srgb::class}")
        return srgb.toHex()
    }

    /** The String extension above in the two-argument form most callers use. */
    @JvmName("getColorConfigHexStringOf")
    fun getColorConfigHexString(colorConfig: String, colorShade: ColorShade): String =
        colorConfig.getColorConfigHexString(colorShade)

    /** The Int extension below in the plain form its callers use. */
    @JvmName("getColorConfigHexStringOf")
    fun getColorConfigHexString(color: Int, context: Context, shade: ColorShade): String =
        color.getColorConfigHexString(context, shade)

    /** The String extension below in the two-argument form its callers use. */
    @JvmName("getColorConfigIntColorOf")
    fun getColorConfigIntColor(colorConfig: String, colorShade: ColorShade): Int =
        colorConfig.getColorConfigIntColor(colorShade)

    /**
     * Follows the same shading path as the String form, but starts from a color int, so the
     * blank-to-white fallback does not apply.
     */
    fun Int.getColorConfigHexString(
        context: Context,
        shade: ColorShade
    ): String {
        val newColor = setNewColorOklchByShade(this, shade)
        val srgb = ConversionGraph.convert(newColor, Srgb::class) as Srgb?
            ?: throw UnsupportedConversionException("No conversion path from ${newColor::class} to ${Srgb::class}")
        return srgb.toHex()
    }

    /**
     * Round-trips through the hex form: the color is shaded, encoded as hex, then parsed back into
     * a color int by Color.parseColor.
     */
    fun String.getColorConfigIntColor(
        shade: ColorShade
    ): Int {
        return Color.parseColor(
            this.getColorConfigHexString(
                shade
            )
        )
    }

    /**
     * The icon must be a layer-list drawable, or the cast throws ClassCastException, and it must
     * define layers with ids shift_70 and shift_70_2. The bottom color goes to shift_70 and the
     * top color to shift_70_2; each string must be parseable by Color.parseColor.
     */
    fun set2ColorDrawable(
        context: Context,
        icon: Int,
        colorTop: String,
        colorBottom: String
    ): Drawable {
        val layerDrawable: LayerDrawable =
            AppCompatResources.getDrawable(context, icon) as LayerDrawable

        layerDrawable.findDrawableByLayerId(R.id.shift_70).apply {
            setTint(Color.parseColor(colorBottom))
            invalidateSelf()
        }

        // invalidateSelf after each setTint makes the layer redraw with its new tint.
        layerDrawable.findDrawableByLayerId(R.id.shift_70_2).apply {
            setTint(Color.parseColor(colorTop))
            invalidateSelf()
        }

        return layerDrawable
    }


    /**
     * Uses one base color for both layers: the bottom layer gets the color as given, and the top
     * layer gets its SHADE_200 variant, which is lighter and less saturated.
     */
    fun set2ColorDrawable(
        context: Context,
        icon: Int,
        color: String
    ): Drawable {
        val layerDrawable: LayerDrawable =
            AppCompatResources.getDrawable(context, icon) as LayerDrawable

        layerDrawable.findDrawableByLayerId(R.id.shift_70).apply {
            setTint(Color.parseColor(color))
            invalidateSelf()
        }

        layerDrawable.findDrawableByLayerId(R.id.shift_70_2).apply {
            setTint(Color.parseColor(color.getColorConfigHexString(ColorShade.SHADE_200)))
            invalidateSelf()
        }

        return layerDrawable
    }

    /**
     * Both layers are derived from the same base: the bottom gets SHADE_100 and the top gets
     * SHADE_300, so the input color itself is never drawn.
     */
    fun set2ColorDrawable100_300(
        context: Context,
        icon: Int,
        color: String
    ): Drawable {
        val layerDrawable: LayerDrawable =
            AppCompatResources.getDrawable(context, icon) as LayerDrawable
        layerDrawable.findDrawableByLayerId(R.id.shift_70).apply {
            setTint(Color.parseColor(color.getColorConfigHexString(ColorShade.SHADE_100)))
            invalidateSelf()
        }
        layerDrawable.findDrawableByLayerId(R.id.shift_70_2).apply {
            setTint(Color.parseColor(color.getColorConfigHexString(ColorShade.SHADE_300)))
            invalidateSelf()
        }

        return layerDrawable
    }

    /**
     * Each active formatting button gets the same grey #d7d8d9, and each inactive one has its
     * background removed. Bold and bullet use the comment_editor_item shape tinted grey, underline
     * uses the bordered shape, and italic and number get a flat background color with no shape.
     */
    fun setDiscussionColorStyleEditor(
        isBold: Boolean,
        isItalic: Boolean,
        isUnderline: Boolean,
        isBullet: Boolean,
        isNumber: Boolean,
        btnBold: LinearLayout,
        btnItalic: LinearLayout,
        btnUnderline: LinearLayout,
        btnBullet: LinearLayout,
        btnNumber: LinearLayout
    ) {
        if (isBold) {
            btnBold.setBackgroundResource(R.drawable.comment_editor_item)
            btnBold.setBackgroundTintListExt("#d7d8d9")
        } else {
            // Resource id 0 clears the background entirely rather than tinting it transparent.
            btnBold.setBackgroundResource(0)
        }
        if (isItalic) {
            btnItalic.setBackgroundColorExt("#d7d8d9")
        } else {
            btnItalic.setBackgroundResource(0)
        }
        if (isUnderline) {
            btnUnderline.setBackgroundResource(R.drawable.comment_editor_item_border)
            btnUnderline.setBackgroundTintListExt("#d7d8d9")
        } else {
            btnUnderline.setBackgroundResource(0)

        }
        if (isBullet) {
            btnBullet.setBackgroundResource(R.drawable.comment_editor_item)
            btnBullet.setBackgroundTintListExt("#d7d8d9")
        } else {
            btnBullet.setBackgroundResource(0)
        }
        if (isNumber) {
            btnNumber.setBackgroundColorExt("#d7d8d9")
        } else {
            btnNumber.setBackgroundResource(0)
        }
    }


    /**
     * The post button is disabled when the text is empty or longer than countLimit; a length
     * exactly equal to countLimit still enables it. The disabled state shows the primary color at
     * 50 percent alpha, for example #1E88E5 becomes #801E88E5 through getFadeColor.
     */
    fun setDiscussionColorButtonPost(
        length: Int,
        countLimit: Int,
        btnPost: View,
        mDataManager: DataManager
    ) {
        if (length == 0 || length > countLimit) {
            btnPost.setBackgroundTintListExt(
                getFadeColor(
                    mDataManager.primaryColor,
                    50
                )
            )
            btnPost.isEnabled = false
        } else {
            btnPost.setBackgroundTintListExt(mDataManager.primaryColor)
            btnPost.isEnabled = true
        }
    }

    fun setStatusBarColor(
        activity: Activity,
        defaultHeaderBackgroundColor: String,
        statusBarColor: Int? = null
    ) {
        // The color is chosen in order: the explicit statusBarColor, else the parsed default
        // header color when it is not empty, else the windowDarkBackground resource.
        val colorInt = statusBarColor ?: if (defaultHeaderBackgroundColor != "") {
            Color.parseColor(defaultHeaderBackgroundColor)
        } else {
            ContextCompat.getColor(
                activity,
                R.color.windowDarkBackground
            )
        }

        // On API 30 and above, the appearance mask limits the change to the light-status-bar bit,
        // and the safe call skips the change when insetsController is null. The older branch below
        // instead edits systemUiVisibility and also toggles the light navigation bar bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isDarkColor(colorInt)) {
                // Xóa cờ dành cho status bar sáng
                activity.window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Bật cờ dành cho status bar sáng
                activity.window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            @Suppress("DEPRECATION")
            if (isDarkColor(colorInt)) {
                // ANDing with the inverted mask clears both light-bar bits, so the icons turn
                // light, and leaves the other visibility flags intact.
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            } else {
                // This merges the two light-bar bits and keeps every other visibility flag.
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        // Android applies statusBarColor only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the
        // window.
        activity.window.statusBarColor = colorInt
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.paintStatusBarScrim(colorInt)

    }

    /**
     * Shades below 500 move lightness toward 1 by a fraction of the remaining gap and cut chroma;
     * shades above 500 multiply both lightness and chroma down; hue is kept in every branch. For
     * example, SHADE_200 on lightness 0.6 and chroma 0.2 gives lightness 0.6 + 0.4 × 0.688 = 0.875
     * and chroma 0.105. The when has no else branch, so every ColorShade constant needs its own
     * case.
     */
    private fun setNewColorOklchByShade(
        colorInt: Int,
        shade: ColorShade
    ): Oklch {
        val srgb = Srgb(colorInt)
        val oklab = ConversionGraph.convert(srgb, Oklab::class) as Oklab?
            ?: throw UnsupportedConversionException("No conversion path from ${srgb::class} to ${Oklab::class}")
        val color = ConversionGraph.convert(oklab, Oklch::class) as Oklch?
            ?: throw UnsupportedConversionException("No conversion path from ${oklab::class} to ${Oklch::class}")
        return when (shade) {
            ColorShade.SHADE_50 -> {
                Oklch(
                    color.lightness + (1 - color.lightness) * 0.9299999999999999,
                    color.chroma * 0.10,
                    color.hue
                )
            }
            ColorShade.SHADE_100 -> {
                Oklch(
                    color.lightness + (1 - color.lightness) * 0.83,
                    color.chroma * 0.291,
                    color.hue
                )
            }
            ColorShade.SHADE_200 -> {
                Oklch(
                    color.lightness + (1 - color.lightness) * 0.688,
                    color.chroma * 0.526,
                    color.hue
                )
            }
            ColorShade.SHADE_300 -> {
                Oklch(
                    color.lightness + (1 - color.lightness) * 0.502,
                    color.chroma * 0.756,
                    color.hue
                )
            }
            ColorShade.SHADE_400 -> {
                Oklch(
                    color.lightness + (1 - color.lightness) * 0.272,
                    color.chroma * 0.931,
                    color.hue
                )
            }
            // Returns the converted base unchanged, so the output differs from the input only by
            // conversion rounding.
            ColorShade.SHADE_500 -> color
            ColorShade.SHADE_600 -> {
                Oklch(
                    color.lightness * 0.875,
                    color.chroma * 0.963,
                    color.hue
                )
            }
            ColorShade.SHADE_700 -> {
                Oklch(
                    color.lightness * 0.758,
                    color.chroma * 0.866,
                    color.hue
                )
            }
            ColorShade.SHADE_800 -> {
                Oklch(
                    color.lightness * 0.65,
                    color.chroma * 0.726,
                    color.hue
                )
            }
            ColorShade.SHADE_900 -> {
                Oklch(
                    color.lightness * 0.55,
                    color.chroma * 0.561,
                    color.hue
                )
            }
            // The darkest shades keep scaling lightness down: a base lightness of 0.6 becomes
            // about 0.275 for 925, 0.225 for 950 and 0.18 for 975, while chroma drops sharply.
            ColorShade.SHADE_925 -> {
                Oklch(
                    color.lightness * 0.458,
                    color.chroma * 0.39,
                    color.hue
                )
            }
            ColorShade.SHADE_950 -> {
                Oklch(
                    color.lightness * 0.375,
                    color.chroma * 0.23,
                    color.hue
                )
            }
            ColorShade.SHADE_975 -> {
                Oklch(
                    color.lightness * 0.3,
                    color.chroma * 0.1,
                    color.hue
                )
            }
        }
    }

    /**
     * Matches the exact code string. Any unlisted code, including an empty one, falls back to
     * contentPublicLearningColor; instructors use the primary color and event programs use the
     * black color.
     */
    fun getContentTypeColor(
        mDataManager: DataManager,
        contentTypeCode: String
    ): String {
        return when (contentTypeCode) {
            "material.pdf" -> mDataManager.materialDocumentColor
            "material.article" -> mDataManager.materialArticleColor
            "event.event" -> mDataManager.contentEventColor
            "audio.audio" -> mDataManager.materialAudioColor
            "exam.exam" -> mDataManager.contentExamColor
            "video.video" -> mDataManager.materialVideoColor
            "onboard.onboard" -> mDataManager.contentOnboardColor
            "course.course" -> mDataManager.contentCourseColor
            "instructor.instructor" -> mDataManager.primaryColor
            "flashcard.flashcard" -> mDataManager.materialFlashCardColor
            "learning_path.learningpath" -> mDataManager.contentLearningPathColor
            "activity.activity" -> mDataManager.contentActivityColor
            "survey.survey" -> mDataManager.contentSurveyColor
            "event_program.eventprogram" -> mDataManager.blackColor
            else -> mDataManager.contentPublicLearningColor
        }
    }

    fun getContentColorFormContentTypeExternalCode(
        mDataManager: DataManager,
        externalContentTypeCode: String
    ): String {
        // Substring tests run in order and the first hit wins, so order matters. "external_video"
        // must be tested before "video" to get the YouTube color. A code containing both "course"
        // and "video" gets the course color. Matching is case-sensitive, and no match returns the
        // fixed #202428.
        return when {
            externalContentTypeCode.contains("course") -> mDataManager.contentCourseColor
            externalContentTypeCode.contains("class") -> mDataManager.contentEventColor
            externalContentTypeCode.contains("onboard") -> mDataManager.contentOnboardColor
            externalContentTypeCode.contains("activity") -> mDataManager.contentActivityColor
            externalContentTypeCode.contains("test") -> mDataManager.contentExamColor
            externalContentTypeCode.contains("survey") -> mDataManager.contentSurveyColor
            externalContentTypeCode.contains(
                "learning_path"
            ) -> mDataManager.contentLearningPathColor
            externalContentTypeCode.contains("live") -> mDataManager.contentLiveColor
            externalContentTypeCode.contains("external_video") ||
                externalContentTypeCode.contains("externalvideo") -> mDataManager.materialYoutubeColor
            externalContentTypeCode.contains("video") -> mDataManager.materialVideoColor
            externalContentTypeCode.contains("audio") -> mDataManager.materialAudioColor
            externalContentTypeCode.contains("document") -> mDataManager.materialDocumentColor
            externalContentTypeCode.contains("article") -> mDataManager.materialArticleColor
            externalContentTypeCode.contains("flash_card") -> mDataManager.materialFlashCardColor

            else -> "#202428"
        }
    }

    /**
     * The input is expected as #RRGGBB, and the result is #AARRGGBB. The alpha byte is percent ×
     * 255 / 100 rounded, so 50 gives 127.5, rounded to 0x80. Only multiples of 5 from 5 to 100 are
     * mapped; any other percent returns the color unchanged.
     */
    fun getFadeColor(
        color: String,
        percent: Int
    ): String {
        return when (percent) {
            100 -> {
                color.replace("#", "#FF")
            }
            95 -> {
                color.replace("#", "#F2")
            }
            90 -> {
                color.replace("#", "#E6")
            }
            85 -> {
                color.replace("#", "#D9")
            }
            80 -> {
                color.replace("#", "#CC")
            }
            75 -> {
                color.replace("#", "#BF")
            }
            70 -> {
                color.replace("#", "#B3")
            }
            65 -> {
                color.replace("#", "#A6")
            }
            60 -> {
                color.replace("#", "#99")
            }
            55 -> {
                color.replace("#", "#8C")
            }
            50 -> {
                color.replace("#", "#80")
            }
            45 -> {
                color.replace("#", "#73")
            }
            40 -> {
                color.replace("#", "#66")
            }
            35 -> {
                color.replace("#", "#59")
            }
            30 -> {
                color.replace("#", "#4D")
            }
            25 -> {
                color.replace("#", "#40")
            }
            20 -> {
                color.replace("#", "#33")
            }
            15 -> {
                color.replace("#", "#26")
            }
            10 -> {
                color.replace("#", "#1A")
            }
            5 -> {
                color.replace("#", "#0D")
            }
            else -> color
        }
    }

    /**
     * Maps status codes to semantic colors: -5 to red 500, 21 to yellow 500, 22 to orange 500, 30
     * to green 700, 0 to grey 200, and any other value to yellow 700. Each call runs the full
     * Oklch shading path again.
     */
    fun progressStatus(pref: ConfigStore, progress: Int): Int {
        return when (progress) {
            -5 -> {
                pref.getSemanticColor(SemanticColor.RED).getColorConfigIntColor(
                    ColorShade.SHADE_500
                )

            }

            21 -> {
                pref.getSemanticColor(SemanticColor.YELLOW).getColorConfigIntColor(
                    ColorShade.SHADE_500
                )
            }

            22 -> {
                pref.getSemanticColor(SemanticColor.ORANGE).getColorConfigIntColor(
                    ColorShade.SHADE_500
                )
            }

            30 -> {
                pref.getSemanticColor(SemanticColor.GREEN).getColorConfigIntColor(
                    ColorShade.SHADE_700
                )
            }

            0 -> {
                pref.getSemanticColor(SemanticColor.GREY).getColorConfigIntColor(
                    ColorShade.SHADE_200
                )

            }

            else -> {
                pref.getSemanticColor(SemanticColor.YELLOW).getColorConfigIntColor(
                    ColorShade.SHADE_700
                )
            }

        }
    }

    /**
     * Matches the exact label name; any unrecognized name, including an empty one, gets
     * labelCanceledColor.
     */
    fun getLabelColor(mDataManager: DataManager, labelName: String): String {
        return when (labelName) {
            "content_label_full" -> mDataManager.labelFullColor
            "content_label_upcoming" -> mDataManager.labelUpcomingColor
            "content_label_ongoing" -> mDataManager.labelOngoingColor
            "content_label_enrolled" -> mDataManager.labelEnrolledColor
            "content_label_ended" -> mDataManager.labelEndedColor
            "content_label_end_to_enroll" -> mDataManager.labelEndToEnrollColor
            "content_label_assigned" -> mDataManager.labelAssignedColor
            "content_label_open_to_enroll" -> mDataManager.labelOpenToEnrollColor
            "content_label_new" -> mDataManager.labelNewColor
            else -> {
                mDataManager.labelCanceledColor
            }
        }
    }

    fun isDarkColor(color: Int): Boolean {
        val red = Color.red(color)

        val green = Color.green(color)


        val blue = Color.blue(color)


        // Weights the channels with Rec. 601 luma coefficients and ignores alpha. A color counts
        // as dark when its luma is at most 127.5. Pure red has luma about 76, so its darkness is
        // 0.70 and it is dark. Pure green has luma about 150, so its darkness is 0.41 and it is
        // light.
        val darkness = 1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255


        return darkness >= 0.5
    }
}
