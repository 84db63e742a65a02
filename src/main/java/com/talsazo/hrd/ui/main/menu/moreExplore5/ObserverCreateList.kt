/*
 * Wraps the fragment's create list handler as a function of a CreateGroup list and keeps a
 * reference to the fragment while it lives.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup

/** Forwards the create groups to [MoreExploreFragment.handleCreateList]. */
internal class ObserverCreateList(private val fragment: MoreExploreFragment) : (List<CreateGroup>) -> Unit {
    override fun invoke(list: List<CreateGroup>) {
        fragment.handleCreateList(list)
    }
}
