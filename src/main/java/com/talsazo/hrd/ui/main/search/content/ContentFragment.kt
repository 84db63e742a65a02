/*
 * Shows the learning-and-knowledge search section as a ViewPager2 with one page and a TabLayout
 * with one custom tab. The page is a Search5LearningKnowledgesFragment, which gets the current
 * search word and an ordered list of visible sub-tabs built from ConfigStore sort values and
 * enable flags. Page selections are pushed into the shared SearchViewModel, and its
 * savedTabPosition is observed to move the pager back. initView must run setupViewPager before
 * setupTab, because TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
 */
package com.talsazo.hrd.ui.main.search.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setSelectedTabIndicatorColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.FragmentSearchContentBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.search.universalsearch.Search5LearningKnowledgesFragment
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType.*
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchType
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContentFragment : BaseBindingFragment<FragmentSearchContentBinding>() {

    private val searchViewModel by sharedViewModel<SearchViewModel>()

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    /**
     * Lazy because viewLifecycleOwner only exists once the view is created, so the adapter must
     * not be touched before initView.
     */
    private val adapter by lazy { ContentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) }

    private var vpCallback: ViewPager2.OnPageChangeCallback? =
        object : ViewPager2.OnPageChangeCallback() {
            // Leaving the saved position resets the sub-type state to 0, while the top bar state
            // is updated on every selection.
            override fun onPageSelected(position: Int) {
                Logger.tag("position update").d("$position")
                // Elvis binds tighter than !=, so a null saved position is compared as 0.
                if (position != searchViewModel.savedTabPosition.value ?: 0) {
                    searchViewModel.input.setStateSubType(0)
                }
                searchViewModel.input.setStateTopBar(position)
            }

        }

    /**
     * Built once per fragment instance at construction; pref is injected lazily, so it is resolved
     * here on first access.
     */
    private val configLearningKnowledges: List<SearchSubType> = configSubTabLearningKnowledges()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSearchContentBinding {
        return FragmentSearchContentBinding.inflate(inflater, container, false)
    }

    /**
     * Returns the class-and-event sub-tabs that are enabled, ordered by their configured sort
     * value.
     */
    @Suppress("KotlinConstantConditions")
    private fun configSubTabClassEvents(): List<SearchSubType> {
        val shows = mutableListOf<SearchSubType>()
        val finsihShows = mutableListOf<SearchSubType>()
        val subType = SearchType.ClassEvents.subType
        subType.forEach {
            when (it) {
                // apply sets index and isShow on the object taken from
                // SearchType.ClassEvents.subType itself and returns that same object.
                ClassPrograms -> finsihShows.add(it.apply {
                    index = pref.searchEventProgramTabSort
                    isShow = pref.isSearchEventProgramEnable
                })

                Classes -> finsihShows.add(it.apply {
                    index = pref.searchEventTabSort
                    isShow = pref.isSearchEventEnable
                })

                Live -> finsihShows.add(it.apply {
                    index = pref.searchLiveTabSort
                    isShow = pref.isSearchLiveEnable
                })

                ExternalTraining -> finsihShows.add(it.apply {
                    index = pref.searchExTrainingTabSort
                    isShow = pref.isSearchExTrainingEnable
                })

                // All and PublicLearning are left out, so they never appear in this list.
                All -> {}
                PublicLearning -> {}
                else -> {}
            }
        }
        // sortedBy is stable, so entries with equal sort values keep the order they had in
        // subType.
        finsihShows.withIndex().sortedBy {
            it.value.index
        }.forEach {
            if (it.value.isShow) {
                shows.add(it.value)
            }
        }
        return shows
    }

    @Suppress("KotlinConstantConditions")
    private fun configSubTabLearningKnowledges(): List<SearchSubType> {
        val shows = mutableListOf<SearchSubType>()
        val finsihShows = mutableListOf<SearchSubType>()
        val subType = SearchType.LearningKnowledges.subType
        subType.forEach {
            when (it) {
                ClassPrograms -> finsihShows.add(it.apply {
                    // These lines write to the same kinds of subtype objects as
                    // configSubTabClassEvents, so whichever of the two runs later leaves its index
                    // and isShow on the shared objects.
                    index = pref.searchEventProgramTabSort + 1
                    isShow = pref.isSearchEventProgramEnable
                })

                Classes -> finsihShows.add(it.apply {
                    index = pref.searchEventTabSort + 1
                    isShow = pref.isSearchEventEnable

                })

                Live -> finsihShows.add(it.apply {
                    index = pref.searchLiveTabSort + 1
                    isShow = pref.isSearchLiveEnable

                })

                ExternalTraining -> finsihShows.add(it.apply {
                    index = pref.searchExTrainingTabSort + 1
                    isShow = pref.isSearchExTrainingEnable
                })

                All -> finsihShows.add(it.apply {
                    // With a configured sort of 0, another tab also gets index 1, and the tie is
                    // settled by name in the sort below.
                    index = 1
                    isShow = true
                })

                Materials -> finsihShows.add(it.apply {
                    index = pref.searchLearningContentTabSort + 1
                    // Materials shows only when its tab is enabled and at least one material kind
                    // is enabled.
                    isShow = pref.isSearchLearningContentEnable && isShowMaterials()
                })

                Courses -> finsihShows.add(it.apply {
                    index = pref.searchCourseTabSort + 1
                    isShow = pref.isSearchCourseEnable
                })

                Activities -> finsihShows.add(it.apply {
                    index = pref.searchActivityTabSort + 1
                    isShow = pref.isSearchActivityEnable
                })

                Tests -> finsihShows.add(it.apply {
                    index = pref.searchExamTabSort + 1
                    isShow = pref.isSearchExamEnable
                })

                PublicLearning -> finsihShows.add(it.apply {
                    index = pref.searchPublicLearningTabSort + 1
                    isShow = pref.isSearchPublicLearningEnable
                })

                LearningProgram -> finsihShows.add(it.apply {
                    index = pref.searchContentProgramTabSort + 1
                    isShow = pref.isSearchContentProgramEnable
                })

                Survey -> finsihShows.add(it.apply {
                    index = pref.searchSurveyTabSort + 1
                    isShow = pref.isSearchSurveyEnable
                })

                Pathway -> finsihShows.add(it.apply {
                    index = pref.searchLearningPathTabSort + 1
                    isShow = pref.isSearchLearningPathEnable
                })

                // ContentProvider and Instructors are always shown; only their position comes from
                // config.
                ContentProvider -> finsihShows.add(it.apply {
                    index = pref.searchProviderTabSort + 1
                    isShow = true
                })

                Instructors -> finsihShows.add(it.apply {
                    index = pref.searchInstructorTabSort + 1
                    isShow = true
                })
            }
        }

        // Sorts by index, then by name. For example, All at 1 and Courses with a configured sort
        // of 0, which becomes 1, tie, so All comes before Courses by name.
        finsihShows.withIndex().sortedWith(compareBy({ it.value.index }, { it.value.name })).forEach {
            if (it.value.isShow) {
                shows.add(it.value)
            }
        }
        return shows
    }

    /**
     * True when any one of the six material kinds is enabled.
     */
    private fun isShowMaterials(): Boolean {
        return pref.isMaterialVideoIsEnabled
                || pref.isMaterialAudioIsEnabled
                || pref.isMaterialExternalVideoIsEnabled
                || pref.isMaterialDocumentIsEnabled
                || pref.isMaterialArticleIsEnabled
                || pref.isMaterialFlashCardIsEnabled
    }

    /**
     * Does nothing when the tab has no custom view or the view has no iv_tab.
     */
    private fun setTabIcon(tab: TabLayout.Tab, icon: Int) {
        tab.customView?.findViewById<ImageView?>(R.id.iv_tab)?.let { ivtab ->
            try {
                // With no context the lambda yields null, which clears the icon.
                ivtab.setImageDrawable(
                    context?.let {
                        // Builds a two-tone icon from shades 200 and 500 of the configured primary
                        // color.
                        ColorsUtils.set2ColorDrawable(
                            it,
                            icon,
                            ColorsUtils.getColorConfigHexString(
                                pref.getGlobalColorPrimary(),
                                ColorShade.SHADE_200
                            ),
                            ColorsUtils.getColorConfigHexString(
                                pref.getGlobalColorPrimary(),
                                ColorShade.SHADE_500
                            )
                        )
                    }
                )
            } catch (e: ClassCastException) {
                // On a ClassCastException the plain resource is used and tinted with shade 500
                // only.
                ivtab.setImageResource(icon)
                ivtab.setImageTintListExt(
                    ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500)
                )
            }
        }
    }

    private fun setTabText(tab: TabLayout.Tab, text: String) {
        // Each ?.apply passes the same view on, so a missing custom view or tv_tab skips the whole
        // chain.
        tab.customView?.findViewById<TextViewCustom?>(R.id.tv_tab)?.apply {
            this.text = text
        }?.apply {
            setTextColorExt(
                ColorsUtils.run {
                    // The text color is shade 900 of globalTextColorEnable, resolved against the
                    // fragment context.
                    R.color.globalTextColorEnable.getColorConfigHexString(
                        requireContext(),
                        ColorShade.SHADE_900
                    )
                }
            )
        }?.setPartialFont(text, R.font.normal_text)
    }

    private fun setupCustomTab(tab: TabLayout.Tab, data: Pair<Int, String>) {
        // The custom view must be set first because setTabIcon and setTabText look up their views
        // inside it.
        tab.setCustomView(R.layout.v_tab_search)
        setTabIcon(tab, data.first)
        setTabText(tab, data.second)
    }

    private fun setupTab() {
        // Clears old tabs so a repeat call does not add duplicates.
        binding.tlContent.removeAllTabs()
        // Holds one icon and title per page; the mediator reads it by position, so the adapter
        // must not have more pages than this list.
        val data = mutableListOf<Pair<Int, String>>()
        data.add(
            Pair(
                R.drawable.ic_hero_bootcamp, dict.getDict("menu_learning_and_knowledge")
            )
        )
        // The mediator builds one tab per adapter page and styles each tab through setupCustomTab.
        TabLayoutMediator(binding.tlContent, binding.vpContent) { tab, position ->
            setupCustomTab(tab = tab, data = data[position])
        }.apply {
            attach()
        }
        // The selected tab indicator uses shade 500 of the primary color.
        binding.tlContent.setSelectedTabIndicatorColorExt(
            ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500)
        )
    }

    private fun setupViewPager() {
        binding.vpContent.apply {
            adapter = this@ContentFragment.adapter
            // Swiping is turned off, so the page only changes through setCurrentItem calls such as
            // the one in observer.
            isUserInputEnabled = false
            // vpCallback becomes null only in onDestroy, so it is still present when the view is
            // set up.
            vpCallback?.let {
                registerOnPageChangeCallback(it)
            }
        }
        val fragments = mutableListOf<Fragment>()
        // A single page, matching the single entry built in setupTab.
        fragments.add(
            Search5LearningKnowledgesFragment.newInstance(
                searchViewModel.searchWord,
                configLearningKnowledges,
                SearchType.LearningKnowledges
            )
        )
        adapter.setupFragment(fragments)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        // This fragment adds no view models of its own to the list; searchViewModel is shared with
        // the host.
        return listOf()
    }

    override fun initView() {
        super.initView()
        setupViewPager()
        setupTab()
    }

    override fun observer() {
        super.observer()
        observe(searchViewModel.savedTabPosition) {
            // The jump is made without animation, and a null value goes to page 0. The target is
            // the saved position itself, so any onPageSelected this triggers finds the two equal
            // and keeps the sub-type state.
            binding.vpContent.setCurrentItem(it ?: 0, false)
        }
    }

    override fun onDestroy() {
        // Unregisters the callback and drops the reference so the pager no longer calls into this
        // fragment.
        vpCallback?.let {
            binding.vpContent.unregisterOnPageChangeCallback(it)
        }
        vpCallback = null
        super.onDestroy()
    }

}
