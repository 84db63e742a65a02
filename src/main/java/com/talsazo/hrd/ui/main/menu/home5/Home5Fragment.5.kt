package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.core.base.BaseBindingFragment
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
import skeleton.SkeletonLoader

// This file shows part of the class Home5Fragment. This part turns the configured home sections
// into rows on the concat adapter, fetches each section's content, and refreshes the skeleton state.
// Members used here, declared in other parts:
// val home5ViewModel
// val concatAdapter
// val topBoarderAdapter
// val allFeedTitleAdapter
// val allFeedHorizontalAdapter
// val challengeTitleAdapter
// val challengeHorizontalAdapter
// val learningContentTitleAdapter
// val learningContentHorizontalAdapter
// val learningContentCoxTitleAdapter
// val learningContentCoxHorizontalAdapter
// val courseTitleAdapter
// val courseHorizontalAdapter
// val courseCoxTitleAdapter
// val courseCoxHorizontalAdapter
// val liveTitleAdapter
// val liveHorizontalAdapter
// val eventTitleAdapter
// val eventHorizontalAdapter
// val classProgramTitleAdapter
// val classProgramHorizontalAdapter
// val pathwayTitleAdapter
// val pathwayHorizontalAdapter
// val activityTitleAdapter
// val activityHorizontalAdapter
// val surveyTitleAdapter
// val surveyHorizontalAdapter
// val examTitleAdapter
// val examHorizontalAdapter
// val externalTrainingTitleAdapter
// val externalTrainingHorizontalAdapter
// val publicLearningTitleAdapter
// val publicLearningHorizontalAdapter
// val publicLearningPartnerTitleAdapter
// val publicLearningPartnerHorizontalAdapter
// val pathwayCoxTitleAdapter
// val pathwayCoxHorizontalAdapter
// val publicLearningTalsazoTitleAdapter
// val bannerAdapter
// val highlightTitleAdapter
// val highlightAdapter
// val categoryTitleAdapter
// val categoryAdapter
// val newsTitleAdapter
// val newsHorizontalAdapter
// val newsUnpinItemAdapter
// val contentProviderTitleAdapter
// val contentProviderHorizontalAdapter
// val instructorTitleAdapter
// val instructorHorizontalAdapter
// val learningProgramTitleAdapter
// val learningProgramHorizontalAdapter
// val playlistTitleAdapter
// val playlistHorizontalAdapter
// val continueLearningTitleAdapter
// val continueLearningHorizontalAdapter
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener,
    CategoryAdapter.ClickListener,
    ListenerUtils.Home5SeeAll,
    InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener,
    NewsItemAdapter.ClickListener,
    LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener,
    TitleAdapter.ClickListener,
    AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener,
    HighlightMenuAdapter.ClickListener,
    PublicLearningTalsazoAdapter.ClickListener {

    /**
     * Must be assigned before handleHomeConfigList runs, because the method reads it
     * unconditionally at the end; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skeleton: SkeletonLoader

    /**
     * Builds the home screen rows from the configured sections, in list order, and starts a fetch
     * for each one that has content. A null list, null entries and any section not matched below
     * add no rows, but the skeleton check at the end still runs. For example, [BOARDER, BANNER,
     * NEWS] yields the border row, the banner row with no top margin, then the news title, pinned
     * news and unpinned news rows.
     */
    internal fun handleHomeConfigList(list: List<Section?>?) {
        // Rows are appended, never inserted, so the order of the config list is the order on
        // screen.
        list?.forEach {
            when (it) {
                Section.ALL_FEEDS -> {
                    // The fetch is started before the rows are appended. Its result is delivered
                    // through the passed handler, which is a member of this fragment and so fills
                    // the same adapters that are appended next.
                    home5ViewModel.input.fetchFilterContent(Section.ALL_FEEDS, ::handleAllFeedsFilter)
                    // On the first section the concat adapter is still empty, so lastOrNull()
                    // returns null and the title keeps its normal top margin.
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    // A title that directly follows the border row drops its top margin, so the
                    // border and title do not stack two gaps. This code only ever sets the flag to
                    // true, and it must be set before the adapter is appended so the first bind
                    // already uses it.
                    if(lastAdapter == topBoarderAdapter) allFeedTitleAdapter.setNoTopMargin = true
                    // ConcatAdapter.addAdapter returns false and appends nothing when the same
                    // adapter instance is already present. If a section repeats in the list, its
                    // rows appear once, but its fetch still runs again.
                    concatAdapter.addAdapter(allFeedTitleAdapter)
                    // Each content section is a pair of rows, the title followed by its horizontal
                    // list. Keep the pair together so the title stays directly above its items.
                    concatAdapter.addAdapter(allFeedHorizontalAdapter)
                }
                Section.CHALLENGE -> {
                    home5ViewModel.input.fetchFilterContent(Section.CHALLENGE, ::handleChallengeFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) challengeTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(challengeTitleAdapter)
                    concatAdapter.addAdapter(challengeHorizontalAdapter)
                }
                Section.LEARNING_CONTENT -> {
                    home5ViewModel.input.fetchFilterContent(Section.LEARNING_CONTENT, ::handleLearningContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) learningContentTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(learningContentTitleAdapter)
                    concatAdapter.addAdapter(learningContentHorizontalAdapter)
                }
                Section.LEARNING_CONTENT_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.LEARNING_CONTENT_CONICLEX, ::handleLearningContentConiclexFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) learningContentCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(learningContentCoxTitleAdapter)
                    concatAdapter.addAdapter(learningContentCoxHorizontalAdapter)
                }
                Section.COURSE -> {
                    home5ViewModel.input.fetchFilterContent(Section.COURSE, ::handleCourseFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) courseTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(courseTitleAdapter)
                    concatAdapter.addAdapter(courseHorizontalAdapter)
                }
                Section.COURSE_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.COURSE_CONICLEX, ::handleCourseConiclexFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) courseCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(courseCoxTitleAdapter)
                    concatAdapter.addAdapter(courseCoxHorizontalAdapter)
                }
                Section.LIVE -> {
                    home5ViewModel.input.fetchFilterContent(Section.LIVE, ::handleLiveFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) liveTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(liveTitleAdapter)
                    concatAdapter.addAdapter(liveHorizontalAdapter)
                }
                Section.EVENT -> {
                    home5ViewModel.input.fetchFilterContent(Section.EVENT, ::handleEventFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) eventTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(eventTitleAdapter)
                    concatAdapter.addAdapter(eventHorizontalAdapter)
                }
                Section.EVENT_PROGRAM -> {
                    home5ViewModel.input.fetchFilterContent(Section.EVENT_PROGRAM, ::handleEventProgramFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) classProgramTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(classProgramTitleAdapter)
                    concatAdapter.addAdapter(classProgramHorizontalAdapter)
                }
                Section.PATHWAY -> {
                    home5ViewModel.input.fetchFilterContent(Section.PATHWAY, ::handlePathwayFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) pathwayTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(pathwayTitleAdapter)
                    concatAdapter.addAdapter(pathwayHorizontalAdapter)
                }
                Section.ACTIVITY -> {
                    home5ViewModel.input.fetchFilterContent(Section.ACTIVITY, ::handleActivityFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) activityTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(activityTitleAdapter)
                    concatAdapter.addAdapter(activityHorizontalAdapter)
                }
                Section.SURVEY -> {
                    home5ViewModel.input.fetchFilterContent(Section.SURVEY, ::handleSurveyFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) surveyTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(surveyTitleAdapter)
                    concatAdapter.addAdapter(surveyHorizontalAdapter)
                }
                Section.EXAM -> {
                    home5ViewModel.input.fetchFilterContent(Section.EXAM, ::handleExamFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) examTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(examTitleAdapter)
                    concatAdapter.addAdapter(examHorizontalAdapter)
                }
                Section.EXTERNAL_TRAINING -> {
                    home5ViewModel.input.fetchFilterContent(Section.EXTERNAL_TRAINING, ::handleExternalTrainingFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) externalTrainingTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(externalTrainingTitleAdapter)
                    concatAdapter.addAdapter(externalTrainingHorizontalAdapter)
                }
                Section.PUBLIC_LEARNING -> {
                    home5ViewModel.input.fetchFilterContent(Section.PUBLIC_LEARNING, ::handlePublicLearningFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(publicLearningTitleAdapter)
                    concatAdapter.addAdapter(publicLearningHorizontalAdapter)
                }
                Section.PUBLIC_LEARNING_SOURCE -> {
                    home5ViewModel.input.fetchFilterContent(Section.PUBLIC_LEARNING_SOURCE, ::handlePublicLearningSourceFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningPartnerTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(publicLearningPartnerTitleAdapter)
                    concatAdapter.addAdapter(publicLearningPartnerHorizontalAdapter)
                }
                Section.PATHWAY_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.PATHWAY_CONICLEX, ::handlePathwayConiclexFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) pathwayCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(pathwayCoxTitleAdapter)
                    concatAdapter.addAdapter(pathwayCoxHorizontalAdapter)
                }
                // This section appends a single title row and no horizontal list, unlike the other
                // filter sections above.
                Section.CONTENT_FROM_TALSAZO -> {
                    home5ViewModel.input.fetchFilterContent(Section.CONTENT_FROM_TALSAZO, ::handleContentFromTalsazoFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningTalsazoTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(publicLearningTalsazoTitleAdapter)
                }
                // The border adds no fetch and takes no margin flag. Its only effect on other
                // sections is to make the next section's first row drop its top margin.
                Section.BOARDER -> {
                    concatAdapter.addAdapter(topBoarderAdapter)
                }
                // The banner has no title row, so the margin flag goes on the banner adapter
                // itself.
                Section.BANNER -> {
                    home5ViewModel.input.fetchBanner()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) bannerAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(bannerAdapter)
                }
                Section.HIGHLIGHT -> {
                    home5ViewModel.input.fetchHighlight()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) highlightTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(highlightTitleAdapter)
                    concatAdapter.addAdapter(highlightAdapter)
                }
                Section.CATEGORY -> {
                    home5ViewModel.input.fetchCategory()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) categoryTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(categoryTitleAdapter)
                    concatAdapter.addAdapter(categoryAdapter)
                }
                // News appends three rows: the title, the horizontal pinned list and the unpinned
                // items. Only the title gets the margin flag, because only the title can follow
                // the border directly.
                Section.NEWS -> {
                    home5ViewModel.input.fetchNews()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) newsTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(newsTitleAdapter)
                    concatAdapter.addAdapter(newsHorizontalAdapter)
                    concatAdapter.addAdapter(newsUnpinItemAdapter)
                }
                Section.PROVIDER -> {
                    home5ViewModel.input.fetchContentProvider()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) contentProviderTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(contentProviderTitleAdapter)
                    concatAdapter.addAdapter(contentProviderHorizontalAdapter)
                }
                Section.INSTRUCTOR -> {
                    home5ViewModel.input.fetchInstructor()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) instructorTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(instructorTitleAdapter)
                    concatAdapter.addAdapter(instructorHorizontalAdapter)
                }
                Section.CONTENT_PROGRAM -> {
                    home5ViewModel.input.fetchLearningProgram()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) learningProgramTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(learningProgramTitleAdapter)
                    concatAdapter.addAdapter(learningProgramHorizontalAdapter)
                }
                Section.PLAYLIST -> {
                    home5ViewModel.input.fetchPlaylist()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) playlistTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(playlistTitleAdapter)
                    concatAdapter.addAdapter(playlistHorizontalAdapter)
                }
                Section.CONTINUE_LEARNING -> {
                    // Continue learning uses its own fetch instead of fetchFilterContent, like the
                    // other sections from banner onward. None of those pass a handler, so their
                    // results do not arrive through a handler reference.
                    home5ViewModel.input.fetchHomeContinueLearning()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) continueLearningTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(continueLearningTitleAdapter)
                    concatAdapter.addAdapter(continueLearningHorizontalAdapter)
                }
                else -> {}
            }
        }
        // This block runs only while the skeleton placeholder is shown. On a later call the list
        // is not reattached and the refresh indicator is left as it is.
        if (skeleton.isSkeleton) {
            skeleton.showOriginal()
            // Stops the pull-to-refresh spinner together with hiding the skeleton, so the spinner
            // does not keep turning over the real list.
            binding.homePullToRefresh.isRefreshing = false
            // The recycler gets the concat adapter only after every section row has been appended,
            // so the first layout pass already sees the full row order.
            binding.rv.adapter = concatAdapter
        }
    }
}
