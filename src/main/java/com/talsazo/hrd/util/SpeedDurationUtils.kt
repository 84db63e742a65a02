package com.talsazo.hrd.util

object SpeedDurationUtils {

    /**
     * The playback position, in seconds of the content, after seconds of real time at the given
     * speed: 3 seconds at 1.5x move it 4.5 seconds on.
     */
    fun getDurationDiff(speed: Float, seconds: Int, durationDiff: Double): Double =
        durationDiff + seconds * speed.toDouble()
}
