/*
 * Five-second countdown that does nothing on each tick and, when it ends, gives the blink label a
 * fixed background drawable; unlike the blink timer, it leaves the blink count untouched.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.os.CountDownTimer
import com.talsazo.hrd.databinding.ActivityIdentificationCameraBinding

class IdentificationPhotoCenterDetectionTimer(
    private val binding: ActivityIdentificationCameraBinding,
    ) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        binding.tvBlinkText.setBackgroundResource(2131231030)
    }
}
