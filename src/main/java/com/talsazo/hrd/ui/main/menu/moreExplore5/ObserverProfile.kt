/*
 * Wraps the fragment's profile handler as a function of Profile and keeps a reference to the
 * fragment while it lives.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import com.talsazo.core.model.response.Profile

/** Forwards the profile to [MoreExploreFragment.handleProfile]. */
internal class ObserverProfile(private val fragment: MoreExploreFragment) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        fragment.handleProfile(profile)
    }
}
