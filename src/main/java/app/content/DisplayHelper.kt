/*
 * Converts between dp and pixels and reports screen size, working from the context's display
 * metrics and the density read from them once at construction. The dp getters send pixel sizes
 * through pxToDp, and isSw600dp builds on those getters. clearTaskPip separately closes this app's
 * tasks whose base activity has one of two names.
 */
package app.content

import android.app.ActivityManager
import android.content.Context
import android.util.DisplayMetrics
import logging2.Logger
import kotlin.math.pow
import kotlin.math.sqrt

class DisplayHelper(val context: Context) {
    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    /**
     * Read once when the helper is built, so dpToPx and pxToDp do not see a later change in
     * density.
     */
    private val density = context.resources.displayMetrics.density

    /**
     * Finishes and removes every app task whose base activity class name contains either name; a
     * task with no base activity yields "" and is kept.
     */
    fun clearTaskPip() {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = am.appTasks
        for (task in appTasks) {
            val baseActivity = task.taskInfo.baseActivity?.className ?: ""
            Logger.instance.e("activity is " + baseActivity)
            if (baseActivity.contains("MaterialVdoAudioActivity") || baseActivity.contains("LearningMaterialDetailActivity")) {
                task.finishAndRemoveTask()
            }
        }
    }

    /**
     * Rounds half away from zero: at density 2.625, 10 dp gives 26.25 + 0.5, truncated to 26, and
     * -10 dp gives -26.25 - 0.5 = -26.75, truncated to -26.
     */
    fun dpToPx(dp: Int): Int {
        return if (dp > 0) {
            (dp * density + 0.5f).toInt()
        } else {
            (dp * density - 0.5f).toInt()
        }
    }

    /**
     * Divides each pixel extent by its dpi to get inches, then takes the diagonal: 1080 px and
     * 2340 px at 420 dpi give about 2.57 and 5.57, so roughly 6.14.
     */
    fun getDeviceScreenSizeInches(): Double {
        with(displayMetrics) {
            val x = widthPixels.toDouble() / xdpi
            val y = heightPixels.toDouble() / ydpi
            return sqrt(x.pow(2.0) + y.pow(2.0))
        }
    }

    /**
     * Both sides must be at least 600 dp, so the result does not change with orientation.
     */
    fun isSw600dp(): Boolean {
        return screenWidthDp() >= 600 && screenHeightDp() >= 600
    }

    /**
     * Uses the same rounding as dpToPx: 1600 px at density 2.0 gives 800.
     */
    fun pxToDp(px: Int): Int {
        return if (px > 0) {
            (px / density + 0.5f).toInt()
        } else {
            (px / density - 0.5f).toInt()
        }
    }

    fun screenHeightDp() = pxToDp(screenHeightPx())
    fun screenHeightPx() = displayMetrics.heightPixels
    fun screenWidthDp() = pxToDp(screenWidthPx())
    fun screenWidthPx() = displayMetrics.widthPixels
}
