/*
 * Shows dark, rounded tooltip balloons from the Balloon library, anchored to a view.
 * getArrowOrientation picks a side from where the anchor sits on screen. It returns an arrow
 * orientation and an alignment meant for showPopup's arrowOrientation and balloonAlign. showPopup
 * hides the keyboard, builds the balloon, shows it next to the anchor and returns it so the caller
 * can dismiss it later.
 */
package com.talsazo.commo.ui.dialog

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.talsazo.commo.R
import com.talsazo.core.utils.extension.hideKeyboard
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation

object Popup {

    fun getArrowOrientation(activity : Activity, anchor : View) : Pair<ArrowOrientation,BalloonAlign> {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        //Determine upper or bottom screen
        val displayMetrics = DisplayMetrics()
        val display = activity.getWindowManager().getDefaultDisplay()
        display.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        // Compares the anchor's window y with 35% of the display height. On a 2000 px screen the
        // limit is 700, so y 600 puts the arrow on top with the balloon below, and y 900 puts the
        // arrow at the bottom with the balloon above.
        return if(location[1] <= screenHeight * 0.35) {
            //Top
            Pair(ArrowOrientation.TOP,BalloonAlign.BOTTOM)
        }else {
            //Bottom
            Pair(ArrowOrientation.BOTTOM,BalloonAlign.TOP)
        }
    }

    fun showPopup(
        activity: Activity,
        lifecycleOwner: LifecycleOwner?,
        anchor: View,
        binding: ViewBinding,
        balloonAlign: BalloonAlign,
        arrowOrientation: ArrowOrientation? = null,
        marginHorizontal: Int = R.dimen.margin_16,
        marginVertical: Int = R.dimen.margin_4
    ) : Balloon {
        activity.hideKeyboard()
        val balloonBuilder = Balloon.Builder(activity).apply {
            setLayout(binding)
            // Binds the balloon to this lifecycle so the library can dismiss it with its owner; a
            // null leaves it unbound.
            setLifecycleOwner(lifecycleOwner)
            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            setBackgroundColorResource(R.color.real_black)
            setCornerRadiusResource(R.dimen.radius_8)
            if(arrowOrientation != null) {
                setIsVisibleArrow(true)
                setArrowSizeResource(R.dimen.margin_8)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowOrientation(arrowOrientation)
                val arrowPR = setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                arrowPR ?: setIsVisibleArrow(false)
            }else {
                // No orientation given means the balloon is drawn without an arrow.
                setIsVisibleArrow(false)
            }
            // The margins are dimension resource ids, not pixel values, and default to margin_16
            // and margin_4.
            setMarginHorizontalResource(marginHorizontal)
            setMarginVerticalResource(marginVertical)
        }

        val balloon = balloonBuilder.build()
        // The anchor's position on screen decides where the balloon is drawn, so the anchor should
        // already be laid out.
        balloon.showAlign(balloonAlign, anchor)
        return balloon
    }
}
