/*
 * Shows the detail screen for one learning pathway. It reads the pathway id from the launching
 * intent, asks PathwayDetailViewModel for the pathway, and rebuilds a tabbed ViewPager2 each time
 * the pathway arrives. Config flags then decide whether competency and challenge data are
 * requested. With gamification off the tabs are built at once with no challenge detail; with it on
 * they are built when the challenge detail comes back. Tabs live in a shared list of
 * fragment/title pairs that the adapter and the tab mediator both read, and a separate
 * gamification view model streams achieved challenges into a modal.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.ui.GamificationModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityPathwayDetailBinding
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import analytics.AnalyticEvent
import app.config.ConfigStore
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

/**
 * The playlist and tab-change callbacks are implemented with empty bodies, so those events change
 * nothing on this screen.
 */
class PathwayDetailActivity : BaseActivity<ActivityPathwayDetailBinding>(),
    LearningPlaylistUtils.AddContentToPlaylist,
    ListenerUtils.LearningPathChangeTabView {


    /**
     * Read for the competency switch, the gamification switch and the primary colour used by the
     * tab bar.
     */
    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val dataManager: DataManager by inject()

    private val viewModel: PathwayDetailViewModel by viewModel()

    private val gamificationViewModel: GamificationViewModel by viewModel()

    /**
     * Read only when setDataTab creates the fragments, so a list that arrives later reaches only
     * tabs built after it.
     */
    private var listCompetency: ArrayList<NewCompetency>? = null

    /**
     * Ordered tab list: index in this list is both the pager position and the tab position, and
     * the String is the tab title.
     */
    private val listFragment = ArrayList<Pair<Fragment, String>>()

    /**
     * Last pathway delivered by the view model; setDataTab adds tabs only while this is non-null.
     */
    var learningPath: LearningPath? = null

    private var gamificationModel: GamificationModel? = null

    companion object {
        const val PATHWAY_ID = "PATHWAY_ID"

        /**
         * The id travels as an Int extra under PATHWAY_ID; observer reads it back with 0 as the
         * fallback.
         */
        fun startActivity(activity: Activity, id: Int) {
            val intent = Intent(activity, PathwayDetailActivity::class.java)
            intent.putExtra(PATHWAY_ID, id)
            activity.startActivity(intent)
        }
    }


    override fun getViewBinding(): ActivityPathwayDetailBinding {
        return ActivityPathwayDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Only the pathway view model is handed to the base class here; the gamification view model is
     * not in this list.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("pathway_detail"))
        with(LogUtil) { logCurrentDisplayingFragment() }
        setupToolBar()
    }

    override fun observer() {
        super.observer()
        observe(viewModel.learningPath, ::handleLearningPath)
        observeEvent(viewModel.updateEvent, ::handleGotoInformation)
        observe(viewModel.loading, ::handleLoading)
        observe(viewModel.challengeDetail, ::handleGamificationChallengeDetail)
        observe(viewModel.competencyList, ::handleContentCompetencyList)
        // Issued after the observers above are registered; a missing extra requests id 0.
        viewModel.input.fetchPathwayDetail(intent.getIntExtra(PATHWAY_ID, 0))
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return to that state, so dialogs are shown only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect {
                    // A new modal is created and shown for every emission, listing the achieved
                    // challenges it carries.
                    ChallengeModalDialog(
                        style = ChallengeDetailDialogStyle.Achieve,
                        title = dict.getDict("challenge_complete_msg"),
                        detail = dict.getDict("challenge_complete_desc"),
                        titleDetailBtn = dict.getDict("see_detail"),
                        titleConfirmBtn = dict.getDict("yeah_got_it"),
                        achieveList = it,
                        onChallengeClickListener = object : OnChallengeClickListener {
                            // Nothing is done here.
                            override fun onGotItClicked() {
                            }

                            override fun onSeeDetail() {
                                // Uses the pathway currently held by the view model, falling back
                                // to an empty code and id 0 if none is loaded.
                                ChallengeDetailActivity.navigate(
                                    this@PathwayDetailActivity,
                                    viewModel.learningPath.value?.content_type?.external_code
                                        .orEmpty(),
                                    viewModel.learningPath.value?.id ?: 0
                                )
                            }

                        }
                    ).show(supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
                }
            }
        }
    }

    private fun handleContentCompetencyList(data: ArrayList<NewCompetency>?) {
        listCompetency = data
    }

    private fun handleGamificationChallengeDetail(data: ChallengeDetailSummaryModel?) {
        setDataTab(data)
    }

    /**
     * false jumps to page 1, the curriculum tab, without animation; true or null goes to page 0
     * with the pager's default scroll.
     */
    private fun handleGotoInformation(event: Boolean?) {
        if (event == false) {
            binding.vpPathway.setCurrentItem(
                1,
                false
            )
        } else {
            binding.vpPathway.setCurrentItem(0)
        }
    }

    /**
     * The old tab list is dropped before anything else, then the new pathway is stored so
     * setDataTab can read it.
     */
    private fun handleLearningPath(data: LearningPath?) {
        listFragment.clear()
        learningPath = data

        // Competency data is requested unless the config value is exactly "disable".
        if (pref.getCompetencyValue != "disable") {
            viewModel.input.callContentCompetencyList(
                data?.content_type?.external_code.orEmpty(),
                data?.id ?: 0
            )
        }

        // Three requests go out; the tabs are not built here but when challengeDetail is observed
        // and passed to setDataTab.
        if (pref.getGamificationIsEnable) {
            viewModel.input.fetchChallengeDetail(
                dataManager.getCSRFToken(),
                data?.content_type?.external_code.orEmpty(),
                data?.id ?: 0
            )
            gamificationViewModel.input.fetchChallengeSummary(
                data?.content_type?.external_code.orEmpty(), data?.id ?: 0
            )
            // The last argument is true when the pathway has no transaction progress, including
            // when there is no transaction at all.
            viewModel.input.fetchChallengePoint(data?.content_type?.external_code.orEmpty(), data?.id ?: 0, data?.transaction?.progress == null)
        } else {
            // Without gamification the tabs are built straight away with no challenge detail.
            setDataTab(null)
        }
    }

    /**
     * Builds tabs in a fixed order: information, curriculum, then survey, e-certificate and
     * approval result only when their conditions hold. For example count_survey 2, is_certificate
     * false and no content request id gives three tabs.
     */
    private fun setDataTab(data: ChallengeDetailSummaryModel?) {
        listFragment.clear()
        if (learningPath != null) {
            listFragment.add(Pair(PathwayInformationFragment.newInstance(), dict.getDict("information")))
            // The curriculum popup stays enabled only when a transaction exists, its progress
            // status is 30 and is_congrats is false; any other case disables it.
            listFragment.add(
                Pair(
                    LearningPathScheduleContentFragment.newInstance(
                        learningPath!!.id,
                        learningPath!!.type_learning_path ?: 0,
                        learningPath!!.content_type?.external_code.orEmpty(),
                        type = 0,
                        challengeDetail = data,
                        competencyList = listCompetency,
                        isDisablePopUp = !(learningPath!!.transaction != null && learningPath!!.transaction?.progress?.status == 30 && learningPath!!.transaction?.is_congrats == false)
                    ), dict.getDict("curriculum")
                )
            )
            // A survey tab appears when count_survey is above zero (null counts as 0); enrolled
            // users get the type 1 content list, others a lock fragment.
            if ((learningPath?.count_survey ?: 0) > 0) {
                listFragment.add(
                    Pair(
                        if (EnrollUtils.isEnrolled(
                                learningPath!!.transaction
                            )
                        )
                            LearningPathScheduleContentFragment.newInstance(
                                learningPath!!.id,
                                learningPath!!.type_learning_path ?: 0,
                                learningPath!!.content_type?.external_code.orEmpty(),
                                type = 1,
                                challengeDetail = data,
                                competencyList = listCompetency,
                                isTransaction = !EnrollUtils.isEnrolled(
                                    learningPath!!.transaction
                                )
                            ) else PathwayLockContentFragment.newInstance(), dict.getDict("survey")
                    )
                )
            }

            // Certificate tab uses type 3 for enrolled users and the lock fragment otherwise.
            if (learningPath?.is_certificate == true) {
                listFragment.add(
                    Pair(
                        if (EnrollUtils.isEnrolled(
                                learningPath!!.transaction
                            )
                        )
                            LearningPathScheduleContentFragment.newInstance(
                                learningPath!!.id,
                                learningPath!!.type_learning_path ?: 0,
                                learningPath!!.content_type?.external_code.orEmpty(),
                                type = 3,
                                challengeDetail = data,
                                competencyList = listCompetency,
                                isTransaction = !EnrollUtils.isEnrolled(
                                    learningPath!!.transaction
                                )
                            ) else PathwayLockContentFragment.newInstance(),
                        dict.getDict("e_certification")
                    )
                )
            }

            // The approval tab is keyed by the enroll condition's content request id, converted to
            // Int, rather than the pathway id.
            if (learningPath?.enroll_condition?.content_request_id != null) {
                listFragment.add(
                    Pair(
                        LearningPathScheduleContentFragment.newInstance(
                            contentRequestId = learningPath!!.enroll_condition!!.content_request_id!!.toInt(),
                            learningPathType = learningPath!!.type_learning_path ?: 0,
                            learningPathExternalCode = learningPath!!.content_type?.external_code.orEmpty(),
                            type = 4,
                            challengeDetail = data,
                            competencyList = listCompetency
                        ),
                        dict.getDict("approval_result")
                    )
                )
            }

        }
        // Runs even when learningPath is null, in which case the pager gets an empty adapter.
        setupTabBar()
    }

    /**
     * Each call styles the tab bar, creates a new adapter and mediator, and adds another
     * tab-selected listener.
     */
    private fun setupTabBar() {
        binding.apply {
            // Color.parseColor throws IllegalArgumentException if the configured colour string
            // cannot be parsed.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(pref.getGlobalColorPrimary()))
            tabLayout.setTabTextColors(
                ContextCompat.getColor(
                    this@PathwayDetailActivity,
                    R.color.neutral_900
                ), Color.parseColor(pref.getGlobalColorPrimary())
            )
            tabLayout.setBackgroundResource(R.drawable.underline_background)

            // Switches pages without animation when a tab is picked, since the pager does not
            // accept swipes.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let { vpPathway.setCurrentItem(it, false) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            val adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                // Size and fragments are read from listFragment live; createFragment returns the
                // stored instance rather than building a new one.
                override fun getItemCount(): Int = listFragment.size

                override fun createFragment(position: Int): Fragment {
                    return listFragment[position].first
                }
            }

            vpPathway.adapter = adapter
            // Swiping is off, so only tab taps and code change the page.
            vpPathway.isUserInputEnabled = false
            vpPathway.setCurrentItem(0)

            // Tab titles come from the second element of each pair, at the same position as the
            // fragment.
            TabLayoutMediator(
                tabLayout,
                vpPathway
            ) { tab, position -> tab.text = listFragment[position].second }.attach()
        }
    }


    /**
     * Empty: playlist requests from content on this screen have no effect here.
     */
    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
    }


    private fun setupToolBar() {
        binding.apply {
            val toolBar = topAppBar
            // The toolbar title is the localized "all_pathway" string; the navigation icon
            // triggers the normal back behaviour.
            setToolBar(toolBar, dict.getDict("all_pathway"))
            topAppBar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Empty: tab-change requests from child content do not move the pager.
     */
    override fun onChangeSelectTab(type: Int) {
    }
}
