/*
 * Five-second countdown that does nothing on each tick; when it ends, it resets the activity's
 * blink count to zero and gives the blink label a fixed background drawable.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.os.CountDownTimer

class IdentificationPhotoBlinkTimer(
    private val activity: IdentificationPhotoCameraActivity,
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.blinkCount = 0
        activity.binding.tvBlinkText.setBackgroundResource(2131231030)
    }
}
