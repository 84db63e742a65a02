/*
 * Wraps the fragment's explore part handler as a function over String and SubSectionX pairs,
 * passing the same list reference through unfiltered.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.home5.SubSectionX

/** Forwards the explore part to [MoreExploreFragment.handleExplorePart]. */
internal class ObserverExplorePart(private val fragment: MoreExploreFragment) :
    (List<Pair<String, SubSectionX>>) -> Unit {
    override fun invoke(list: List<Pair<String, SubSectionX>>) {
        fragment.handleExplorePart(list)
    }
}
