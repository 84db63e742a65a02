/*
 * A CountDownTimer that ticks every 1000 ms and rewrites a TextView on each tick. typeFormat picks
 * one of two layouts by exact string match, and any other value leaves the text unchanged. The
 * finish callback runs once the countdown ends.
 */
package com.talsazo.hrd.util

import android.os.CountDownTimer
import android.widget.TextView

import com.talsazo.hrd.data.DataManager

import java.util.concurrent.TimeUnit

class FormatCountDownTimer(
    private val typeFormat: String,
    private val tvTimeCountDown: TextView,
    private val mDataManager: DataManager,
    private val textShow:String,
    private val finish:()->Unit,
    millisInFuture:Long
): CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        finish()

    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining time into hours, minutes-within-hour and seconds-within-minute. For
        // example, 3,725,000 ms gives 1 h, 62−60 = 2 min and 3725−3720 = 5 s, shown as
        // "<time_left> : 01:02:05".
        if (typeFormat == "%s : %02d:%02d:%02d")
            tvTimeCountDown.text =  String.format(
                typeFormat,
                mDataManager.getDict("time_left"),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                millisUntilFinished
                            )
                        )
            )
        else if (typeFormat == "%s (%d)")
            // Shows whole seconds left after textShow, rounded down. For example, 4,999 ms shows
            // 4.
            tvTimeCountDown.text = String.format(
                typeFormat,
                textShow,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                )

    }

}
