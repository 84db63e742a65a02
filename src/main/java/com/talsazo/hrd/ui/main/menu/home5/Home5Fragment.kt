/*
 * Builds the home screen as one vertical RecyclerView whose ConcatAdapter is assembled at run time
 * from a server-provided list of sections. Each section is usually a TitleAdapter followed by a
 * HorizontalAdapter that wraps an item adapter. Data comes from the shared Home5ViewModel:
 * observer ties each stream to a handle method, which submits lists to the matching adapters and
 * caches per-filter groups so onFilterClick can swap a row without fetching again. The fragment is
 * the click listener for every nested adapter and turns taps into activity starts, pushed
 * fragments or view-model calls. A consent flow runs beside the layout (profile, data-consent
 * check and PDPA dialog, identification check, then the news-update dialog), gated by isNewLogin
 * and isCheckDataConsent.
 */
package com.talsazo.hrd.ui.main.menu.home5

import analytics.AnalyticEvent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.observe as coreObserve
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogAlert5
import com.talsazo.hrd.custom.dialog.custom.DialogBannerCustom
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.home5.Content
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.shouldLoadMoreAtLast
import com.talsazo.hrd.helper.CustomTabHelper
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.MainViewModel
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayFragment
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.menu.continue5.Continue5Activity
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightParentAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.Home5BannerAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TopBoarderAdapter
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.ui.main.search.SearchActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.util.Section
import com.talsazo.hrd.util.openExternalLinkInBrowser
import com.talsazo.hrd.util.openInternalContent
import com.talsazo.og.ChatUrlBuilder
import dictionary.Dictionary
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements the click interface of every nested adapter, so each adapter is built with this
 * fragment and reports item taps, see-all buttons and filter chips straight back here. Adding a
 * section type means implementing its listener here and wiring it into handleHomeConfigList,
 * handleContentFilter and onFilterClick.
 */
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

    companion object {
        const val DISPLAY_SECTION = 5
        private const val IS_NEW_LOGIN = "isNewLogin"

        /**
         * Creates the fragment with the new-login flag in its arguments. When the flag is true and
         * the profile has not accepted data consent, handleProfile asks the view model for a
         * consent check, and handlePDPAResponse shows the consent dialog only while the flag is
         * still true.
         */
        fun newInstance(isNewLogin: Boolean): Home5Fragment {
            val fragment = Home5Fragment()
            val bundle = Bundle()
            // extractExtras reads this value back with the same literal key, so the two strings
            // must stay identical.
            bundle.putBoolean("isNewLogin", isNewLogin)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Becomes true once the consent step is settled, either in handleProfile or in
     * handleFinishCheckDataConsent, and is never reset. showNewsUpdate drops any news-update list
     * that arrives while it is still false.
     */
    private var isCheckDataConsent: Boolean = false
    /**
     * Copied from the arguments by extractExtras. handlePDPAResponse sets it back to false right
     * after showing the consent dialog, so a later PDPA response in the same fragment instance
     * shows nothing.
     */
    private var isNewLogin: Boolean = false
    /**
     * Latest profile from handleProfile, null until the first one arrives. handleAcceptDataConsent
     * writes the consent answer into it, and handleUpdateLogo reads is_superuser from it both when
     * attaching the long-press listener and when that listener fires.
     */
    private var profile: Profile? = null

    /**
     * Assigned in setupRecyclerview, which initView calls first. handleHomeConfigList and the
     * pull-to-refresh path both read it, so reaching them before setupRecyclerview would fail on
     * an uninitialized lateinit property.
     */
    private lateinit var skeleton: Skeleton
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    private val dict: Dictionary by inject(Dictionary::class.java)

    /**
     * Single adapter for the whole vertical list. The order of addAdapter calls is the on-screen
     * order: setupHomeMenu adds the greeting and menu row first, handleHomeConfigList then appends
     * one group of adapters per configured section, and handleHighlight may remove the highlight
     * pair again.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }

    private val home5ViewModel: Home5ViewModel by sharedViewModel()

    private val createViewModel: CreateViewModel by sharedViewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Greeting header. setupHomeMenu adds it as the very first adapter and turns off its top
     * margin, so it always sits at the top of the list.
     */
    private val greetingTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val menuAdapter by lazy { HighlightMenuAdapter(this) }
    /**
     * Wraps the quick-menu items in a horizontal row tagged Section.MENU. setupHomeMenu adds this
     * row only when more than one menu entry is enabled.
     */
    private val menuHorizontalAdapter by lazy {
        HorizontalAdapter(menuAdapter, Section.MENU)
    }

    /**
     * Divider row added for Section.BOARDER. Any section appended directly after it gets
     * setNoTopMargin on its first adapter in handleHomeConfigList.
     */
    private val topBoarderAdapter by lazy {
        TopBoarderAdapter()
    }

    /**
     * Holds at most one banner, since handleBanner always submits a one-element list.
     */
    private val bannerAdapter by lazy {
        Home5BannerAdapter()
    }

    private val highlightTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    /**
     * The timer is cancelled as soon as the adapter is created. onStart starts it again and onStop
     * cancels it, so the highlight rotation runs only while the fragment is started.
     */
    private val highlightAdapter by lazy {
        HighlightParentAdapter(this@Home5Fragment).apply {
            timer?.cancel()
        }
    }

    private val categoryTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    /**
     * Receives all categories as one element, so the whole category list renders as a single row
     * item.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(this@Home5Fragment)
    }

    /**
     * Pinned news items. They are shown inside newsHorizontalAdapter, so they scroll sideways as
     * one row.
     */
    private val newsPinItemAdapter by lazy { NewsItemAdapter(2, this) }
    /**
     * Unpinned news items. This adapter is added straight to the concat adapter below the pinned
     * row, so its items lie in the vertical list, and handleNews caps it at three entries.
     */
    private val newsUnpinItemAdapter by lazy { NewsItemAdapter(1, this) }

    /**
     * Horizontal row for pinned news. Its state is written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private val newsHorizontalAdapter by lazy { HorizontalAdapter(this.newsPinItemAdapter, Section.NEWS) }
    private val newsTitleAdapter by lazy { TitleAdapter(this) }

    private val contentProviderTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val contentProviderItemAdapter by lazy {
        HomeContentProviderAdapter(this)
    }

    /**
     * Horizontal row for content providers. It is the only row besides pinned news whose state is
     * saved and restored with the fragment.
     */
    private val contentProviderHorizontalAdapter by lazy {
        HorizontalAdapter(contentProviderItemAdapter, Section.PROVIDER)
    }

    /**
     * Instructor cards get a row of their own. handleInstructor fills it with the whole list, and
     * this section has no filter chips.
     */
    private val instructorItemAdapter by lazy { InstructorAdapter(this) }
    private val instructorHorizontalAdapter by lazy {
        HorizontalAdapter(instructorItemAdapter, Section.INSTRUCTOR)
    }

    private val instructorTitleAdapter by lazy { TitleAdapter(this) }

    private val learningProgramItemAdapter by lazy { LearningProgramAdapter(this) }
    private val learningProgramHorizontalAdapter by lazy {
        HorizontalAdapter(learningProgramItemAdapter, Section.CONTENT_PROGRAM)
    }

    private val learningProgramTitleAdapter by lazy { TitleAdapter(this) }

    /**
     * Playlist cards. handlePlaylist shows the first filter group, and onFilterClick swaps in
     * other groups from playlistList. Follow taps come back through
     * onPlaylistFollowAndUpFollowClicked.
     */
    private val playlistItemAdapter by lazy { PlaylistAdapter(this) }
    private val playlistHorizontalAdapter by lazy {
        HorizontalAdapter(playlistItemAdapter, Section.PLAYLIST)
    }

    private val playlistTitleAdapter by lazy { TitleAdapter(this) }

    private val allFeedTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * Items of the all-feed row, picked from allFeedList by filter position.
     */
    private val allFeedItemAdapter by lazy {
        AllFeedAdapter(this)
    }

    private val allFeedHorizontalAdapter by lazy {
        HorizontalAdapter(allFeedItemAdapter, Section.ALL_FEEDS)
    }
    private val continueLearningTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val continueLearningItemAdapter by lazy {
        ContinueLearningAdapter(this)
    }

    private val continueLearningHorizontalAdapter by lazy {
        HorizontalAdapter(continueLearningItemAdapter, Section.CONTINUE_LEARNING)
    }

    private val challengeTitleAdapter by lazy {
        TitleAdapter(this)
    }
    /**
     * A second AllFeedAdapter instance, so the challenge row keeps its own items apart from the
     * all-feed row.
     */
    private val challengeItemAdapter by lazy {
        AllFeedAdapter(this)
    }

    private val challengeHorizontalAdapter by lazy {
        HorizontalAdapter(challengeItemAdapter, Section.CHALLENGE)
    }

    /**
     * ContentFilterAdapter rows pass a tapped item to onAllFeedItemClickListener with one
     * argument. analyticValue then takes the default declared by AllFeedAdapter.ClickListener, and
     * the item opens through navigateToContent.
     */
    private val learningContentAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val learningContentHorizontalAdapter by lazy {
        HorizontalAdapter(learningContentAdapter, Section.LEARNING_CONTENT)
    }
    private val learningContentTitleAdapter by lazy { TitleAdapter(this) }

    /**
     * Separate adapter for the TalsazoX variant of learning content, so the two rows hold
     * independent filter results. Its cached groups live in learningContentCox.
     */
    private val learningContentCoxAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val learningContentCoxHorizontalAdapter by lazy {
        HorizontalAdapter(learningContentCoxAdapter, Section.LEARNING_CONTENT_CONICLEX)
    }
    private val learningContentCoxTitleAdapter by lazy { TitleAdapter(this) }

    private val courseTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * Course cards open through the same onAllFeedItemClickListener path as every other
     * ContentFilterAdapter row.
     */
    private val courseAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val courseHorizontalAdapter by lazy {
        HorizontalAdapter(courseAdapter, Section.COURSE)
    }

    private val courseCoxTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * Separate instance for the TalsazoX course variant, filled from courseCox.
     */
    private val courseCoxAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val courseCoxHorizontalAdapter by lazy {
        HorizontalAdapter(courseCoxAdapter, Section.COURSE)
    }

    private val liveAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val liveHorizontalAdapter by lazy {
        HorizontalAdapter(liveAdapter, Section.LIVE)
    }
    private val liveTitleAdapter by lazy { TitleAdapter(this) }

    private val eventTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val eventAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val eventHorizontalAdapter by lazy {
        HorizontalAdapter(eventAdapter, Section.EVENT)
    }

    private val classProgramTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * Class-program cards, cached per filter in classProgram and shown under
     * Section.EVENT_PROGRAM.
     */
    private val classProgramAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val classProgramHorizontalAdapter by lazy {
        HorizontalAdapter(classProgramAdapter, Section.EVENT_PROGRAM)
    }

    private val pathwayAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val pathwayHorizontalAdapter by lazy {
        HorizontalAdapter(pathwayAdapter, Section.PATHWAY)
    }
    private val pathwayTitleAdapter by lazy { TitleAdapter(this) }

    /**
     * Separate instance for the TalsazoX pathway variant, filled from pathwayCox.
     */
    private val pathwayCoxAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val pathwayCoxHorizontalAdapter by lazy {
        HorizontalAdapter(pathwayCoxAdapter, Section.PATHWAY)
    }
    private val pathwayCoxTitleAdapter by lazy { TitleAdapter(this) }

    private val activityTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val activityAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val activityHorizontalAdapter by lazy {
        HorizontalAdapter(activityAdapter, Section.ACTIVITY)
    }

    // region - Survey -
    private val surveyTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * Survey cards, cached per filter in survey and opened through navigateToContent with the
     * survey code.
     */
    private val surveyAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val surveyHorizontalAdapter by lazy { HorizontalAdapter(surveyAdapter, Section.SURVEY) }
    // endregion

    private val examTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val examAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val examHorizontalAdapter by lazy {
        HorizontalAdapter(examAdapter, Section.EXAM)
    }

    private val externalTrainingTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * External-training cards, cached per filter in externalTraining.
     */
    private val externalTrainingAdapter by lazy {
        ContentFilterAdapter(onclickItem = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val externalTrainingHorizontalAdapter by lazy {
        HorizontalAdapter(externalTrainingAdapter, Section.EXTERNAL_TRAINING)
    }

    private val publicLearningTitleAdapter by lazy { TitleAdapter(this) }
    private val publicLearningAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val publicLearningHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningAdapter, Section.PUBLIC_LEARNING)
    }
    private val publicLearningPartnerTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * Content-source cards take a different click path. Taps go to
     * onPublicLearningContentSourceClicked, which opens either the source's link or its list of
     * content, instead of navigateToContent.
     */
    private val publicLearningPartnerAdapter by lazy {
        ContentFilterAdapter(1) { onPublicLearningContentSourceClicked(it) }
    }
    private val publicLearningPartnerHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningPartnerAdapter, Section.PUBLIC_LEARNING_SOURCE)
    }

    /**
     * A single adapter carries the title, its filter chips and the content cards.
     * handleContentFilter feeds the cards through setContentList, and handleHomeConfigList adds
     * only this adapter for the section, with no horizontal wrapper.
     */
    private val publicLearningTalsazoTitleAdapter by lazy {
        PublicLearningTalsazoAdapter(this) { onAllFeedItemClickListener(it) }
    }

    /**
     * Per-section caches of every filter group, stored by handleContentFilter or handlePlaylist.
     * onFilterClick indexes them by chip position, so chip order must match list order. Each cache
     * stays empty until its section's data arrives.
     */
    private var allFeedList: List<HomeAllFeed> = emptyList()
    private var challengeList: List<HomeAllFeed> = emptyList()
    private var playlistList: List<HomePlaylist> = emptyList()
    private var learningContent: List<HomeAllFeed> = emptyList()
    private var learningContentCox: List<HomeAllFeed> = emptyList()
    private var course: List<HomeAllFeed> = emptyList()
    private var courseCox: List<HomeAllFeed> = emptyList()
    private var live: List<HomeAllFeed> = emptyList()
    private var event: List<HomeAllFeed> = emptyList()
    private var classProgram: List<HomeAllFeed> = emptyList()
    private var pathway: List<HomeAllFeed> = emptyList()
    private var exam: List<HomeAllFeed> = emptyList()
    private var activity: List<HomeAllFeed> = emptyList()
    private var survey: List<HomeAllFeed> = emptyList()
    private var externalTraining: List<HomeAllFeed> = emptyList()

    private var publicLearning: List<HomeAllFeed> = emptyList()
    private var publicLearningTalsazo: List<HomeAllFeed> = emptyList()

    private var pathwayCox: List<HomeAllFeed> = emptyList()

    /**
     * Inflates the layout without attaching it to the container. The fragment framework adds the
     * returned view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHome5Binding =
        FragmentHome5Binding.inflate(inflater, container, false)

    /**
     * Stores the consent answer on the cached profile. A null answer counts as declined, and
     * nothing is stored if no profile has arrived yet.
     */
    internal fun handleAcceptDataConsent(data: Boolean?) {
        profile?.isAcceptedDataConsent = data ?: false
    }

    /**
     * The banner section holds one item, so the banner is wrapped in a one-element list. A null
     * value leaves the previous banner in place.
     */
    internal fun handleBanner(data: HomeBanner?) {
        data?.let {
            bannerAdapter.submitList(
                mutableListOf(data),
            )
        }
    }

    /**
     * Categories are shown as a single row, so the whole list is submitted as one element. The
     * title is submitted only for a non-empty list, but the row adapter still gets the empty list,
     * which clears any earlier categories.
     */
    internal fun handleCategory(data: List<HomeCategory>?) {
        data?.let {
            if (it.isNotEmpty()) {
                categoryTitleAdapter.submitList(
                    mutableListOf(Section.CATEGORY),
                )
            }
            categoryAdapter.submitList(
                mutableListOf(it),
            )
        }
    }

    /**
     * Fills a filterable section. The pair holds one HomeAllFeed per filter chip plus the section
     * it belongs to. Each branch builds chips from every group's filter, caches the groups for
     * onFilterClick and shows the first group's data. For example, three groups give three chips
     * and show group 0; tapping the third chip later shows group 2 from the cache. A null pair, an
     * empty group list, a null section or a section without a branch changes nothing, so first()
     * is never reached on an empty list.
     */
    internal fun handleContentFilter(data: Pair<List<HomeAllFeed>, Section?>?) {
        data?.let {
            if (it.first.isNotEmpty()) {
                when (it.second) {
                    Section.ALL_FEEDS -> {
                        allFeedTitleAdapter.run {
                            setFilterChip(it.first.map { it.filter }, this@Home5Fragment)
                            submitList(mutableListOf(Section.ALL_FEEDS))
                        }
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
                            // Inside run the receiver is the title adapter, so it still refers to
                            // the pair here and it.second is this branch's section. The same holds
                            // in every branch below.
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

                    // Content sources get chips and data like the others but no cache, so
                    // onFilterClick has no branch for them and a chip tap here changes nothing.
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
                        pathwayCox = it.first
                        pathwayCoxAdapter.submitList(it.first.first().data)
                    }

                    // This section's cards live in the title adapter itself. The first group's
                    // data goes to setContentList before the title item is submitted.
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
     * Provider title and row are filled only for a non-empty list. Null or empty leaves both
     * adapters holding whatever they last showed.
     */
    internal fun handleContentProvider(list: List<HomeContentProvider>?) {
        list?.let {
            if (it.isNotEmpty()) {
                contentProviderTitleAdapter.submitList(mutableListOf(Section.PROVIDER))
                contentProviderItemAdapter.submitList(it)
            }
        }
    }

    /**
     * Continue-learning follows the same rule: title and row are submitted together, and only when
     * there is at least one item.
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
     * Runs when the view model reports that the consent check has finished. isCheckDataConsent is
     * set first because showNewsUpdate, called right after, would otherwise drop a news-update
     * list that arrived while the check was still running. That list is read through peekContent
     * from the view model's current value, and the identification check starts in between.
     */
    internal fun handleFinishCheckDataConsent(unit: Unit?) {
        unit?.let {
            isCheckDataConsent = true
            identificationFirstLogin()
            showNewsUpdate(home5ViewModel.newsUpdateList.value?.peekContent())
        }
    }

    // Without highlights the highlight section is taken out of the page
    internal fun handleHighlight(list: List<HomeHighlight>?) {
        if (list.isNullOrEmpty()) {
            concatAdapter.run {
                removeAdapter(highlightAdapter)
                removeAdapter(highlightTitleAdapter)
            }
        } else {
            // The highlight parent adapter receives all highlights as one element, just as the
            // title receives one section marker.
            highlightTitleAdapter.submitList(mutableListOf(Section.HIGHLIGHT))
            highlightAdapter.submitList(mutableListOf(list))
        }
    }

    /**
     * Builds the page from the configured section order. For each entry it starts that section's
     * fetch and appends the section's adapters, so the data lands in adapters that are already in
     * place. Filterable sections pass handleContentFilter as a callback; the others deliver their
     * data through the observed streams. Null entries and sections without a branch are skipped,
     * and new adapters go after whatever the concat adapter already holds.
     */
    internal fun handleHomeConfigList(list: List<Section?>?) {
        list?.forEach {
            when (it) {
                Section.ALL_FEEDS -> {
                    home5ViewModel.input.fetchFilterContent(Section.ALL_FEEDS, ::handleContentFilter)
                    // Every section follows this layout rule: if the adapter added just before is
                    // the border row, the section's first adapter loses its top margin. For config
                    // [BOARDER, BANNER, NEWS] the banner gets no top margin but the news title
                    // keeps its own, because the adapter before it is the banner. The flag is only
                    // ever set to true here.
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) allFeedTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(allFeedTitleAdapter)
                    concatAdapter.addAdapter(allFeedHorizontalAdapter)
                }
                Section.CHALLENGE -> {
                    home5ViewModel.input.fetchFilterContent(Section.CHALLENGE, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) challengeTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(challengeTitleAdapter)
                    concatAdapter.addAdapter(challengeHorizontalAdapter)
                }
                Section.LEARNING_CONTENT -> {
                    home5ViewModel.input.fetchFilterContent(Section.LEARNING_CONTENT, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) learningContentTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(learningContentTitleAdapter)
                    concatAdapter.addAdapter(learningContentHorizontalAdapter)
                }
                Section.LEARNING_CONTENT_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.LEARNING_CONTENT_CONICLEX, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) learningContentCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(learningContentCoxTitleAdapter)
                    concatAdapter.addAdapter(learningContentCoxHorizontalAdapter)
                }
                Section.COURSE -> {
                    home5ViewModel.input.fetchFilterContent(Section.COURSE, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) courseTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(courseTitleAdapter)
                    concatAdapter.addAdapter(courseHorizontalAdapter)
                }
                Section.COURSE_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.COURSE_CONICLEX, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) courseCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(courseCoxTitleAdapter)
                    concatAdapter.addAdapter(courseCoxHorizontalAdapter)
                }
                Section.LIVE -> {
                    home5ViewModel.input.fetchFilterContent(Section.LIVE, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) liveTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(liveTitleAdapter)
                    concatAdapter.addAdapter(liveHorizontalAdapter)
                }
                Section.EVENT -> {
                    home5ViewModel.input.fetchFilterContent(Section.EVENT, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) eventTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(eventTitleAdapter)
                    concatAdapter.addAdapter(eventHorizontalAdapter)
                }
                Section.EVENT_PROGRAM -> {
                    home5ViewModel.input.fetchFilterContent(Section.EVENT_PROGRAM, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) classProgramTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(classProgramTitleAdapter)
                    concatAdapter.addAdapter(classProgramHorizontalAdapter)
                }
                Section.PATHWAY -> {
                    home5ViewModel.input.fetchFilterContent(Section.PATHWAY, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) pathwayTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(pathwayTitleAdapter)
                    concatAdapter.addAdapter(pathwayHorizontalAdapter)
                }
                Section.ACTIVITY -> {
                    home5ViewModel.input.fetchFilterContent(Section.ACTIVITY, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) activityTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(activityTitleAdapter)
                    concatAdapter.addAdapter(activityHorizontalAdapter)
                }
                Section.SURVEY -> {
                    home5ViewModel.input.fetchFilterContent(Section.SURVEY, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) surveyTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(surveyTitleAdapter)
                    concatAdapter.addAdapter(surveyHorizontalAdapter)
                }
                Section.EXAM -> {
                    home5ViewModel.input.fetchFilterContent(Section.EXAM, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) examTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(examTitleAdapter)
                    concatAdapter.addAdapter(examHorizontalAdapter)
                }
                Section.EXTERNAL_TRAINING -> {
                    home5ViewModel.input.fetchFilterContent(Section.EXTERNAL_TRAINING, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) externalTrainingTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(externalTrainingTitleAdapter)
                    concatAdapter.addAdapter(externalTrainingHorizontalAdapter)
                }
                Section.PUBLIC_LEARNING -> {
                    home5ViewModel.input.fetchFilterContent(Section.PUBLIC_LEARNING, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(publicLearningTitleAdapter)
                    concatAdapter.addAdapter(publicLearningHorizontalAdapter)
                }
                Section.PUBLIC_LEARNING_SOURCE -> {
                    home5ViewModel.input.fetchFilterContent(Section.PUBLIC_LEARNING_SOURCE, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningPartnerTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(publicLearningPartnerTitleAdapter)
                    concatAdapter.addAdapter(publicLearningPartnerHorizontalAdapter)
                }
                Section.PATHWAY_CONICLEX -> {
                    home5ViewModel.input.fetchFilterContent(Section.PATHWAY_CONICLEX, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) pathwayCoxTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(pathwayCoxTitleAdapter)
                    concatAdapter.addAdapter(pathwayCoxHorizontalAdapter)
                }
                Section.CONTENT_FROM_TALSAZO -> {
                    home5ViewModel.input.fetchFilterContent(Section.CONTENT_FROM_TALSAZO, ::handleContentFilter)
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) publicLearningTalsazoTitleAdapter.setNoTopMargin = true
                    // Only one adapter is added, because its title adapter also shows the cards.
                    concatAdapter.addAdapter(publicLearningTalsazoTitleAdapter)
                }
                Section.BOARDER -> {
                    // The border row needs no data, so nothing is fetched for it.
                    concatAdapter.addAdapter(topBoarderAdapter)
                }
                Section.BANNER -> {
                    // The banner fetch takes no callback; its result reaches handleBanner through
                    // the observed banner stream.
                    home5ViewModel.input.fetchBanner()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) bannerAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(bannerAdapter)
                }
                Section.HIGHLIGHT -> {
                    // The highlight pair is added before its data arrives; handleHighlight takes
                    // it out again on an empty result.
                    home5ViewModel.input.fetchHighlight()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) highlightTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(highlightTitleAdapter)
                    concatAdapter.addAdapter(highlightAdapter)
                }
                Section.CATEGORY -> {
                    // Category results arrive through the observed category stream and
                    // handleCategory.
                    home5ViewModel.input.fetchCategory()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) categoryTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(categoryTitleAdapter)
                    concatAdapter.addAdapter(categoryAdapter)
                }
                Section.NEWS -> {
                    home5ViewModel.input.fetchNews()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) newsTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(newsTitleAdapter)
                    concatAdapter.addAdapter(newsHorizontalAdapter)
                    // News uses three adapters in a row: the title, the horizontal row of pinned
                    // items and the unpinned items listed vertically below it.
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
                    // The continue-learning fetch feeds handleContinueList through the
                    // homeContinueList stream.
                    home5ViewModel.input.fetchHomeContinueLearning()
                    val lastAdapter = concatAdapter.adapters.lastOrNull()
                    if(lastAdapter == topBoarderAdapter) continueLearningTitleAdapter.setNoTopMargin = true
                    concatAdapter.addAdapter(continueLearningTitleAdapter)
                    concatAdapter.addAdapter(continueLearningHorizontalAdapter)
                }
                else -> {}
            }
        }
        // Runs only while the skeleton is showing, which covers the first build and each
        // pull-to-refresh. Later calls leave the list as it is. The skeleton is hidden, the
        // refresh spinner is stopped, and the concat adapter is set on the RecyclerView again so
        // it is attached once the skeleton state ends.
        if (skeleton.isSkeleton()) {
            skeleton.showOriginal()
            binding.homePullToRefresh.isRefreshing = false
            binding.rv.adapter = concatAdapter
        }
    }

    /**
     * Opens the identification photo screen from the home page in two cases. When consent was not
     * submitted (exactly false, not null), it opens with isFromResetPhoto false and returns.
     * Otherwise it opens with true as the second argument, but only if consent was accepted, the
     * overall status is neither Complete nor Verify, and status is present. A null checkpoint or
     * any other combination does nothing.
     */
    internal fun handleIdentification(data: Checkpoint?) {
        data?.let {
            if (it.is_submit_consent == false) {
                IdentificationPhotoActivity.startActivity(
                    requireActivity(),
                    isFromResetPhoto = false,
                    fromPage = IdentificationPhotoActivity.FromPage.HomePage
                )
                return
            }
            if (it.is_accepted_consent == true && it.statusAllType != IdentifyStatusType.Complete && it.statusAllType != IdentifyStatusType.Verify && it.status != null) {
                IdentificationPhotoActivity.startActivity(
                    requireActivity(), true,
                    fromPage = IdentificationPhotoActivity.FromPage.HomePage
                )
            }
        }
    }

    internal fun handleSingleServiceResultErrorHomePang(errorCode: Int?) {

    }

    /**
     * The badge flag is carried as Unit, so any value shows the badge and null hides it. INVISIBLE
     * keeps the badge's space in the layout. The header transition listener in initView calls this
     * again with the current value after each animation.
     */
    internal fun handleNotificationBadge(data: Unit?) {
        binding.imgBadgeNoti.visibility = if (data == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The chat badge needs both a pending value and chat enabled in the config. initView also
     * hides it with GONE when chat is disabled.
     */
    internal fun handleNotificationChatBadge(data: Unit?) {
        binding.imgBadgeChat.visibility =
            if (data != null && pref.isShowChat) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * Shows the data-consent dialog only for a new login, then clears isNewLogin so it appears at
     * most once per fragment instance. The callback maps the accept action to
     * callCheckDataConsentAccept(true) with the selected list, and the decline action to false
     * with an empty list. Any other action string is ignored, and a null response does nothing.
     */
    internal fun handlePDPAResponse(data: PDPAResponse?) {
        data?.let {
            if (isNewLogin) {
                PDPADialog(
                    "DIALOG_TYPE_DATA_CONSENT",
                    it,
                    { action, list ->
                        if (action.equals("ACTION_ACCEPT_DATA_CONSENT")) {
                            home5ViewModel.input.callCheckDataConsentAccept(
                                true,
                                list
                            )
                        } else if (action.equals("ACTION_DECLINE_DATA_CONSENT")) {
                            home5ViewModel.input.callCheckDataConsentAccept(
                                false,
                                ArrayList()
                            )
                        }
                    },
                    null
                ).show(childFragmentManager, PDPADialog::class.java.name)
                isNewLogin = false
            } else if (profile?.isAcceptedDataConsent == false) {
            }
        }
    }

    /**
     * Playlists follow the filter pattern: chips come from each group's filter, the groups are
     * cached in playlistList for onFilterClick, and the first group's items are shown. Null or
     * empty input leaves the section unchanged.
     */
    internal fun handlePlaylist(items: List<HomePlaylist>?) {
        if (!items.isNullOrEmpty()) {
            playlistTitleAdapter.setFilterChip(items.map { it.filter }, this@Home5Fragment)
            playlistTitleAdapter.submitList(mutableListOf(Section.PLAYLIST))
            playlistList = items
            playlistItemAdapter.submitList(items.first().data)
        }
    }

    /**
     * Instructors have no filter groups: the whole list goes to one row, and null or empty input
     * changes nothing.
     */
    internal fun handleInstructor(items: List<HomeInstructor>?) {
        if (!items.isNullOrEmpty()) {
            instructorTitleAdapter.submitList(mutableListOf(Section.INSTRUCTOR))
            instructorItemAdapter.submitList(items)
        }
    }

    /**
     * Learning programs use the same rule as instructors: title and row are submitted only for a
     * non-empty list.
     */
    internal fun handleLearningProgram(items: List<HomeLearningProgram>?) {
        if (!items.isNullOrEmpty()) {
            learningProgramTitleAdapter.submitList(mutableListOf(Section.CONTENT_PROGRAM))
            learningProgramItemAdapter.submitList(items)
        }
    }

    /**
     * Shows the news section if either list has items. Each list is submitted only when it is
     * non-empty, so an empty list keeps what its adapter showed before. Unpinned news is capped at
     * three: five items give the first three, and two items give both.
     */
    internal fun handleNews(items: HomeNews?) {
        if (items != null && (items.pinNewsList.isNotEmpty() || items.unpinNewsList.isNotEmpty())) {
            newsTitleAdapter.submitList(mutableListOf(Section.NEWS))
            if (items.pinNewsList.isNotEmpty()) {
                newsPinItemAdapter.submitList(items.pinNewsList)
            }
            if (items.unpinNewsList.isNotEmpty()) {
                newsUnpinItemAdapter.submitList(items.unpinNewsList.take(3))
            }
        }
    }

    /**
     * Confirms a follow or unfollow. true picks the subscribed text and false the unsubscribe
     * text, both from the dictionary; null returns without a toast. The message is shown in a
     * custom layout with a check icon, stretched along the bottom of the screen for a short
     * duration.
     */
    internal fun handleToast(data: Boolean?) {
        data ?: return
        val key = if (data) {
            "subscribed_playlist"
        } else {
            "unsubscribe_playlist"
        }
        val message = dict.getDict(key)
        val toastView = layoutInflater.inflate(
            R.layout.toast_playlist_subscribed,
            requireActivity().findViewById<ViewGroup>(R.id.clRoot)
        ).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
        val textView = toastView.findViewById<View>(R.id.tvMessage) as TextView
        textView.text = message
        textView.setCompoundDrawablesWithIntrinsicBounds(
            textView.resources.getDrawable(R.drawable.ic_check, null), null, null, null
        )
        // The padding between icon and text is set in raw pixels, not dp.
        textView.compoundDrawablePadding = 16
        Toast(requireContext()).apply {
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_SHORT
            view = toastView
        }.show()
    }

    /**
     * Stores the profile and saves the creator ability, which is false when abilities or the flag
     * is missing, then runs the consent step. Only an explicit false for isAcceptedDataConsent
     * together with a new login asks the view model for a consent check. In every other case,
     * including a null consent flag, the step is marked settled and the identification check
     * starts at once.
     */
    internal fun handleProfile(data: Profile?) {
        data?.let {
            profile = data
            pref.setCreator(it.abilities?.creator ?: false)
            if (data.isAcceptedDataConsent == false) {
                if (isNewLogin) {
                    home5ViewModel.input.callCheckDataConsent()
                } else {
                    isCheckDataConsent = true
                    identificationFirstLogin()
                }
            } else {
                isCheckDataConsent = true
                identificationFirstLogin()
            }
        }
    }

    /**
     * Loads the logo for the given value and, for a superuser profile, makes a long press open
     * SuperAdminActivity. The superuser flag is checked before the listener is attached and again
     * when it fires, so a profile that changed in between does not open the screen. Nothing is
     * attached while the fragment has no activity.
     */
    internal fun handleUpdateLogo(data: String?) {
        binding.imgLogo.setImageFitCenter(data)
        getActivity()?.apply {
            if (profile?.is_superuser == true) {
                binding.imgLogo.apply {
                    setOnLongClickListener {
                        if (profile?.is_superuser == true) {
                            SuperAdminActivity.startActivity(requireActivity())
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * Asks for identification login management only when all three config flags are on:
     * identification enabled, photo display type, and storing the login image. If any one is
     * false, the check is skipped.
     */
    private fun identificationFirstLogin() {
        val isIdentify = pref.getIdentificationIsEnabled
        val isPhoto = pref.getIdentificationTypePhotoDisplay
        val isOption = pref.getIdentificationStoreImageLoginIsEnabled

        if (isIdentify && isPhoto && isOption) {
            home5ViewModel.input.callIdentificationLoginManagement()
        }
    }

    /**
     * The unused view parameter lets the method be passed by reference as a click listener. The
     * chat URL is built from the base URL string resource and the stored config, then opened in
     * WebviewActivity as a chat page.
     */
    private fun initViewWebChat(view: View) {
        val url = ChatUrlBuilder.getBaseChatUrl(
            getString(R.string.env_chat_base_url),
            pref
        )
        WebviewActivity.startActivity(requireActivity(), url, WebviewActivity.TYPE_CHAT)
    }

    /**
     * Logs the tap and opens notifications; the View parameter matches the click-listener
     * signature.
     */
    private fun initViewNotification(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_noti_btn"))
        NotificationActivity.startActivity(requireActivity())
    }

    /**
     * Logs the tap and opens the calendar screen.
     */
    private fun initViewCalendar(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_calendar_btn"))
        Calendar5Activity.startActivity(requireActivity())
    }

    /**
     * Opens the QR scanner. Whether class assessment validation is offered comes from the config.
     */
    private fun initViewQrCode(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_search_btn"))
        QrCodeActivity.startActivity(
            requireActivity(),
            0,
            2,
            isOpenQrValidation = pref.isShowQrAssessmentClass
        )
    }

    /**
     * Logs the tap and opens search; the search field itself never takes input here.
     */
    private fun initViewSearch(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_search_btn"))
        SearchActivity.startActivity(requireActivity())
    }

    // Reloads every home section and shows the loading skeleton meanwhile
    private fun fetchAllAndShowSkeleton() {
        home5ViewModel.input.fetchAll()
        // The skeleton is shown after the reload is requested and stays until handleHomeConfigList
        // hides it.
        skeleton.showSkeleton()
    }

    /**********************************************************************************************
     * CONTENT PROVIDER
     *********************************************************************************************/
    private fun navigateToContent(code: String, id: Int) {
        when (code) {
            "material.pdf" -> LearningMaterialDetailActivity.startActivity(
                requireActivity(),
                id,
                "material.pdf",
                1
            )

            "material.article" -> LearningMaterialArticleDetailActivity.startActivity(
                requireActivity(),
                id
            )

            "event.event" -> ClassesDetailActivity.startActivity(requireActivity(), id)

            "audio.audio" -> LearningMaterialDetailActivity.startActivity(
                requireActivity(),
                id,
                "audio.audio",
                1
            )

            "exam.exam" -> ExamDetailActivity.startActivity(
                requireActivity(), id, "exam.exam"
            )

            "video.external", "video.video" -> LearningMaterialDetailActivity.startActivity(
                requireActivity(),
                id,
                "video.video",
                1
            )

            "onboard.onboard" -> OnboardActivity.startActivity(
                requireActivity(), id
            )

            "course.course" -> CourseDetailActivity.startActivity(
                requireActivity(), id
            )

            "flashcard.flashcard" -> LearningMaterialDetailActivity.startActivity(
                requireActivity(),
                id,
                "flashcard.flashcard",
                1
            )

            "live.live" -> LiveDetailActivity.startActivity(
                requireActivity(), id
            )

            "public_learning.publiclearning" -> PublicLearningActivity.startActivity(
                requireActivity(), id
            )

            "external_training.externaltraining" -> ExternalTrainingDetailActivity.startActivity(
                requireActivity(),
                id
            )

            "learning_path.learningpath" -> PathwayDetailActivity.startActivity(
                requireActivity(), id
            )

            "activity.activity" -> ActivityDetailActivity.startActivity(requireActivity(), id)

            "survey.survey" -> SurveyDetailActivity.startActivity(requireActivity(), id, code)

            "event_program.eventprogram" -> ClassesProgramDetailActivity.startActivity(
                requireActivity(), id
            )
        }
    }

    private fun toggleFollowPlaylist(item: HomePlaylistItem) {
        home5ViewModel.input.toggleFollowPlaylist(item)
    }

    // Type "1" opens the source URL in a custom tab, any other type lists its public learning content
    private fun onPublicLearningContentSourceClicked(data: AllFeedItem) {
        if (data.type == "1") {
            val customTabHelper = CustomTabHelper()
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setShowTitle(true)
                // The toolbar uses the configured primary color. Color.parseColor throws
                // IllegalArgumentException if that string cannot be parsed as a color.
                setToolbarColor(Color.parseColor(pref.globalColorPrimary))
            }.build()
            val packageNameToUse =
                customTabHelper.getPackageNameToUse(requireActivity(), data.url.orEmpty())
            // Pins the intent to the package that CustomTabHelper picked for this URL before
            // launching. A null url becomes an empty string on both calls.
            customTabsIntent.intent.setPackage(packageNameToUse)
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(data.url.orEmpty()))
        } else {
            (requireActivity() as MainActivity).pushFragment(
                PublicLearningListFragment.newInstance(data.name.orEmpty(), data.id, null, true)
            )
        }
    }

    /**
     * Reads the flag written by newInstance. getBoolean returns false when the key is absent.
     */
    override fun extractExtras(arguments: Bundle) {
        isNewLogin = arguments.getBoolean("isNewLogin")
    }

    /**
     * Only the home view model is handed to the base class; the create and main view models are
     * used here without being listed.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(home5ViewModel)
    }

    /**
     * Order matters here. setupRecyclerview creates the skeleton and attaches the concat adapter,
     * setupHomeMenu then puts the greeting and menu first, and only after that is the home config
     * requested, so configured sections are appended below the menu.
     */
    override fun initView() {
        super.initView()

        setupRecyclerview()
        setupHomeMenu()

        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("home"))

        binding.apply {

            // The chat button follows the config. When chat is off, the button and its badge are
            // both removed from the layout with GONE.
            if (pref.isShowChat) {
                btnChat.visibility = View.VISIBLE
                btnChat.setImageTintListExt(pref.getHeaderTextColor)
            } else {
                btnChat.visibility = View.GONE
                imgBadgeChat.visibility = View.GONE
            }

            btnChat.setOnClickListener(::initViewWebChat)

            // The config result returns as the homeConfigList event and is handled by
            // handleHomeConfigList.
            home5ViewModel.input.fetchHomeConfig()

            // News-update pins are fetched only if none was ever shown, or if
            // DateTimeUtils.getIsCompleted24Hours reports true for the time saved by
            // showNewsUpdate.
            if (
                pref.dateTimeGetNewsUpdate.isEmpty() ||
                DateTimeUtils.getIsCompleted24Hours(pref.dateTimeGetNewsUpdate)
            ) {
                home5ViewModel.input.fetchNewsUpdatePin()
            }

           btnNoti.setOnClickListener(::initViewNotification)

            btnCalendar.setOnClickListener(::initViewCalendar)

            btnQr.setOnClickListener(::initViewQrCode)

            searchLayout.hint = dict.getDict("search")
            searchLayout.setOnClickListener(::initViewSearch)

            // Only the completion of a header transition is acted on.
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    Log.d(
                        "state",
                        "current = $currentId, isStart =${currentId == R.id.start}, isEnd = ${currentId == R.id.end}"
                    )
                    // Re-applies the notification badge from the view model's current value; a
                    // null value hides it.
                    handleNotificationBadge(home5ViewModel.showNotificationBadge.value)
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })

            setUpHeaderColorConfig()
            // Pull-to-refresh reloads everything behind the skeleton. The spinner is stopped in
            // handleHomeConfigList when the skeleton is hidden.
            homePullToRefresh.apply {
                setOnRefreshListener {
                    fetchAllAndShowSkeleton()
                }
            }
        }
    }

    /**
     * Header background and icon tints come from the config. The background string goes through
     * Color.parseColor, which throws on a value it cannot parse.
     */
    private fun setUpHeaderColorConfig() {
        binding.apply {
            motionLayout.setBackgroundColor(Color.parseColor(pref.getHeaderBackgroundColor))
            btnCalendar.setImageTintListExt(pref.getHeaderTextColor)
            btnNoti.setImageTintListExt(pref.getHeaderTextColor)
        }
    }

    /**
     * Adds the fixed top of the list: the greeting title first, then the quick-menu row. Menu
     * entries follow the order written here, each added only when its config flag is on.
     * Borrow-book uses a shared entry from ExtensionBaseUtils, and More is appended last when
     * enabled.
     */
    private fun setupHomeMenu() {
        greetingTitleAdapter.setNoTopMargin = true
        concatAdapter.addAdapter(greetingTitleAdapter)
        greetingTitleAdapter.submitList(mutableListOf(Section.GREETING))

        // Only the quick menus enabled in the configuration are shown
        val list = ArrayList<HomeHighlightMenu>()
        (if (pref.isEnableHomeMenuLearningMaterial) HomeHighlightMenu(2131231579, "submenu_learning_content", HighlightMenu.Materials) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuCourse) HomeHighlightMenu(2131231570, "submenu_course", HighlightMenu.Courses) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuClass) HomeHighlightMenu(2131231567, "submenu_event", HighlightMenu.Classes) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningPath) HomeHighlightMenu(2131231582, "submenu_pathway", HighlightMenu.Pathways) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningPlaylist) HomeHighlightMenu(2131231584, "submenu_playlist", HighlightMenu.Playlists) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLive) HomeHighlightMenu(2131231578, "submenu_live", HighlightMenu.Live) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuCategory) HomeHighlightMenu(2131231565, "submenu_categories", HighlightMenu.Categories) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuProvider) HomeHighlightMenu(2131231586, "submenu_provider", HighlightMenu.ContentProviders) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuConiclex) HomeHighlightMenu(2131231798, "submenu_coniclex", HighlightMenu.TalsazoX) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuPublicLearning) HomeHighlightMenu(2131231587, "submenu_public_learning", HighlightMenu.PublicLearning) else null)
            ?.let { list.add(it) }
        (if (pref.isBorrowBookEnabled) ExtensionBaseUtils.quickMenuBorrowBook else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuLearningRequest) HomeHighlightMenu(2131231577, "submenu_learning_request", HighlightMenu.LearningRequest) else null)
            ?.let { list.add(it) }
        (if (pref.isEnableHomeMenuTalsazoContent) HomeHighlightMenu(2131231337, "content_from_talsazo", HighlightMenu.TalsazoOne) else null)
            ?.let { list.add(it) }
        if (pref.isMainMenuMore) {
            list.add(HomeHighlightMenu(2131231842, "submenu_more", HighlightMenu.More))
        }

        // The menu row is added only when there is more than one entry. With only the course menu
        // enabled the list has one item and no row appears; with course and More enabled it has
        // two items and the row shows.
        menuAdapter.submitList(list)
        if (list.size > 1) {
            concatAdapter.addAdapter(menuHorizontalAdapter)
        }
    }

    /**
     * Sets a vertical list with item animations off, shows the skeleton at once and attaches the
     * concat adapter.
     */
    private fun setupRecyclerview() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rv.itemAnimator?.changeDuration = 0L
        // With no item animator, list swaps such as a filter change are applied without animation.
        binding.rv.itemAnimator = null

        skeleton = binding.rv.applySkeleton(2131559429, 2)
        skeleton.showSkeleton()

        binding.rv.adapter = concatAdapter
        // Keeps up to 15 off-screen row views cached, so scrolling back to them does not rebind
        // them.
        binding.rv.setItemViewCacheSize(15)
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Expand the header again once the list is back at the top
                if (dy < 0 && !binding.rv.canScrollVertically(-1)) {
                    binding.motionLayout.transitionToStart()
                    Log.d("state", "Cant scroll up")
                }
                super.onScrolled(recyclerView, dx, dy)
                // Paging applies to the section config. When the view model reports another set of
                // sections and shouldLoadMoreAtLast returns true, loadMore is requested.
                if (home5ViewModel.hasNextConfigSet && binding.rv.shouldLoadMoreAtLast()) {
                    home5ViewModel.input.loadMore()
                }
            }
        })
    }

    /**
     * Connects every view-model stream to its handler. observe and coreObserve follow ongoing
     * state, and observeEvent receives the one-shot streams such as dialogs, the home config and
     * toasts.
     */
    override fun observer() {
        super.observer()

        home5ViewModel.apply {
            observe(banner, ::handleBanner)
            observe(category, ::handleCategory)
            observe(news, ::handleNews)
            observe(contentProvider, ::handleContentProvider)
            observe(instructor, ::handleInstructor)
            observe(learningProgram, ::handleLearningProgram)
            observe(playlist, ::handlePlaylist)
            // Inside apply, profile resolves to the view model's property, not to the fragment's
            // profile field.
            observe(profile, ::handleProfile)
            // Filter content reaches handleContentFilter both from this stream and from the
            // callbacks passed in handleHomeConfigList.
            observe(dataContentFilter, ::handleContentFilter)
            observe(homeContinueList, ::handleContinueList)

            coreObserve(showNotificationBadge, ::handleNotificationBadge)

            coreObserve(showBadgeNotiChatBadge, ::handleNotificationChatBadge)

            observe(updateLogo, ::handleUpdateLogo)

            observeEvent(pdpaResponse, ::handlePDPAResponse)

            observeEvent(
                identificationManagementProgress,
                ::handleIdentification
            )

            observeEvent(
                onFinishCheckDataConsent,
                ::handleFinishCheckDataConsent
            )

            observeEvent(acceptDataConsent, ::handleAcceptDataConsent)
            // The home config arrives as an event and drives handleHomeConfigList, which builds
            // the list of sections.
            observeEvent(homeConfigList, ::handleHomeConfigList)
            observeEvent(highlightList, ::handleHighlight)

            observeEvent(loadingState, ::handleLoading)

            // Follow results drive handleToast, with true for a follow and false for an unfollow.
            observeEvent(followPlaylistState, ::handleToast)

            observeEvent(serviceError, ::handleSingleServiceResultErrorHomePang)
            observeEvent(newsUpdateList, ::showNewsUpdate)
        }
    }

    /**
     * Logs the analytics value when one is given, then opens the item by its content-type code
     * through navigateToContent.
     */
    override fun onAllFeedItemClickListener(item: AllFeedItem, analyticValue: String?) {
        analyticValue?.let { analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent(it)) }
        navigateToContent(item.content_type.code, item.id)
    }

    /**
     * Shows the news-update dialog when results exist and the consent step is settled, then
     * records the current time, which initView later uses to decide whether to fetch again. Called
     * both by the newsUpdateList event and by handleFinishCheckDataConsent.
     */
    fun showNewsUpdate(newsUpdateList: NewsUpdateList?) {
        if (!newsUpdateList?.results.isNullOrEmpty()) {
            if (isCheckDataConsent) {
                DialogBannerCustom(newsUpdateList?.results ?: emptyList()).show(parentFragmentManager, DialogBannerCustom::class.java.name)
                pref.dateTimeGetNewsUpdate = DateTimeUtils.getDateTimeFormat(Calendar.getInstance().time)
            }
        }
    }

    /**
     * Logs the tap and tries three targets in order. A non-empty link outside the base address
     * opens first. Otherwise a content-type code opens internal content, with id 0 when content_id
     * is null. Only after that does a link containing the API base URL (with "api/" removed) go to
     * DeepLinkHelper, so an in-app link that also carries a content code opens the content
     * directly. A highlight with an empty link and no code does nothing.
     */
    override fun onHighlightItemClicked(highlight: HomeHighlight) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("section_card_highlight_btn"))

        // Links outside the app's own host open in the browser; links to it are handled as deep links
        if(highlight.external_link != null && highlight.external_link!!.isNotEmpty() && !highlight.external_link!!.contains(getString(R.string.base_base_url).replace("api/", ""))) { requireActivity().openExternalLinkInBrowser(highlight.external_link!!) }
        else if (highlight.content_type?.code != null) {
            requireActivity().openInternalContent(highlight.content_type?.code!!, highlight.content_id ?: 0 )
        } else if (highlight.external_link != null && highlight.external_link!!.contains(getString(R.string.base_base_url).replace("api/", ""))) {
            val uri: Uri? = if(highlight.external_link != null) Uri.parse(highlight.external_link) else null
            uri?.let {
                DeepLinkHelper(requireContext()).execute(requireActivity(), it)
            }
        }
    }

    /**
     * Logs the tap and opens the category detail for the tapped category's id.
     */
    override fun onCategoryClicked(category: HomeCategory) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("section_card_category_btn"))
        NewCategoryDetailActivity.startActivity(requireActivity(), category.id)
    }

    /**
     * Logs the tap and pushes the full category list. The host activity must be MainActivity, or
     * the cast throws ClassCastException.
     */
    override fun onCategorySeeAllCLicked() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("section_seeall_category_btn"))
        (requireActivity() as MainActivity).pushFragment(CategoryListFragment.newInstance())
    }

    /**
     * Opens the learning program detail for the tapped id, with no analytics event.
     */
    override fun onLearningProgramItemClicked(learningProgram: HomeLearningProgram) {
        LearningProgramDetailActivity.startActivity(requireActivity(), learningProgram.id)
    }

    override fun onLearningSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(LearningProgramListFragment.newInstance())
    }

    /**
     * Opens the instructor detail for the tapped id.
     */
    override fun onInstructorItemClicked(instructor: HomeInstructor) {
        InstructorDetailActivity.startActivity(requireActivity(), instructor.id)
    }

    override fun onInstructorSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(InstructorListFragment.newInstance(0, "explore.explore", true))
    }

    /**
     * Opens the content provider detail for the tapped id.
     */
    override fun onContentProviderItemClicked(contentProvider: HomeContentProvider) {
        ContentProviderDetailActivity.startActivity(requireActivity(), contentProvider.id)
    }

    override fun onContentProviderSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(ContentProviderListFragment.newInstance())
    }

    override fun onExploreSeeAllCLicked() {
    }

    /**
     * Logs the tap and opens the continue-learning screen, passing true.
     */
    override fun onContinueSeeAllCLicked() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("section_seeall_continue_btn"))
        Continue5Activity.startActivity(requireActivity(), true)
    }

    /**
     * Continue-learning items open the same way as feed items, through navigateToContent.
     */
    override fun onHomeContinueLearningItemClicked(item: Content) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("section_card_continue_btn"))
        navigateToContent(item.content_type.code, item.id)
    }

    /**
     * Switches a filterable row to the group at the tapped chip position; -1 means no chip and is
     * ignored. Each row is cleared with null before the new list is submitted, so the adapter
     * drops the old items instead of diffing them against the new ones. The position indexes the
     * section's cache: with three cached groups, position 1 shows group 1, and a position past the
     * end throws. Sections without a branch, including the content-source row, do nothing.
     */
    override fun onFilterClick(filterPosition: Int, section: Section) {
        if(filterPosition != -1){
            when (section) {
                Section.COURSE_CONICLEX -> {
                    courseCoxAdapter.submitList(null)
                    courseCoxAdapter.submitList(courseCox[filterPosition].data)
                }
                Section.PATHWAY_CONICLEX -> {
                    pathwayCoxAdapter.submitList(null)
                    pathwayCoxAdapter.submitList(pathwayCox[filterPosition].data)
                }
                Section.CONTENT_FROM_TALSAZO -> {
                    // This section has no list adapter of its own, so the same clear-then-fill
                    // step is done with setContentList.
                    publicLearningTalsazoTitleAdapter.setContentList(emptyList())
                    publicLearningTalsazoTitleAdapter.setContentList(publicLearningTalsazo[filterPosition].data)
                }

                Section.ALL_FEEDS -> {
                    allFeedItemAdapter.submitList(null)
                    allFeedItemAdapter.submitList(allFeedList[filterPosition].data)
                }
                Section.PLAYLIST -> {
                    playlistItemAdapter.submitList(null)
                    playlistItemAdapter.submitList(playlistList[filterPosition].data)
                }
                Section.CHALLENGE -> {
                    challengeItemAdapter.submitList(null)
                    challengeItemAdapter.submitList(challengeList[filterPosition].data)
                }
                Section.LEARNING_CONTENT -> {
                    learningContentAdapter.submitList(null)
                    learningContentAdapter.submitList(learningContent[filterPosition].data)
                }
                Section.LEARNING_CONTENT_CONICLEX -> {
                    learningContentCoxAdapter.submitList(null)
                    learningContentCoxAdapter.submitList(learningContentCox[filterPosition].data)
                }
                Section.COURSE -> {
                    courseAdapter.submitList(null)
                    courseAdapter.submitList(course[filterPosition].data)
                }
                Section.LIVE -> {
                    liveAdapter.submitList(null)
                    liveAdapter.submitList(live[filterPosition].data)
                }
                Section.EVENT -> {
                    eventAdapter.submitList(null)
                    eventAdapter.submitList(event[filterPosition].data)
                }
                Section.EVENT_PROGRAM -> {
                    classProgramAdapter.submitList(null)
                    classProgramAdapter.submitList(classProgram[filterPosition].data)
                }
                Section.PATHWAY -> {
                    pathwayAdapter.submitList(null)
                    pathwayAdapter.submitList(pathway[filterPosition].data)
                }
                Section.ACTIVITY -> {
                    activityAdapter.submitList(null)
                    activityAdapter.submitList(activity[filterPosition].data)
                }
                Section.SURVEY -> {
                    surveyAdapter.submitList(null)
                    surveyAdapter.submitList(survey[filterPosition].data)
                }
                Section.EXAM -> {
                    examAdapter.submitList(null)
                    examAdapter.submitList(exam[filterPosition].data)
                }
                Section.EXTERNAL_TRAINING -> {
                    externalTrainingAdapter.submitList(null)
                    externalTrainingAdapter.submitList(externalTraining[filterPosition].data)
                }
                Section.PUBLIC_LEARNING -> {
                    publicLearningAdapter.submitList(null)
                    publicLearningAdapter.submitList(publicLearning[filterPosition].data)
                }


                else -> {

                }
            }


        }
    }

    /**
     * Most menu types open AllContentActivity with a fixed section key. LearningRequest,
     * BorrowBook and TalsazoOne log no analytics event.
     */
    override fun onMenuItemClicked(homeHighlightMenu: HomeHighlightMenu) {
        when (homeHighlightMenu.type) {
            HighlightMenu.PublicLearning -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_publiclearning_btn"))
                AllContentActivity.startActivity(requireActivity(), "public-learning")
            }
            HighlightMenu.LearningRequest -> { LearningRequestTabListActivity.startActivity(requireActivity()) }
            HighlightMenu.Categories -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_category_btn"))
                AllContentActivity.startActivity(requireActivity(), "category")
            }
            HighlightMenu.Materials -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_material_btn"))
                AllContentActivity.startActivity(requireActivity(), "learning-material")
            }
            HighlightMenu.Courses -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_course_btn"))
                AllContentActivity.startActivity(requireActivity(), "course")
            }
            HighlightMenu.Playlists -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_playlist_btn"))
                LearningPlaylistListActivity.startActivity(requireActivity())
            }

            HighlightMenu.Classes -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_classprogram_btn"))
                AllContentActivity.startActivity(requireActivity(), "class-program")
            }
            HighlightMenu.Pathways -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_pathway_btn"))
                AllContentActivity.startActivity(requireActivity(), "learning-path")
            }
            HighlightMenu.Live -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_live_btn"))
                AllContentActivity.startActivity(requireActivity(), "live")
            }

            HighlightMenu.ContentProviders -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_contentprovider_btn"))
                AllContentActivity.startActivity(requireActivity(), "provider")
            }
            HighlightMenu.TalsazoX -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_cox_btn"))
                TalsazoXTabActivity.startActivity(requireActivity())
            }
            HighlightMenu.BorrowBook -> {
                // Borrow-book opens a web view on a fixed path through ExtensionBaseUtils.
                ExtensionBaseUtils.navigateToWebView("/ntl-application-web/borrow-books/", requireActivity())
            }

            HighlightMenu.TalsazoOne -> {
                val params = HashMap<String, String>()
                // The CONTENT_FROM_TALSAZO see-all in onSeeAllCLicked uses the same type_input
                // value, so both open the same filtered public learning list.
                params["type_input"] = "3"
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        dict.getDict("public_learning"),
                        0, params, true, true))
            }
            HighlightMenu.More -> {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("quickmenu_more_btn"))
                // More starts no screen. It asks the shared MainViewModel to switch the main
                // navigation to the More tab.
                mainViewModel.input.changeNavigation(NavigationMenu.MORE)
            }
        }
    }

    /**
     * Opens the full news list.
     */
    override fun onNewsSeeAllCLicked() {
        NewsUpdateListActivity.startActivity(requireActivity())
    }

    /**
     * Opens the news detail for the tapped id.
     */
    override fun onNewsUpdateListItemClicked(news: HomeNews.News) {
        NewsUpdateDetailActivity.startActivity(requireActivity(), news.id)
    }

    /**
     * Unfollowing asks for confirmation first, while following, or a playlist with no follower
     * data, toggles at once. The confirmation text joins the formatted unfollow sentence and the
     * second dictionary sentence with one space; the playlist name appears in bold tags, or empty
     * when null. Toggling an existing follow happens only through the dialog's positive action.
     */
    override fun onPlaylistFollowAndUpFollowClicked(learningProgram: HomePlaylistItem) {
        learningProgram.follower?.let {
            if (it.is_follower) {
                val alertTitle = dict.getDict("unfollow_playlist")
                val alertDesc = String.format(
                    dict.getDict("confirm_unfollow_playlist_xx"),
                    "<b>${learningProgram.name ?: ""}</b>"
                )
                val alertDesc2 = dict.getDict("no_longe_be_playlist_learner")
                val alertDescFormat = String.format("%s %s", alertDesc, alertDesc2)
                val colorPrimary = pref.getGlobalColorPrimary()
                val actionPositive = dict.getDict("unfollow")
                val actionNegative = dict.getDict("cancel")
                // Ask for confirmation before unfollowing the playlist
                DialogAlert5(alertTitle, alertDescFormat, colorPrimary, actionPositive, actionNegative, {
                    home5ViewModel.input.toggleFollowPlaylist(learningProgram)
                }).show(parentFragmentManager, DialogAlert5::class.java.name)
            } else {
                home5ViewModel.input.toggleFollowPlaylist(learningProgram)
            }
        } ?: run {
            home5ViewModel.input.toggleFollowPlaylist(learningProgram)
        }
    }

    /**
     * Opens the playlist screen for the tapped id, passing false.
     */
    override fun onPlaylistItemClicked(playlist: HomePlaylistItem) {
        LearningPlaylistActivity.startPlaylistActivity(requireActivity(), playlist.id, false)
    }

    /**
     * Pushes the playlist explore list onto MainActivity's fragment stack.
     */
    override fun onPlaylistSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(
            LearningPlaylistListFragment.newInstancePlaylistExplore()
        )
    }

    /**
     * On each resume the header is set to its end state and the logo is requested from the stored
     * config. The result is observed as updateLogo and handled by handleUpdateLogo.
     */
    override fun onResume() {
        super.onResume()
        binding.motionLayout.transitionToEnd()
        home5ViewModel.input.updateLogo(pref.logo)
    }

    /**
     * Only the pinned-news and provider rows save their state here. onViewStateRestored restores
     * the same two, and no other row's state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        newsHorizontalAdapter.onSaveState(outState)
        contentProviderHorizontalAdapter.onSaveState(outState)
    }

    /**
     * Opens the full list behind a section's see-all button, in most cases as a fragment pushed on
     * MainActivity. Sections without a branch do nothing.
     */
    override fun onSeeAllCLicked(type: Section, isTalsazoX: Boolean) {
        when (type) {
            // The plain and TalsazoX sections share one branch. Only isTalsazoX chooses the title
            // key and the flag passed on.
            Section.LEARNING_CONTENT, Section.LEARNING_CONTENT_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    LearningMaterialListFragment.newInstance(
                        dict.getDict(
                            if (isTalsazoX) "learning_content_coniclex" else "all_learning_material"
                        ),
                        null,
                        true,
                        isTalsazoX
                    )
                )
            }
            // Course see-all uses the same title for both variants; only isTalsazoX is passed on.
            Section.COURSE, Section.COURSE_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    CourseListFragment.newInstance(
                        dict.getDict("all_courses"),
                        null,
                        true,
                        isTalsazoX
                    )
                )
            }
            // The title fills the all_xx dictionary template with the live menu name.
            Section.LIVE -> {
                (requireActivity() as MainActivity).pushFragment(
                    LiveListFragment.newInstance(
                        String.format(
                            dict.getDict("all_xx"),
                            dict.getDict("menu_live")
                        ),
                        null,
                        true
                    )
                )
            }
            Section.EVENT -> {
                (requireActivity() as MainActivity).pushFragment(
                    ClassesListFragment.newInstance(
                        dict.getDict("all_classes"),
                        null,
                        "",
                        true
                    )
                )
            }
            Section.EVENT_PROGRAM -> {
                (requireActivity() as MainActivity).pushFragment(
                    ClassesProgramListFragment.newInstance(
                        true
                    )
                )
            }
            // The pathway list receives only the TalsazoX flag and no title.
            Section.PATHWAY, Section.PATHWAY_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    PathwayFragment.newInstance(isTalsazoX)
                )
            }
            Section.ACTIVITY -> {
                (requireActivity() as MainActivity).pushFragment(
                    ActivityListFragment.newInstance(
                        dict.getDict("all_activitys"),
                        null,
                        true,
                    )
                )
            }
            Section.SURVEY -> {
                (requireActivity() as MainActivity).pushFragment(
                    SurveyStandaloneFragment.newInstance(
                        dict.getDict("all_surveys"),
                        null,
                        true,
                    )
                )
            }
            Section.EXAM -> {
                (requireActivity() as MainActivity).pushFragment(
                    ExamListFragment.newInstance(
                        dict.getDict("all_tests"),
                        null,
                        true,
                    )
                )
            }
            Section.EXTERNAL_TRAINING -> {
                (requireActivity() as MainActivity).pushFragment(
                    ExternalTrainingListFragment.newInstance()
                )
            }
            Section.PUBLIC_LEARNING -> {
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        dict.getDict("public_learning"),
                        0,
                        null,
                        true
                    )
                )
            }
            Section.PUBLIC_LEARNING_SOURCE -> {
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningSourceFragment.newInstance(dict.getDict("all_public_learnings"))
                )
            }
            // Uses the same filter as the TalsazoOne quick menu, so both lead to the same list.
            Section.CONTENT_FROM_TALSAZO -> {
                val filter = HashMap<String, String>()
                filter["type_input"] = "3"
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        dict.getDict("public_learning"),
                        0,
                        filter,
                        true,
                        true
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Starts the highlight rotation when the fragment becomes visible; onStop cancels it.
     */
    override fun onStart() {
        super.onStart()
        highlightAdapter.timer?.start()
    }

    /**
     * Cancels the rotation timer so it does not keep running while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        highlightAdapter.timer?.cancel()
    }

    /**
     * Restores the two rows' state only when a saved bundle exists, matching what
     * onSaveInstanceState wrote.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            newsHorizontalAdapter.onRestoreState(it)
            contentProviderHorizontalAdapter.onRestoreState(it)
        }
    }
}
