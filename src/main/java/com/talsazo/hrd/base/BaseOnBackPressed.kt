package com.talsazo.hrd.base

/**
 * A screen part that reacts to the back button.
 */
interface BaseOnBackPressed {
    fun onBackPressed()
}
