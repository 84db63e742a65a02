/*
 * Parses the home navigation menu: it clears the refreshing flag, records the code of each of the
 * first five menus and, for a More menu, sorts its sections into explore, learn, more and
 * play/grow lists posted to the view model. The codes are posted last as the navigation list.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeMenuNavigation
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.util.livedataevent.Event

internal class MenuUpdater(
    private val viewModel: Home5ViewModelImpl,
) : suspend (List<HomeMenuNavigation>) -> Unit {

    override suspend fun invoke(list: List<HomeMenuNavigation>) {
        viewModel._isMenuRefreshing.value = false
        // Seven menus give five codes here, in response order; an empty input still posts an empty
        // list.
        val codes = mutableListOf<NavigationMenu>()
        // Only the first five menus are used
        list.take(5).forEach { menu ->
            codes.add(menu.code)
            // Only More menus are parsed; other menus contribute just their code.
            if (menu.code == NavigationMenu.MORE) {
                val firstPartList = mutableListOf<HomeSection>()
                // Each pair is (group code or null, item), or (learn, null) as a marker for the
                // learn group.
                val exploreList = mutableListOf<Pair<String?, SubSectionX?>>()
                val moreList = mutableListOf<MenuDetail>()
                menu.section.forEach { section ->
                    when (section.code) {
                        "explore" -> {
                            section.sub_section.forEach { subSection ->
                                when (subSection.code) {
                                    "coniclex", "library" -> {
                                        // Only the first item of a group carries the group's code
                                        subSection.sub_section.forEachIndexed { index, item ->
                                            if (item.code == "playlist") {
                                                // With the playlist preference off, the playlist
                                                // item is skipped but still takes its index, so a
                                                // group starting with one has no pair carrying its
                                                // code.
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
                                        // Learn items are posted apart; explore keeps only the
                                        // marker.
                                        viewModel._learnList.postValue(subSection.sub_section.toMutableList())
                                    }
                                }
                            }
                            viewModel._exploreList.postValue(exploreList)
                        }
                        "more" -> {
                            // Items of all subsections are gathered and then appended to moreList,
                            // so a second more section posts both sections' items.
                            val subSectionItems = mutableListOf<MenuDetail>()
                            section.sub_section.forEach {
                                subSectionItems.addAll(it.list)
                            }
                            moreList.addAll(subSectionItems)
                            viewModel._moreList.postValue(moreList)
                        }
                        "play", "grow" -> {
                            // play and grow sections are kept whole, in response order.
                            firstPartList.add(section)
                        }
                    }
                }
                viewModel._moreFirstPartList.postValue(firstPartList)
            }
        }
        // Wrapped in an Event after a copy, queued after every More-menu post of this call.
        viewModel._menuNavigation.postValue(Event(codes.toList()))
    }
}
