/*
 * Wraps the fragment's chat support handler as a function of CoordinatorResponse and keeps a
 * reference to the fragment for as long as it lives.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.request.CoordinatorResponse

/** Forwards the coordinator response to [MoreExploreFragment.handleChatSupport]. */
internal class ObserverChatSupport(private val fragment: MoreExploreFragment) : (CoordinatorResponse) -> Unit {
    override fun invoke(response: CoordinatorResponse) {
        fragment.handleChatSupport(response)
    }
}
