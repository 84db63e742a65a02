/*
 * Wraps the fragment's notification badge handler as a function; the Unit argument carries no
 * data, only the event itself.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

/** Forwards notification badge events to [MoreExploreFragment.handleNotificationBadge]. */
internal class ObserverNotificationBadge(private val fragment: MoreExploreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.handleNotificationBadge(unit)
    }
}
