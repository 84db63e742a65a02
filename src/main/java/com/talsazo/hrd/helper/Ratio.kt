package com.talsazo.hrd.helper

/**
 * Card sizes that follow the screen width. BaseActivity stores the width on every create.
 */
object Ratio {
    @JvmField
    var SCREEN_WIDTH: Int = 0

    /**
     * The given share of the screen width, in pixels: 0.7 of a 1080 screen gives 756.
     */
    fun getViewHeight(ratio: Double): Int = (SCREEN_WIDTH * ratio).toInt()
}
