package com.talsazo.hrd.ui.main

/**
 * What a fragment asks of the main screen that hosts it: switch to a tab, clear the notification
 * count.
 */
interface MainListener {
    fun onSwitchTab(position: Int)
    fun onClearNotification()
}
