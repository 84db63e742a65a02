/*
 * Wraps the fragment's UGC main response handler as a function value; the String and the
 * UgcMainResponse arrive as one Pair and are handed over still paired.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

/** Forwards the UGC main response to [MoreExploreFragment.handleUgcMainResponse]. */
internal class ObserverUgcMainResponse(private val fragment: MoreExploreFragment) :
    (Pair<String, UgcMainResponse>) -> Unit {
    override fun invoke(pair: Pair<String, UgcMainResponse>) {
        fragment.handleUgcMainResponse(pair)
    }
}
