package com.talsazo.hrd.ui.main.menu.home5

import dictionary.Dictionary
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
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
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Every adapter below built with this reports its clicks back to this fragment, so each
 * ClickListener interface listed here has to stay implemented while its adapter is in use.
 */
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener, CategoryAdapter.ClickListener,
    ListenerUtils.Home5SeeAll, InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener, NewsItemAdapter.ClickListener,
    LearningProgramAdapter.ClickListener, PlaylistAdapter.ClickListener,
    TitleAdapter.ClickListener, AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener, HighlightMenuAdapter.ClickListener,
    PublicLearningTalsazoAdapter.ClickListener {

    /**
     * This is resolved from the global Koin container on first use, not through the fragment's
     * scope.
     */
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)
    private val home5ViewModel: Home5ViewModel by viewModel()
    /**
     * Koin's viewModel() scopes this to the fragment, so it is not the instance held by the
     * activity or by another fragment.
     */
    private val createViewModel: CreateViewModel by viewModel()

    /**
     * Kotlin lazy ties these adapters to the fragment instance, not to its view, so each is built
     * on first access and then reused if the view is recreated.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }

    private val greetingTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val bannerAdapter by lazy {
        Home5BannerAdapter()
    }

    private val highlightTitleAdapter by lazy {
        // Each section gets its own TitleAdapter instance, so each row keeps its own title.
        TitleAdapter(this)
    }

    private val highlightAdapter by lazy {
        HighlightParentAdapter(this)
    }

    private val categoryTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val categoryAdapter by lazy {
        CategoryAdapter(this)
    }

    private val contentProviderTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val contentProviderItemAdapter by lazy {
        HomeContentProviderAdapter(this)
    }

    private val contentProviderHorizontalAdapter by lazy {
        // Reading this also builds contentProviderItemAdapter, because the lazy initializer
        // touches it.
        HorizontalAdapter(contentProviderItemAdapter, Section.PROVIDER)
    }


    private val instructorTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val instructorItemAdapter by lazy {
        InstructorAdapter(this)
    }

    private val instructorHorizontalAdapter by lazy {
        HorizontalAdapter(instructorItemAdapter, Section.INSTRUCTOR)
    }


    private val allFeedTitleAdapter by lazy {
        TitleAdapter(this)
    }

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
    private val challengeItemAdapter by lazy {
        // This is a separate AllFeedAdapter from allFeedItemAdapter, so the challenge row holds
        // its own items.
        AllFeedAdapter(this)
    }

    private val challengeHorizontalAdapter by lazy {
        HorizontalAdapter(challengeItemAdapter, Section.CHALLENGE)
    }

    private val learningContentAdapter by lazy {
        // Clicks from every ContentFilterAdapter go to onAllFeedItemClickListener, so these rows
        // open items the same way the all-feed row does.
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    /**
     * Unlike the other ContentFilterAdapter fields, this one and learningContentAdapter are not
     * wrapped in a HorizontalAdapter here.
     */
    private val learningContentCoxAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val courseTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val courseAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val courseHorizontalAdapter by lazy {
        HorizontalAdapter(courseAdapter, Section.COURSE)
    }

    private val courseCoxTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val courseCoxAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val courseCoxHorizontalAdapter by lazy {
        // This shares Section.COURSE with courseHorizontalAdapter, so both rows carry the same
        // section key.
        HorizontalAdapter(courseCoxAdapter, Section.COURSE)
    }

    private val eventTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val eventAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val eventHorizontalAdapter by lazy {
        HorizontalAdapter(eventAdapter, Section.EVENT)
    }

    private val classProgramTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val classProgramAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val classProgramHorizontalAdapter by lazy {
        HorizontalAdapter(classProgramAdapter, Section.EVENT_PROGRAM)
    }

    private val activityTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val activityAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val activityHorizontalAdapter by lazy {
        HorizontalAdapter(activityAdapter, Section.ACTIVITY)
    }

    private val examTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val examAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val examHorizontalAdapter by lazy {
        HorizontalAdapter(examAdapter, Section.EXAM)
    }

    private val externalTrainingTitleAdapter by lazy {
        TitleAdapter(this)
    }

    private val externalTrainingAdapter by lazy {
        ContentFilterAdapter(listenerSet1 = { item ->
            onAllFeedItemClickListener(item)
        })
    }

    private val externalTrainingHorizontalAdapter by lazy {
        HorizontalAdapter(externalTrainingAdapter, Section.EXTERNAL_TRAINING)
    }

}
