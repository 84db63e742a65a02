package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

/**
 * The playlist screen, told by its tabs when the count of contents waiting for approval changes
 * and when the playlist's contents changed.
 */
interface NotiUpdate {
    fun onUpdateNotificationCount(countStatus: Int)
    fun onUpdateContentList()
}
