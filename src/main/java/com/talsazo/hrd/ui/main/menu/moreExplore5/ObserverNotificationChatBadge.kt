/*
 * Wraps the fragment's chat badge handler as a function; the Unit argument carries no data, only
 * the event itself.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

/** Forwards chat badge events to [MoreExploreFragment.handleNotificationChatBadge]. */
internal class ObserverNotificationChatBadge(private val fragment: MoreExploreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.handleNotificationChatBadge(unit)
    }
}
