package com.talsazo.hrd.ui.main.menu.home5

import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.helper.CustomTabHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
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
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import skeleton.SkeletonLoader

/**
 * The fragment is the click listener for every row adapter, which is why the adapters below are
 * built with this.
 */
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener, CategoryAdapter.ClickListener,
    ListenerUtils.Home5SeeAll,
    InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener,
    NewsItemAdapter.ClickListener,
    LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener,
    TitleAdapter.ClickListener, AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener,
    HighlightMenuAdapter.ClickListener, PublicLearningTalsazoAdapter.ClickListener {

    /**********************************************************************************************
     * PLAYLIST
     *********************************************************************************************/

    private lateinit var skeleton: SkeletonLoader

    // Reloads every home section and shows the loading skeleton meanwhile
    private fun fetchAllAndShowSkeleton() {
        // Asks for the data first and then shows the skeleton. skeleton is lateinit, so calling
        // this before it is assigned throws UninitializedPropertyAccessException.
        home5ViewModel.input.fetchAll()
        skeleton.showSkeleton()
    }

    /**
     * The adapters are lazy, so each one is built on first use, after the fragment exists. Each
     * section keeps its item adapter, the horizontal wrapper tagged with its Section, and a
     * separate title adapter.
     */
    private val playlistItemAdapter by lazy { PlaylistAdapter(this) }
    private val playlistHorizontalAdapter by lazy {
        HorizontalAdapter(playlistItemAdapter, Section.PLAYLIST)
    }

    private val playlistTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * PLAYLIST
     */


    /**********************************************************************************************
     * INSTRUCTOR
     *********************************************************************************************/

    private val instructorItemAdapter by lazy { InstructorAdapter(this) }
    private val instructorHorizontalAdapter by lazy {
        HorizontalAdapter(instructorItemAdapter, Section.INSTRUCTOR)
    }

    private val instructorTitleAdapter by lazy { TitleAdapter(this) }

    /**
     * INSTRUCTOR
     */


    /**********************************************************************************************
     * LEARNING PROGRAM
     *********************************************************************************************/
    private val learningProgramItemAdapter by lazy { LearningProgramAdapter(this) }
    private val learningProgramHorizontalAdapter by lazy {
        HorizontalAdapter(learningProgramItemAdapter, Section.CONTENT_PROGRAM)
    }

    private val learningProgramTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * LEARNING PROGRAM
     */


    /**********************************************************************************************
     * CONTENT PROVIDER
     *********************************************************************************************/
    private fun navigateToContent(code: String, id: Int) {
        // Codes not listed here fall through without starting anything, because the when has no
        // else branch. A new content type needs its own case here before taps on it do anything.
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
    /**
     * CONTENT PROVIDER
     */


    /**********************************************************************************************
     * NEWS
     *********************************************************************************************/
    private val newsPinItemAdapter by lazy { NewsItemAdapter(2, this) }
    /**
     * The first argument (2 for pinned, 1 here) is the only thing that sets this adapter apart
     * from newsPinItemAdapter.
     */
    private val newsUnpinItemAdapter by lazy { NewsItemAdapter(1, this) }

    /**
     * The row wraps only the pinned adapter (built with 2). newsUnpinItemAdapter (built with 1) is
     * not placed in this row.
     */
    private val newsHorizontalAdapter by lazy { HorizontalAdapter(this.newsPinItemAdapter, Section.NEWS) }
    private val newsTitleAdapter by lazy { TitleAdapter(this) }


    /**
     * NEWS
     */


    /**********************************************************************************************
     * LEARNING CONTENT
     *********************************************************************************************/
    private val learningContentAdapter by lazy {
        // Every ContentFilterAdapter row sends taps to onAllFeedItemClickListener, so all
        // feed-style rows share one click path.
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val learningContentHorizontalAdapter by lazy {
        HorizontalAdapter(learningContentAdapter, Section.LEARNING_CONTENT)
    }
    private val learningContentTitleAdapter by lazy { TitleAdapter(this) }

    /**
     * A second instance with its own title, so the Cox row holds its items apart from the first
     * learning content row.
     */
    private val learningContentCoxAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val learningContentCoxHorizontalAdapter by lazy {
        HorizontalAdapter(learningContentCoxAdapter, Section.LEARNING_CONTENT_CONICLEX)
    }
    private val learningContentCoxTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * LEARNING CONTENT
     */


    /**********************************************************************************************
     * LIVE
     *********************************************************************************************/
    private val liveAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val liveHorizontalAdapter by lazy {
        HorizontalAdapter(liveAdapter, Section.LIVE)
    }
    private val liveTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * LIVE
     */


    /**********************************************************************************************
     * MENU
     *********************************************************************************************/
    private val menuAdapter by lazy { HighlightMenuAdapter(this) }
    private val menuHorizontalAdapter by lazy {
        HorizontalAdapter(menuAdapter, Section.MENU)
    }
    /**
     * MENU
     */


    /**********************************************************************************************
     * PATHWAY
     *********************************************************************************************/
    private val pathwayAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val pathwayHorizontalAdapter by lazy {
        HorizontalAdapter(pathwayAdapter, Section.PATHWAY)
    }
    private val pathwayTitleAdapter by lazy { TitleAdapter(this) }

    private val pathwayCoxAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }
    private val pathwayCoxHorizontalAdapter by lazy {
        // Carries Section.PATHWAY, the same tag as pathwayHorizontalAdapter, so the two rows
        // cannot be told apart by their section.
        HorizontalAdapter(pathwayCoxAdapter, Section.PATHWAY)
    }
    private val pathwayCoxTitleAdapter by lazy { TitleAdapter(this) }
    /**
     * PATHWAY
     */


    /**********************************************************************************************
     * PUBLIC LEARNING
     *********************************************************************************************/
    private val publicLearningAdapter by lazy {
        ContentFilterAdapter { onAllFeedItemClickListener(it) }
    }

    private val publicLearningTalsazoTitleAdapter by lazy {
        // Takes the fragment as its listener and also a separate callback for feed items, which
        // goes to the same handler as the other feed rows.
        PublicLearningTalsazoAdapter(this) { onAllFeedItemClickListener(it) }
    }

    private fun toggleFollowPlaylist(item: HomePlaylistItem) {
        // Following is toggled only through the view model; this method does not change the item
        // itself.
        home5ViewModel.input.toggleFollowPlaylist(item)
    }

    // Type "1" opens the source URL in a custom tab, any other type lists its public learning content
    private fun onPublicLearningContentSourceClicked(data: AllFeedItem) {
        // The type is compared as a string, so a type that is missing or written differently takes
        // the list branch.
        if (data.type == "1") {
            val customTabHelper = CustomTabHelper()
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setShowTitle(true)
                // Color.parseColor throws IllegalArgumentException when the stored primary colour
                // is not a valid colour string, so a bad preference value stops the tab from
                // opening.
                setToolbarColor(Color.parseColor(pref.globalColorPrimary))
            }.build()
            val packageNameToUse =
                customTabHelper.getPackageNameToUse(requireActivity(), data.url.orEmpty())
            // If the helper returns null, Intent.setPackage(null) clears any package, and the
            // system picks the app that opens the URL.
            customTabsIntent.intent.setPackage(packageNameToUse)
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(data.url.orEmpty()))
        } else {
            (requireActivity() as MainActivity).pushFragment(
                PublicLearningListFragment.newInstance(data.name.orEmpty(), data.id, null, true)
            )
        }
    }
    /**
     * PUBLIC LEARNING
     */

}
