/*
 * Wraps the fragment's material create handler as a function value; the String and the
 * MaterialCreateResponse arrive as one Pair and are handed over still paired.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse

/** Forwards the material create response to [MoreExploreFragment.handleMaterialCreate]. */
internal class ObserverMaterialCreate(private val fragment: MoreExploreFragment) :
    (Pair<String, MaterialCreateResponse>) -> Unit {
    override fun invoke(pair: Pair<String, MaterialCreateResponse>) {
        fragment.handleMaterialCreate(pair)
    }
}
