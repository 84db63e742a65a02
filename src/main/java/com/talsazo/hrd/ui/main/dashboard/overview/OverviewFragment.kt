/*
 * Builds the dashboard as one vertical list by chaining single-row section adapters inside a
 * ConcatAdapter. observer() subscribes a handler to each view-model stream and then starts the
 * fetches. Each handler passes a non-null value to its section adapter as a one-element list. The
 * current-plan and content-provider sections are spliced in at positions 4 and 5 only when config
 * or data call for them. Row clicks come back through the view-holder listener interfaces, open
 * detail screens and log analytics events, and returning from plan detail re-runs the same
 * fetches.
 */
package com.talsazo.hrd.ui.main.dashboard.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.databinding.FragmentDashboardOverviewBinding
import com.talsazo.hrd.ui.adapter.SpaceAdapter
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.dashboard.adapter.ContentProviderAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.dashboard.adapter.ContinueAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.CurrentPlanAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.CurrentPlanViewHolder
import com.talsazo.hrd.ui.main.dashboard.adapter.LearningProgressAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.LearningProgressViewHolder
import com.talsazo.hrd.ui.main.dashboard.adapter.MaterialPlaylistAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.MaterialPlaylistViewHolder
import com.talsazo.hrd.ui.main.dashboard.adapter.PlayRankAdapter
import com.talsazo.hrd.ui.main.dashboard.adapter.PlayRankViewHolder
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModel
import com.talsazo.hrd.ui.main.idp.ui.plandetail.IDPPlanDetailActivity
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryActivity
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The adapters below receive this fragment as their listener, so every row callback lands in one
 * of the override methods further down.
 */
class OverviewFragment : BaseBindingFragment<FragmentDashboardOverviewBinding>(),
    LearningProgressViewHolder.LearningProgressListener,
    DashboardGamiDragViewHolder.GamificationListener,
    MaterialPlaylistViewHolder.ClickListener,
    PlayRankViewHolder.PlayRankListener,
    CurrentPlanViewHolder.ClickListener,
    ContentProviderViewHolder.ClickListener {

    /**
     * Koin's sharedViewModel scopes this model to the host activity, so other fragments of that
     * activity observe the same instance.
     */
    private val overviewModel: OverviewViewModel by sharedViewModel()

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    /**
     * The base order is continue (0), learning progress (1), space (2), material playlist (3),
     * space (4) and play rank (5). Inserting at indexes 4 and 5 places a new section right after
     * the material playlist, ahead of the existing space and play rank. Because it is lazy, the
     * first access also builds the four section adapters it lists.
     */
    private val adapter by lazy {
        ConcatAdapter(
            continueAdapter,
            learningProgressAdapter,
            SpaceAdapter(),
            materialPlaylistAdapter,
            SpaceAdapter(),
            playRankAdapter,
        )
    }
    private val continueAdapter by lazy {
        ContinueAdapter(pref, dict)
    }

    private val learningProgressAdapter by lazy {
        LearningProgressAdapter(pref, dict, this)
    }

    private val materialPlaylistAdapter by lazy {
        MaterialPlaylistAdapter(pref, dict, this)
    }

    private val playRankAdapter by lazy {
        // This fragment is passed twice, once for each listener parameter, since it implements
        // both the gamification and play-rank interfaces.
        PlayRankAdapter(pref, dict, this, this)
    }

    /**
     * Not part of the initial ConcatAdapter; handleCurrentPlan adds it only once a real plan
     * arrives.
     */
    private val currentPlanAdapter by lazy {
        CurrentPlanAdapter(pref, dict, this)
    }

    /**
     * Added only when the config list enables the provider section; its row content is a single
     * count.
     */
    private val contentProviderAdapter by lazy {
        ContentProviderAdapter(pref, dict, this)
    }

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDashboardOverviewBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentDashboardOverviewBinding.inflate(inflater, container, false)
    }

    private fun setupRecyclerview() {
        binding.run {
            // The provider section is spliced in before the adapter is attached to the
            // RecyclerView. The result is continue, progress, space, playlist, space, provider,
            // space, play rank.
            if (pref.getLibraryDashboardList.contains("provider")) {
                adapter.addAdapter(4, SpaceAdapter())
                adapter.addAdapter(5, contentProviderAdapter)
            }

            rvMyDashboard.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            rvMyDashboard.adapter = adapter
            // Returns false and leaves every callback empty, so list touches are neither
            // intercepted nor consumed.
            rvMyDashboard.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
        }
    }

    // Refreshes the dashboard when returning from the plan detail screen
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            overviewModel.input.fetchSummary()
            // The result code and data are ignored, so any return from the launched screen
            // triggers the same four fetches that observer() starts.
            overviewModel.input.fetchMyPoint(pref.getGamificationIsEnable)
            overviewModel.input.fetchLearningProgress()
            overviewModel.input.fetchCurrentPlan(
                pref.isGrowPlanEnable && pref.getCompetencyValue == "grow"
            )
        }

    /**
     * The list must be set up before observer() handlers submit data to the section adapters.
     */
    override fun initView() {
        super.initView()
        setupRecyclerview()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_dashboard"))
    }

    /**
     * Subscriptions are set up first and the initial fetches are started at the end of this
     * method.
     */
    override fun observer() {
        super.observer()
        observe(overviewModel.continueData, ::handleContinueData)
        observe(
            overviewModel.learningProgressData,
            ::handleLearningProgressData
        )

        observe(
            overviewModel.playData,
            ::handlePlayData
        )

        observe(
            overviewModel.playlistAndMaterial,
            ::handlePlaylistAndMaterial
        )

        observe(
            overviewModel.currentPlan,
            ::handleCurrentPlan
        )

        observe(
            overviewModel.contentProviderCount,
            ::handleContentProvider
        )

        overviewModel.input.fetchSummary()
        // The gamification flag from config is passed straight through, so the view model decides
        // what a disabled value means.
        overviewModel.input.fetchMyPoint(pref.getGamificationIsEnable)
        overviewModel.input.fetchLearningProgress()
        // This is true only when both conditions hold. For example, grow plan enabled with a
        // competency value of "skill" passes false.
        overviewModel.input.fetchCurrentPlan(
            pref.isGrowPlanEnable && pref.getCompetencyValue == "grow"
        )
    }

    /**
     * This is the pattern for every handler below: a null value is ignored, so the section keeps
     * whatever it last showed, and a value is shown as a single-row list.
     */
    internal fun handleContinueData(data: OverviewModel.Continue?) {
        if (data != null) {
            continueAdapter.submitList(listOf(data))
        }
    }

    internal fun handleLearningProgressData(
        learningProgress: OverviewModel.LearningProgress?
    ) {
        if (learningProgress != null) {
            learningProgressAdapter.submitList(listOf(learningProgress))
        }
    }

    /**
     * The play-rank section takes the gamification dashboard data as its only row.
     */
    internal fun handlePlayData(data: PointGamificationDashboardData?) {
        if (data != null) {
            playRankAdapter.submitList(listOf(data))
        }
    }

    /**
     * The playlist and material data go into a single row of the material playlist section.
     */
    internal fun handlePlaylistAndMaterial(materialPlaylist: OverviewModel.MaterialPlaylist?) {
        if (materialPlaylist != null) {
            materialPlaylistAdapter.submitList(listOf(materialPlaylist))
        }
    }

    /**
     * A plan with id 0 counts as no plan and changes nothing. The contains check keeps repeat
     * emissions from inserting the section again. Once added, the section is never removed by this
     * method.
     */
    internal fun handleCurrentPlan(data: AccountCurrentPlan?) {
        if (data != null && data.id != 0) {
            if (!adapter.adapters.contains(currentPlanAdapter)) {
                // This uses the same indexes as the provider insertion, so when both are present
                // the current plan ends up above the provider. The order is then playlist, space,
                // current plan, space, provider, space, play rank.
                adapter.addAdapter(4, SpaceAdapter())
                adapter.addAdapter(5, currentPlanAdapter)
            }
            currentPlanAdapter.submitList(listOf(data))
        }
    }

    /**
     * The count is wrapped as the provider section's only row.
     */
    internal fun handleContentProvider(count: Int?) {
        if (count != null) {
            contentProviderAdapter.submitList(listOf(count))
        }
    }

    override fun onMyMaterialSeeMoreClickListener() {
        MyMaterialListActivity.startActivity(requireActivity())
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_mymaterial"))
    }

    override fun onPlaylistSeeMoreClickListener() {
        // The profile is read from the shared view model at click time.
        LearningPlaylistListActivity.startActivity(requireActivity(), overviewModel.profile)
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_myplaylist"))
    }

    override fun onContentProviderSeeMoreClickListener() {
        // This opens the content provider summary list.
        ContentProviderSummaryListActivity.startActivity(requireActivity())
    }

    override fun onLearningProgressSeeMoreClickListener() {
        LearningLibraryActivity.startActivity(
            requireActivity(),
            overviewModel.profile
        )
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_mylearning"))
    }

    override fun onMaterialSeeMoreClickListener() {
        MyLibraryContentActivity.startActivity(requireActivity())
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_allmaterial"))
    }

    /**
     * Only the text after the last dot selects the screen, so "x.video" gives "video", and a code
     * without a dot is matched whole. Codes that match no branch do nothing. Several keys share a
     * target: video and external_video both open "video.video", pdf and document open
     * "material.pdf", and flash_card and flashcard open "flashcard.flashcard".
     */
    override fun onContentClickListener(code: String, id: Int) {
        when(code.substringAfterLast(".")) {
            "course" -> {
                CourseDetailActivity.startActivity(requireActivity(), id)
            }
            "class" -> {
                ClassesDetailActivity.startActivity(requireActivity(), id)
            }
            "exam" -> {
                // Exam and survey screens get a fixed full type string instead of the incoming
                // code.
                ExamDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "exam.exam"
                )
            }
            "live" -> {
                LiveDetailActivity.startActivity(requireActivity(), id)
            }
            "public_learning" -> {
                PublicLearningActivity.startActivity(requireActivity(), id)
            }
            "activity" -> {
                ActivityDetailActivity.startActivity(requireActivity(), id)
            }
            "learningpath" -> {
                PathwayDetailActivity.startActivity(requireActivity(), id)
            }
            "audio" -> {
                // Every LearningMaterialDetailActivity branch passes the same trailing argument,
                // 1.
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "audio.audio",
                    1
                )
            }
            "video" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "video.video",
                    1
                )
            }
            "external_video" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "video.video",
                    1
                )
            }
            "pdf" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "material.pdf",
                    1
                )
            }
            "flash_card" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "flashcard.flashcard",
                    1
                )
            }
            "flashcard" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "flashcard.flashcard",
                    1
                )
            }
            "onboard" -> {
                OnboardActivity.startActivity(requireActivity(), id)
            }
            "article" -> {
                LearningMaterialArticleDetailActivity.startActivity(requireActivity(), id)
            }
            "document" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "material.pdf",
                    1
                )
            }
            "survey" -> {
                SurveyDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "survey.survey"
                )
            }
        }
    }

    override fun onGamificationPointClickListener(position: Int) {
        // The clicked position is forwarded unchanged to the web view screen.
        MyPlayWebViewActivity.startActivity(requireActivity(), position)
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_myplay"))
    }

    override fun onGamificationChallengeDetailClickListener(
        type: String,
        id: Int,
        challengeNumber: String,
        contentChallenge: ChallengeByContent.ContentChallenge
    ) {
        // The status passed on comes from the challenge object, not from the type or id arguments.
        ChallengeDetailActivity.navigateFromMyPlay(
            requireActivity(),
            type,
            id,
            contentChallenge.challengeStatus()
        )
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_challenge_card"))
    }

    override fun onSeeMoreClickListener() {
        // The argument is always 1 here, so this button opens the same web view entry as
        // onLeaderboardClickListener.
        MyPlayWebViewActivity.startActivity(requireActivity(), 1)
    }

    override fun onLeaderboardClickListener(position: Int) {
        // The leaderboard position is ignored and the fixed argument 1 is used instead.
        MyPlayWebViewActivity.startActivity(requireActivity(), 1)
    }

    override fun onCurrentSeeMoreClickListener(planID: Int) {
        // The launch goes through startForResult rather than a plain start, so coming back from
        // plan detail refreshes the dashboard. That launcher is created as a property initializer
        // during fragment construction, which meets the rule that result launchers be registered
        // before the fragment is created.
        startForResult.launch(
            IDPPlanDetailActivity.startActivityIntent(
                requireActivity(), planID
            )
        )
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("dashboard_myplan"))
    }

}
