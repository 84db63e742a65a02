/*
 * Wraps the fragment's learn part handler as a function of a SubSectionX list, passing the same
 * list reference through.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.home5.SubSectionX

/** Forwards the learn part to [MoreExploreFragment.handleLearnPart]. */
internal class ObserverLearnPart(private val fragment: MoreExploreFragment) : (List<SubSectionX>) -> Unit {
    override fun invoke(list: List<SubSectionX>) {
        fragment.handleLearnPart(list)
    }
}
