/*
 * Wraps the fragment's first part handler as a function of a HomeSection list, passing the same
 * list reference through.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.home5.HomeSection

/** Forwards the first part sections to [MoreExploreFragment.handleFirstPart]. */
internal class ObserverFirstPart(private val fragment: MoreExploreFragment) : (List<HomeSection>) -> Unit {
    override fun invoke(list: List<HomeSection>) {
        fragment.handleFirstPart(list)
    }
}
