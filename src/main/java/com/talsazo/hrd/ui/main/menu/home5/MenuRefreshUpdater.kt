/*
 * Parses a refreshed navigation menu: it clears the refreshing flag, then looks for More menus
 * among the first five entries and splits their sections into explore, learn, more and play/grow
 * lists, posting each to the view model. Sections and subsections with other codes are skipped.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeMenuNavigation
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.util.NavigationMenu

internal class MenuRefreshUpdater(
    private val viewModel: Home5ViewModelImpl,
) : suspend (List<HomeMenuNavigation>) -> Unit {

    override suspend fun invoke(list: List<HomeMenuNavigation>) {
        viewModel._isMenuRefreshing.value = false
        val codes = mutableListOf<NavigationMenu>()
        // A More menu at position six or later produces no posts at all.
        list.take(5).forEach { menu ->
            codes.add(menu.code)
            if (menu.code == NavigationMenu.MORE) {
                val firstPartList = mutableListOf<HomeSection>()
                // Pairs hold (group code or null, item); the learn group adds (learn, null) as a
                // marker with no item.
                val exploreList = mutableListOf<Pair<String?, SubSectionX?>>()
                val moreList = mutableListOf<MenuDetail>()
                menu.section.forEach { section ->
                    when (section.code) {
                        "explore" -> {
                            section.sub_section.forEach { subSection ->
                                when (subSection.code) {
                                    "coniclex", "library" -> {
                                        // Only index 0 gets the group code, e.g. library items a,
                                        // b give (library, a), (null, b); a playlist at index 0
                                        // dropped by the preference leaves the group with no pair
                                        // carrying its code.
                                        subSection.sub_section.forEachIndexed { index, item ->
                                            if (item.code == "playlist") {
                                                if (viewModel.pref.getLearningPlaylistIsEnable) {
                                                    if (index == 0)
                                                        exploreList.add(Pair(subSection.code, item))
                                                    else
                                                        exploreList.add(Pair(null, item))
                                                }
                                            } else {
                                                if (index == 0)
                                                    exploreList.add(Pair(subSection.code, item))
                                                else
                                                    exploreList.add(Pair(null, item))
                                            }
                                        }
                                    }
                                    "learn" -> {
                                        exploreList.add(Pair(subSection.code, null))
                                        // The learn group's items go to a separate list, so
                                        // explore holds only its marker.
                                        viewModel._learnList.postValue(subSection.sub_section.toMutableList())
                                    }
                                }
                            }
                            // Posted once per explore section; exploreList is shared across them,
                            // so a second one reposts the first's pairs too.
                            viewModel._exploreList.postValue(exploreList)
                        }
                        "more" -> {
                            // Flattens every subsection's items; moreList grows across more
                            // sections, so each post holds all items seen so far.
                            section.sub_section.forEach {
                                moreList.addAll(it.list)
                            }
                            viewModel._moreList.postValue(moreList)
                        }
                        "play", "grow" -> {
                            firstPartList.add(section)
                        }
                    }
                }
                // Posted for each More menu even when empty, since play and grow sections may be
                // absent.
                viewModel._moreFirstPartList.postValue(firstPartList)
            }
        }
    }
}
