/*
 * Counts down in 1 s ticks and shows the time left. Once at least an hour remains it uses hours,
 * minutes and seconds; below that it shows minutes and seconds only. On each tick it may also fire
 * tickWarning once, guarded by a caller-owned BooleanRef. Because the caller owns the flag, a new
 * timer built with the same ref will not warn again. A durationSet below 300 never warns.
 */
package com.talsazo.hrd.util

import android.os.CountDownTimer
import android.widget.TextView

import com.talsazo.hrd.data.DataManager

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class WarningCountDownTimer(
    private val tvTimeCountDown: TextView,
    private val mDataManager: DataManager,
    private val durationSet: Int,
    private val tickedWarning:Ref.BooleanRef,
    private val tickWarning: () -> Unit,
    private val finish: () -> Unit,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // The threshold is 3600 whole seconds. For example, 754,000 ms is under an hour and shows
        // "12:34", because 12 min and 754−720 = 34 s.
        if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) >= 3600)
            tvTimeCountDown.text = String.format(
                "%s : %02d:%02d:%02d",
                mDataManager.getDict("time_left"),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                )
                ,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            )
        else
            tvTimeCountDown.text = String.format(
                "%s : %02d:%02d",
                mDataManager.getDict("time_left"),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )

        // Warn once: at 2 minutes left for 5-10 minute durations, at 5 minutes left for longer ones
        if (durationSet in 300..600 && TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 120 && !tickedWarning.element) {
            // The callback runs before the flag is set, so if tickWarning throws, the flag stays
            // false and a later tick tries again.
            tickWarning()
            tickedWarning.element = true
        } else if (durationSet > 600 && TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) <= 300 && !tickedWarning.element) {
            tickWarning()
            tickedWarning.element = true
        }
    }

    /**
     * Runs the caller's finish callback and does not touch the text.
     */
    override fun onFinish() {
        finish()

    }

}
