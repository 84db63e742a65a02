/*
 * Adapts RoomFragment.handleNotificationBadge into a (Unit) -> Unit callback.
 */
package com.talsazo.hrd.ui.commo.room

internal class NotificationBadgeForwarder(
    private val fragment: RoomFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.handleNotificationBadge(unit)
    }
}
