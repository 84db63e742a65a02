package animation

import android.app.Dialog
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** The entry animations the app's dialogs and pagers get before they are shown. */
object AnimationHelper {

    /** The dialog fades and scales in and out with the platform's dialog animation. */
    infix fun addAnimTo(dialog: Dialog?) {
        dialog?.window?.setWindowAnimations(android.R.style.Animation_Dialog)
    }

    /** Pages fade out as they slide away from the centre. */
    infix fun addAnimTo(pager: ViewPager) {
        pager.setPageTransformer(false) { page, position -> page.alpha = 1f - abs(position).coerceAtMost(1f) }
    }
}

fun Dialog?.addAnimTo() = AnimationHelper.addAnimTo(this)

fun ViewPager.addAnimTo() = AnimationHelper.addAnimTo(this)
