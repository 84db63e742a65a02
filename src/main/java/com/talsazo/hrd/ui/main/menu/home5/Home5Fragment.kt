package com.talsazo.hrd.ui.main.menu.home5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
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
import dictionary.Dictionary
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent.inject
import skeleton.SkeletonLoader

/**
 * This fragment is the click listener for every section adapter; each adapter below is handed this
 * fragment.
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
         * The flag goes into the arguments Bundle so it survives the system re-creating the
         * fragment. Re-creation uses the no-argument constructor and restores the arguments.
         */
        fun newInstance(isNewLogin: Boolean): Home5Fragment {
            val fragment = Home5Fragment()
            val bundle = Bundle()
            // This literal has to stay equal to IS_NEW_LOGIN, the key named for this argument.
            bundle.putBoolean("isNewLogin", isNewLogin)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isCheckDataConsent: Boolean = false
    private var isNewLogin: Boolean = false
    private var profile: Profile? = null

    private var skeleton: SkeletonLoader? = null
    /**
     * These are resolved from the global Koin context on first access, not from a fragment scope.
     */
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    private val dict: Dictionary by inject(Dictionary::class.java)

    /**
     * The adapters are lazy fields of the fragment, so each is built on first access. After that
     * it lives as long as the fragment instance, not its view, and keeps its data when the view is
     * destroyed and re-created.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }

    /**
     * sharedViewModel scopes these view models to the host activity. Other fragments in that
     * activity see the same instances, and the instances outlive this fragment.
     */
    private val home5ViewModel: Home5ViewModel by sharedViewModel()

    private val createViewModel: CreateViewModel by sharedViewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()

    private val greetingTitleAdapter by lazy {
        GreetingTitleAdapter(this@Home5Fragment)
    }

    private val menuAdapter by lazy {
        MenuAdapter(this@Home5Fragment)
    }

    private val menuHorizontalAdapter by lazy {
        MenuHorizontalAdapter(this@Home5Fragment)
    }

    private val topBoarderAdapter by lazy {
        TopBoarderAdapter()
    }

    private val bannerAdapter by lazy {
        Home5BannerAdapter()
    }

    /**
     * Each section gets its own TitleAdapter instance because ConcatAdapter holds a given adapter
     * instance only once. Reusing one instance across sections would leave every section after the
     * first without a title.
     */
    private val highlightTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val highlightAdapter by lazy {
        HighlightAdapter(this@Home5Fragment)
    }

    private val categoryTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val categoryAdapter by lazy {
        CategoryAdapter(this@Home5Fragment)
    }

    private val newsTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val newsPinItemAdapter by lazy {
        NewsItemAdapter(this@Home5Fragment)
    }

    /**
     * This is a second NewsItemAdapter instance, kept apart from the pinned one, so pinned and
     * unpinned news sit as two distinct blocks in the ConcatAdapter.
     */
    private val newsUnpinItemAdapter by lazy {
        NewsItemAdapter(this@Home5Fragment)
    }

    private val newsHorizontalAdapter by lazy {
        Home5NewsHorizontalAdapter(this@Home5Fragment)
    }

    private val contentProviderTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val contentProviderItemAdapter by lazy {
        HomeContentProviderAdapter(this@Home5Fragment)
    }

    private val contentProviderHorizontalAdapter by lazy {
        Home5ContentProviderHorizontalAdapter(this@Home5Fragment)
    }

    private val instructorTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val instructorItemAdapter by lazy {
        InstructorAdapter(this@Home5Fragment)
    }

    private val instructorHorizontalAdapter by lazy {
        Home5InstructorHorizontalAdapter(this@Home5Fragment)
    }

    private val learningProgramTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val learningProgramItemAdapter by lazy {
        LearningProgramAdapter(this@Home5Fragment)
    }

    private val learningProgramHorizontalAdapter by lazy {
        Home5LearningProgramHorizontalAdapter(this@Home5Fragment)
    }

    private val playlistTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val playlistItemAdapter by lazy {
        PlaylistAdapter(this@Home5Fragment)
    }

    private val playlistHorizontalAdapter by lazy {
        Home5PlaylistHorizontalAdapter(this@Home5Fragment)
    }

    private val allFeedTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val allFeedItemAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val allFeedHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val continueLearningTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val continueLearningItemAdapter by lazy {
        ContinueLearningAdapter(this@Home5Fragment)
    }

    private val continueLearningHorizontalAdapter by lazy {
        Home5ContinueLearningHorizontalAdapter(this@Home5Fragment)
    }

    private val challengeTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    /**
     * Challenge and the feed sections below all use the Home5AllFeedAdapter class, but each needs
     * its own instance for the same reason as the title adapters.
     */
    private val challengeItemAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val challengeHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val learningContentTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val learningContentAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val learningContentHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val learningContentCoxTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val learningContentCoxAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val learningContentCoxHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val courseTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val courseAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val courseHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val courseCoxTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val courseCoxAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val courseCoxHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val liveTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val liveAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val liveHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val eventTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val eventAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val eventHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val classProgramTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val classProgramAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val classProgramHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val pathwayTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val pathwayAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val pathwayHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val activityTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val activityAdapter by lazy {
        Home5ActivitiesAdapter(this@Home5Fragment)
    }

    private val activityHorizontalAdapter by lazy {
        Home5ActivitiesHorizontalAdapter(this@Home5Fragment)
    }

    private val surveyTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val surveyAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val surveyHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val examTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val examAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val examHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val externalTrainingTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val externalTrainingAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val externalTrainingHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val publicLearningTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val publicLearningAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val publicLearningHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val publicLearningPartnerTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val publicLearningPartnerAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val publicLearningPartnerHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val pathwayCoxTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    private val pathwayCoxAdapter by lazy {
        Home5AllFeedAdapter(this@Home5Fragment)
    }

    private val pathwayCoxHorizontalAdapter by lazy {
        Home5AllFeedHorizontalAdapter(this@Home5Fragment)
    }

    private val publicLearningTalsazoTitleAdapter by lazy {
        TitleAdapter(this@Home5Fragment)
    }

    /**
     * Section lists start empty instead of null, so any section can be read before its data loads.
     * They belong to the fragment rather than its view, so they outlast a view re-creation.
     */
    private var allFeedList: List<HomeAllFeed> = emptyList()
    private var challengeList: List<HomeAllFeed> = emptyList()
    /**
     * Playlists hold HomePlaylist, while every other section list holds HomeAllFeed.
     */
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
     * attachToParent must stay false. The fragment machinery adds the returned view to the
     * container itself, and attaching it here as well makes Android throw because the child
     * already has a parent.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHome5Binding =
        FragmentHome5Binding.inflate(inflater, container, false)

}
