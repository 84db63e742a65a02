/*
 * Shows the detail screen for one challenge as a vertical list of widgets, plus a start or
 * continue button when opened from My Play. Callers open it through one of three companion
 * helpers, each packing a different set of intent extras that the lazy properties read back with
 * defaults. onCreate builds the views, starts collecting the view model's detail items into the
 * adapter, then passes the content id and type code. After that it triggers either the team
 * dashboard load, which also needs the account id, or the plain detail load.
 */
package com.talsazo.hrd.ui.main.play.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.EdgeToEdge
import app.config.ConfigStore
import com.talsazo.core.view.ActionBarView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ActivityChallengeDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModel
import com.talsazo.hrd.util.ChallengeActionStatus
import com.talsazo.hrd.util.ContentUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary
import kotlin.math.roundToInt

class ChallengeDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChallengeDetailBinding

    private val dataManager: DataManager by inject()

    private val preference: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val viewModel: ChallengeDetailViewModel by viewModel()

    /**
     * Built on first use, when initViews hands it to bindAdapter, and shared with observeData,
     * which feeds it the collected items.
     */
    private val adapter: ChallengeDetailPagerAdapter by lazy { ChallengeDetailPagerAdapter(dataManager, dict) }

    /**
     * Each of these extras falls back to false, 0 or an empty string when the launching helper did
     * not put it.
     */
    private val isFromMyPlay: Boolean by lazy { intent?.getBooleanExtra(CONTENT_IS_FROM_MY_PLAY_ARG, false) ?: false }

    private val contentId: Int by lazy { intent?.getIntExtra(CONTENT_ID_ARG, 0) ?: 0 }

    private val contentTypeCode: String by lazy { intent?.getStringExtra(CONTENT_TYPE_CODE_ARG) ?: "" }

    private val accountId: Int by lazy { intent?.getIntExtra(ACCOUNT_ID_ARG, 0) ?: 0 }

    private val isTeamDashboard: Boolean by lazy { intent?.getBooleanExtra(IS_TEAM_DASHBOARD_ARG, false) ?: false }

    /**
     * Only navigateFromMyPlay stores this extra, as an enum name. valueOf throws
     * IllegalArgumentException for a string that names no constant. Being lazy, it is read only
     * inside bindToContentButton's My Play branch.
     */
    private val challengeStatus: ChallengeActionStatus by lazy { ChallengeActionStatus.valueOf(intent?.getStringExtra(CHALLENGE_STATUS_ARG) ?: "LET_START") }

    companion object {

        const val CONTENT_IS_FROM_MY_PLAY_ARG = "challenge_detail.is_from_my_play"

        const val CONTENT_TYPE_CODE_ARG = "challenge_detail.content_type_code"

        const val CONTENT_ID_ARG = "challenge_detail.content_id"

        const val CHALLENGE_STATUS_ARG = "challenge_detail.status"

        const val ACCOUNT_ID_ARG = "challenge_detail.account_id"

        const val IS_TEAM_DASHBOARD_ARG = "challenge_detail.is_team_dashboard"

        /**
         * Plain entry point that puts only the type code and id. The screen then reads
         * isFromMyPlay and isTeamDashboard as false, so no content button is shown and the
         * non-dashboard load runs.
         */
        fun navigate(activity: Activity, contentTypeCode: String, contentId: Int) {
            Intent(activity, ChallengeDetailActivity::class.java).apply {
                putExtra(CONTENT_TYPE_CODE_ARG, contentTypeCode)
                putExtra(CONTENT_ID_ARG, contentId)
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Stores the status by name so the challengeStatus property can turn it back into the enum
         * with valueOf.
         */
        fun navigateFromMyPlay(activity: Activity, contentTypeCode: String, contentId: Int, challengeActionStatus: ChallengeActionStatus) {
            Intent(activity, ChallengeDetailActivity::class.java).apply {
                putExtra(CONTENT_IS_FROM_MY_PLAY_ARG, true)
                putExtra(CONTENT_TYPE_CODE_ARG, contentTypeCode)
                putExtra(CONTENT_ID_ARG, contentId)
                putExtra(CHALLENGE_STATUS_ARG, challengeActionStatus.name)
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Sets IS_TEAM_DASHBOARD_ARG so onCreate passes accountId to the view model and calls the
         * dashboard fetch instead of the regular one.
         */
        fun navigateFromTeamDashboard(activity: Activity, contentTypeCode: String, contentId: Int, accountId: Int) {
            Intent(activity, ChallengeDetailActivity::class.java).apply {
                putExtra(CONTENT_TYPE_CODE_ARG, contentTypeCode)
                putExtra(CONTENT_ID_ARG, contentId)
                putExtra(ACCOUNT_ID_ARG, accountId)
                putExtra(IS_TEAM_DASHBOARD_ARG, true)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    private fun bindAdapter(binding: ActivityChallengeDetailBinding, adapter: RecyclerView.Adapter<*>) {
        binding.rvChallengeDetailWidgets.layoutManager = LinearLayoutManager(this)
        binding.rvChallengeDetailWidgets.adapter = adapter

        // Converts 8dp to pixels for the current screen density. For example, a density of 2.75
        // gives 22px between items.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        binding.rvChallengeDetailWidgets.addItemDecoration(SpacesItemDecoration(spacing))
    }

    private fun bindAppBar(binding: ActivityChallengeDetailBinding) {
        binding.actionBarView.bind(this, title = dict.getDict("challenges"), pref = preference)
    }

    /**
     * Outside My Play the divider container is hidden and nothing else is touched. Inside it, the
     * status picks the label. EXPIRED, DONE and any other status hide the container.
     */
    private fun bindToContentButton(binding: ActivityChallengeDetailBinding, isFromMyPlay: Boolean) {
        binding.clDividerContainer.visibility = if (isFromMyPlay) View.VISIBLE else View.GONE
        if (isFromMyPlay) {
            when (challengeStatus) {
                ChallengeActionStatus.LET_START -> {
                    binding.btStartLearningButton.also {
                        it.visibility = View.VISIBLE
                        it.text = dict.getDict("let_go").uppercase()
                        it.setOnClickListener {
                            ContentUtils.startStandAloneActivity(this, false, contentTypeCode, contentId)
                        }
                    }
                }
                ChallengeActionStatus.PLAYING -> {
                    binding.btStartLearningButton.also {
                        it.visibility = View.VISIBLE
                        it.text = dict.getDict("cont_play").uppercase()
                        it.setOnClickListener {
                            ContentUtils.startStandAloneActivity(this, false, contentTypeCode, contentId)
                        }
                    }
                }
                ChallengeActionStatus.EXPIRED, ChallengeActionStatus.DONE -> {
                    binding.btStartLearningButton.setOnClickListener(null)
                    binding.clDividerContainer.visibility = View.GONE
                }
                else -> {
                    binding.btStartLearningButton.setOnClickListener(null)
                    binding.clDividerContainer.visibility = View.GONE
                }
            }
            // Runs after the when for every status. It applies the global primary colour as the
            // tint and sets a listener that replaces any listener set above.
            binding.btStartLearningButton.apply {
                setBackgroundTintListExt(preference.globalColorPrimary)
                setOnClickListener {
                    // The qualified this is needed because inside apply a bare this is the button,
                    // not the Activity.
                    ContentUtils.startStandAloneActivity(this@ChallengeDetailActivity, false, contentTypeCode, contentId)
                }
            }
        }
    }

    private fun initViews() {
        bindAppBar(binding)
        bindAdapter(binding, adapter)
        bindToContentButton(binding, isFromMyPlay)
    }

    /**
     * repeatOnLifecycle starts collecting each time the screen reaches STARTED and cancels at
     * STOPPED. collectLatest cancels an unfinished submitData call when a newer value arrives.
     */
    private fun observeData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.challengeDetailItems.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdgeInsets(this, binding.root)

        initViews()
        // Collection is set up before any load is triggered, and the id and type code are passed
        // to the view model before either fetch call.
        observeData()

        viewModel.setContentId(contentId)
        viewModel.setContentTypeCode(contentTypeCode)

        // accountId is passed on only for the dashboard path. Otherwise it stays unused at its
        // default of 0.
        if (isTeamDashboard) {
            viewModel.setAccountId(accountId)
            viewModel.getDashboardChallengeDetail()
        } else {
            viewModel.getChallengeDetail()
        }
    }
}
