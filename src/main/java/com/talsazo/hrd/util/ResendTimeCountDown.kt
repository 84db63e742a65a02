package com.talsazo.hrd.util

import android.os.CountDownTimer
import android.widget.TextView

import com.talsazo.hrd.data.DataManager

import java.util.concurrent.TimeUnit

/**
 * The wait before a code can be sent again: shows the time left as mm:ss each second, then runs
 * finish.
 */
class ResendTimeCountDown(
    private val tvTimeCountDown: TextView,
    private val mDataManager: DataManager,
    private val finish: () -> Unit,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        tvTimeCountDown.text = String.format(
            "%s : %02d:%02d",
            mDataManager.getDict("time_left"),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
    }

    override fun onFinish() {
        finish()
    }
}
