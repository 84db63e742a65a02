/*
 * Wraps the fragment's error handler as a function; null codes are forwarded unchanged.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

/** Forwards error codes to [MoreExploreFragment.handleError]. */
internal class ObserverError(private val fragment: MoreExploreFragment) : (Int?) -> Unit {

    override fun invoke(error: Int?) {
        fragment.handleError(error)
    }
}
