package com.talsazo.commo.ui.room

/**
 * Invoke method in lambda extracted from RoomFragment
 */
internal class RoomFragmentNotificationBadgeObserver(
    private val fragment: RoomFragment,
) : kotlin.jvm.functions.Function1<kotlin.Unit, kotlin.Unit> {
    /**
     * Unit carries no data, so each emission alone triggers the badge handler.
     */
    override fun invoke(unit: kotlin.Unit): kotlin.Unit {
        fragment.handleNotificationBadge(unit)
    }
}
