package com.talsazo.hrd.ui.main.menu.moreExplore5

/** Forwards the menu refreshing state to [MoreExploreFragment.handleMenuRefreshing]. */
internal class ObserverMenuRefreshing(private val fragment: MoreExploreFragment) : (Boolean?) -> Unit {
    /**
     * Null is passed on unchanged; the fragment must handle that case.
     */
    override fun invoke(refreshing: Boolean?) {
        fragment.handleMenuRefreshing(refreshing)
    }
}
