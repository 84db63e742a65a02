package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section

/**
 * Home screen built from stacked sections, each usually a title adapter plus an item adapter; the
 * fragment is the click listener for all of them.
 */
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(), HighlightItemAdapter.ClickListener,
    CategoryAdapter.ClickListener, ListenerUtils.Home5SeeAll, InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener, NewsItemAdapter.ClickListener, LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener, TitleAdapter.ClickListener, AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener, HighlightMenuAdapter.ClickListener,
    PublicLearningTalsazoAdapter.ClickListener {

    private var isCheckDataConsent = false

    /**
     * Each of these lists is null until its section has received a non-empty result in
     * handleContentFilter.
     */
    private var allFeedList: List<HomeAllFeed>? = null
    private var challengeList: List<HomeAllFeed>? = null
    private var learningContent: List<HomeAllFeed>? = null
    private var learningContentCox: List<HomeAllFeed>? = null
    private var course: List<HomeAllFeed>? = null
    private var courseCox: List<HomeAllFeed>? = null
    private var live: List<HomeAllFeed>? = null
    private var event: List<HomeAllFeed>? = null
    private var classProgram: List<HomeAllFeed>? = null
    private var pathway: List<HomeAllFeed>? = null
    private var exam: List<HomeAllFeed>? = null
    private var activity: List<HomeAllFeed>? = null
    private var survey: List<HomeAllFeed>? = null
    private var externalTraining: List<HomeAllFeed>? = null
    private var publicLearning: List<HomeAllFeed>? = null
    private var publicLearningTalsazo: List<HomeAllFeed>? = null

    /**
     * A null pair or an empty list changes nothing, so a section that was already shown keeps its
     * old chips and items.
     */
    internal fun handleContentFilter(data: Pair<List<HomeAllFeed>, Section>?) {
        data?.let {
            // This check is what makes the first() calls below safe; each branch shows the first
            // entry's data as the initial items.
            if (it.first.isNotEmpty()) {
                when (it.second) {
                    Section.ALL_FEEDS -> {
                        allFeedTitleAdapter.run {
                            // The inner `it` is one HomeAllFeed, not the pair, so there is one
                            // chip label per entry, in the same order as the entries.
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            // ALL_FEEDS and CHALLENGE pass their section constant directly; the
                            // other branches pass it.second, which is the same value inside its
                            // branch.
                            submitList(mutableListOf(Section.ALL_FEEDS))
                        }
                        // The whole list of entries is kept here, not only the data of the first
                        // one that is shown.
                        allFeedList = it.first
                        allFeedItemAdapter.submitList(it.first.first().data)
                    }

                    Section.CHALLENGE -> {
                        challengeTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(Section.CHALLENGE))
                        }
                        challengeList = it.first
                        challengeItemAdapter.submitList(it.first.first().data)
                    }

                    Section.LEARNING_CONTENT -> {
                        learningContentTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        learningContent = it.first
                        learningContentAdapter.submitList(it.first.first().data)
                    }

                    Section.LEARNING_CONTENT_CONICLEX -> {
                        learningContentCoxTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        learningContentCox = it.first
                        learningContentCoxAdapter.submitList(it.first.first().data)
                    }

                    Section.COURSE -> {
                        courseTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        course = it.first
                        courseAdapter.submitList(it.first.first().data)
                    }

                    Section.COURSE_CONICLEX -> {
                        courseCoxTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        courseCox = it.first
                        courseCoxAdapter.submitList(it.first.first().data)
                    }

                    Section.LIVE -> {
                        liveTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        live = it.first
                        liveAdapter.submitList(it.first.first().data)
                    }

                    Section.EVENT -> {
                        eventTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        event = it.first
                        eventAdapter.submitList(it.first.first().data)
                    }

                    Section.EVENT_PROGRAM -> {
                        classProgramTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        classProgram = it.first
                        classProgramAdapter.submitList(it.first.first().data)
                    }

                    Section.PATHWAY -> {
                        pathwayTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        pathway = it.first
                        pathwayAdapter.submitList(it.first.first().data)
                    }

                    Section.ACTIVITY -> {
                        activityTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        activity = it.first
                        activityAdapter.submitList(it.first.first().data)
                    }

                    Section.SURVEY -> {
                        surveyTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        survey = it.first
                        surveyAdapter.submitList(it.first.first().data)
                    }

                    Section.EXAM -> {
                        examTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        exam = it.first
                        examAdapter.submitList(it.first.first().data)
                    }

                    Section.EXTERNAL_TRAINING -> {
                        externalTrainingTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        externalTraining = it.first
                        externalTrainingAdapter.submitList(it.first.first().data)
                    }

                    Section.PUBLIC_LEARNING -> {
                        publicLearningTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        publicLearning = it.first
                        publicLearningAdapter.submitList(it.first.first().data)
                    }

                    Section.PUBLIC_LEARNING_SOURCE -> {
                        publicLearningPartnerTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        publicLearningPartnerAdapter.submitList(it.first.first().data)
                    }

                    Section.PATHWAY_CONICLEX -> {
                        pathwayCoxTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(it.second))
                        }
                        pathwayCoxAdapter.submitList(it.first.first().data)
                    }

                    // This section has no separate item adapter: its first entry's data is handed
                    // to the title adapter with setContentList, before the title row is submitted.
                    Section.CONTENT_FROM_TALSAZO -> {
                        publicLearningTalsazoTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            setContentList(it.first.first().data)
                            submitList(mutableListOf(it.second))
                        }

                        publicLearningTalsazo = it.first
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A null or empty list leaves both the title and the items as they were.
     */
    internal fun handleContentProvider(list: List<HomeContentProvider>?) {
        list?.let {
            if (it.isNotEmpty()) {
                // The title adapter holds a single row, the PROVIDER section marker.
                contentProviderTitleAdapter.submitList(mutableListOf(Section.PROVIDER))
                contentProviderItemAdapter.submitList(it)
            }
        }
    }

    /**
     * A null or empty list leaves both the title and the items as they were.
     */
    internal fun handleContinueList(list: List<HomeContinueItem>?) {
        list?.let {
            if (it.isNotEmpty()) {
                continueLearningTitleAdapter.submitList(listOf(Section.CONTINUE_LEARNING))
                continueLearningItemAdapter.submitList(it)
            }
        }
    }

    /**
     * The Unit payload only signals that the consent check finished; a null value does nothing.
     */
    internal fun handleFinishCheckDataConsent(unit: Unit?) {
        unit?.let {
            // The flag is set before identificationFirstLogin and showNewsUpdate run.
            isCheckDataConsent = true
            identificationFirstLogin()
            // The news list is read with peekContent from the view model's current value rather
            // than waiting for the next emission; a null value is passed on as null.
            showNewsUpdate(home5ViewModel.newsUpdateList.value?.peekContent())
        }
    }

    // Without highlights the highlight section is taken out of the page
    internal fun handleHighlight(list: List<HomeHighlight>?) {
        // ConcatAdapter.removeAdapter returns false for an adapter it does not hold, so a second
        // empty result does not fail.
        if (list.isNullOrEmpty()) {
            concatAdapter.run {
                removeAdapter(highlightAdapter)
                removeAdapter(highlightTitleAdapter)
            }
        } else {
            highlightTitleAdapter.submitList(mutableListOf(Section.HIGHLIGHT))
            // The whole highlight list is wrapped as one element, so highlightAdapter shows a
            // single row that carries every highlight. For example, three highlights produce one
            // item, not three.
            highlightAdapter.submitList(mutableListOf(list))
        }
    }
}
