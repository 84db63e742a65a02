package com.talsazo.hrd.ui.main.menu.home5

import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.ui.main.MainViewModel
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TopBoarderAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Home screen built from many section adapters, most being a TitleAdapter for the header plus a
 * HorizontalAdapter around an item adapter. The fragment is the click listener for every section.
 */
class Home5Fragment :
    BaseBindingFragment<FragmentHome5Binding>(),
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

    /*
   * Koin DI
   */
    private val mainViewModel: MainViewModel by viewModel()
    private val pref: ConfigStore by inject<ConfigStore>(ConfigStore::class.java)

    /*
     * Global Variables
     */
    private var profile: Profile? = null
    private var currentFeedData: MutableList<HomeFeed> = mutableListOf()
    /**
     * Starts at zero for each new fragment instance.
     */
    private var profileActiveClicked = 0
    private var isCaptified = false

    /*
     * Adapter
     */
    private val menuAdapter by lazy {
        HighlightMenuAdapter(this)
    }

    private val menuHorizontalAdapter by lazy {
        HorizontalAdapter(menuAdapter)
    }

    private val greetingTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val topBoarderAdapter by lazy {
        TopBoarderAdapter(this)
    }

    private val bannerAdapter by lazy {
        Home5BannerAdapter()
    }

    private val categoryAdapter by lazy {
        CategoryAdapter(this).apply {
            setNewsSection(true)
        }
    }

    private val categoryTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val highlightAdapter by lazy {
        HighlightItemAdapter(this)
    }

    private val highlightHorizontalAdapter by lazy {
        HorizontalAdapter(highlightAdapter)
    }

    private val newsTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val newsPinItemAdapter by lazy {
        NewsItemAdapter(this).apply {
            setPinned(true)
        }
    }

    private val newsUnpinItemAdapter by lazy {
        NewsItemAdapter(this)
    }

    /**
     * Only the pinned news items sit in this horizontal row; newsUnpinItemAdapter is a separate
     * adapter.
     */
    private val newsHorizontalAdapter by lazy {
        HorizontalAdapter(newsPinItemAdapter)
    }

    private val popularTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val mostPopularAdapter by lazy {
        FeedRecyclerAdapter(this)
    }

    private val popularHorizontalAdapter by lazy {
        HorizontalAdapter(mostPopularAdapter)
    }

    private val continueLearningTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val continueLearningAdapter by lazy {
        ContinueLearningAdapter(this)
    }

    private val continueLearningHorizontalAdapter by lazy {
        HorizontalAdapter(continueLearningAdapter)
    }

    private val newContentTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val newContentAdapter by lazy {
        FeedRecyclerAdapter(this)
    }

    private val newContentHorizontalAdapter by lazy {
        HorizontalAdapter(newContentAdapter)
    }

    private val mentorContentTitleAdapter by lazy {
        // Title for the mentor row is created with isShowContent set to false, unlike most other
        // section titles.
        TitleAdapter(this).apply {
            isShowContent = false
        }
    }

    private val instructorAdapter by lazy {
        InstructorAdapter(this)
    }

    private val mentorContentHorizontalAdapter by lazy {
        HorizontalAdapter(instructorAdapter)
    }

    private val publicLearningTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val publicLearningAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicCustomLayout()
        }
    }

    private val publicLearningHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningAdapter)
    }

    private val bccTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val bccAdapter by lazy {
        // Unlike ContentFilterAdapter, this adapter takes the fragment as its listener.
        ContentFilterAdapter2(this).apply {
            setPublicCustomLayout()
        }
    }

    private val bccHorizontalAdapter by lazy {
        HorizontalAdapter(bccAdapter)
    }

    private val learningProgramTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val learningProgramItemAdapter by lazy {
        LearningProgramAdapter(this).apply {
            setPublicCustomLayout()
        }
    }

    private val learningProgramHorizontalAdapter by lazy {
        HorizontalAdapter(learningProgramItemAdapter)
    }

    private val playlistTitleAdapter by lazy {
        // Same as the mentor title, isShowContent is set to false for the playlist header.
        TitleAdapter(this).apply {
            isShowContent = false
        }
    }

    private val playlistItemAdapter by lazy {
        PlaylistAdapter(this).apply {
            setPublicCustomLayout()
        }
    }

    private val playlistHorizontalAdapter by lazy {
        HorizontalAdapter(playlistItemAdapter)
    }

    private val liveTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val liveAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicLiveEventLayout()
        }
    }

    private val liveHorizontalAdapter by lazy {
        HorizontalAdapter(liveAdapter)
    }

    private val pathwayTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val pathwayAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicPathwayLayout()
        }
    }

    private val pathwayHorizontalAdapter by lazy {
        HorizontalAdapter(pathwayAdapter)
    }

    private val publicLearningPartnerTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val publicLearningPartnerAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicPartnerLayout()
        }
    }

    private val publicLearningPartnerHorizontalAdapter by lazy {
        HorizontalAdapter(publicLearningPartnerAdapter)
    }

    private val publicLearningTalsazoTitleAdapter by lazy {
        // This row has no HorizontalAdapter wrapper; the adapter is used directly and gets the
        // fragment as listener.
        PublicLearningTalsazoAdapter(this)
    }

    private val pathwayCoxTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val pathwayCoxAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicPathwayLayout()
        }
    }

    private val pathwayCoxHorizontalAdapter by lazy {
        HorizontalAdapter(pathwayCoxAdapter)
    }

    private val surveyTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val surveyAdapter by lazy {
        ContentFilterAdapter().apply {
            setPublicHorizontalLayout()
        }
    }

    private val surveyHorizontalAdapter by lazy {
        HorizontalAdapter(surveyAdapter)
    }

    private val learningContentTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * This wraps the same highlightAdapter as highlightHorizontalAdapter and
     * learningContentCoxHorizontalAdapter, so a list submitted to highlightAdapter appears in all
     * three rows.
     */
    private val learningContentHorizontalAdapter by lazy {
        HorizontalAdapter(highlightAdapter)
    }

    private val learningContentCoxTitleAdapter by lazy {
        TitleAdapter(this)
    }

    /**
     * Shares highlightAdapter with the two other highlight rows, so its items cannot be set apart
     * from theirs.
     */
    private val learningContentCoxHorizontalAdapter by lazy {
        HorizontalAdapter(highlightAdapter)
    }

    private val allFeedTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val allFeedAdapter by lazy {
        AllFeedAdapter(this)
    }

    internal fun handleAcceptDataConsent(data: Boolean?) {
        // A null flag is stored as false. Nothing is stored while profile is still null.
        profile?.acceptedDataConsent = data ?: false
    }

    internal fun handleBanner(data: HomeBanner?) {
        data?.let {
            // The single banner is wrapped in a one-item list. A null banner leaves whatever the
            // adapter already shows.
            bannerAdapter.submitList(
                mutableListOf(data),
            )
        }
    }

    /**
     * A null list changes nothing. A non-empty list also sets the category section title.
     */
    internal fun handleCategory(data: List<HomeCategory>?) {
        data?.let {
            if (it.isNotEmpty()) {
                categoryTitleAdapter.submitList(
                    mutableListOf(Section.CATEGORY),
                )
            }
            // The whole category list goes in as a single item, so the category section renders as
            // one row. It is submitted even when empty, while the title above is set only for a
            // non-empty list; an empty list leaves the title adapter's current list unchanged.
            categoryAdapter.submitList(
                mutableListOf(it),
            )
        }
    }

}
