/*
 * Wraps the fragment's more part handler as a function of a MenuDetail list, passing the same list
 * reference through.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.home5.MenuDetail

/** Forwards the more part menus to [MoreExploreFragment.handleMorePart]. */
internal class ObserverMorePart(private val fragment: MoreExploreFragment) : (List<MenuDetail>) -> Unit {
    override fun invoke(list: List<MenuDetail>) {
        fragment.handleMorePart(list)
    }
}
