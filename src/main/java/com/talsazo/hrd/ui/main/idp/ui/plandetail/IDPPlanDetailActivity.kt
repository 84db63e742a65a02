/*
 * Shows one development plan as a single scrolling list built from several section adapters joined
 * by a ConcatAdapter. The plan ID and an optional profile ID arrive as intent extras. The observer
 * shows a progress dialog, asks the view model for the plan detail, and fills each section when
 * planDetail emits. A member profile header is added on top only when a nonzero profile ID was
 * passed. Tapping a goal opens goal detail with the IDs of every goal in the plan, and the action
 * bar's history icon opens the plan's history.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityPlanDetailBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.idp.ui.baseidpprofileview.IDPMemberProfileAdapter
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.IDPGoalDetailActivity
import com.talsazo.hrd.ui.main.idp.ui.history.IDPHistoryActivity
import com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter.IDPPlanGoalItemAdapter
import com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter.IDPPlanInfoAdapter
import com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter.IDPPlanTitleAdapter
import com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter.IDPStatusGuidelineAdapter
import com.talsazo.hrd.ui.main.idp.ui.plandetail.statusguideline.IDPStatusGuidelineActivity
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.ConfigStore
import dictionary.Dictionary

class IDPPlanDetailActivity : BaseActivity<ActivityPlanDetailBinding>() {

    companion object {
        private const val EXTRA_USER_PROFILE_ID = "EXTRA_USER_PROFILE_ID"
        private const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"

        /**
         * The profile ID extra is written even when null, and a missing or null value reads back
         * as 0 in profileID.
         */
        fun startActivity(activity: Activity, planID: Int, profileID: Int? = null) {
            val intent = Intent(activity, IDPPlanDetailActivity::class.java)
            intent.putExtra(EXTRA_USER_PROFILE_ID,profileID)
            intent.putExtra(EXTRA_PLAN_ID,planID)
            activity.startActivity(intent)
        }

        /**
         * Builds the same extras as startActivity but returns the Intent, so a caller can launch
         * it through its own result launcher.
         */
        fun startActivityIntent(activity: Activity, planID: Int, profileID: Int? = null) : Intent {
            val intent = Intent(activity, IDPPlanDetailActivity::class.java)
            intent.putExtra(EXTRA_USER_PROFILE_ID,profileID)
            intent.putExtra(EXTRA_PLAN_ID,planID)
            return intent
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: IDPPlanDetailViewModel by viewModel()

    override fun getViewBinding() =
        ActivityPlanDetailBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    /**
     * 0 means no other member was passed. It then selects pref.userId for the request and skips
     * the profile header.
     */
    private val profileID: Int by lazy {
        intent.extras?.getInt(EXTRA_USER_PROFILE_ID) ?: 0
    }

    private val planId: Int by lazy {
        intent.extras?.getInt(EXTRA_PLAN_ID) ?: 0
    }

    override fun initView() {
        super.initView()
        bindUI()
    }

    private fun bindUI() {
        val binding = this.binding
        binding.actionBarView.bind(
            activity = this,
            title = dict.getDict("development_plan"),
            iconRight = {
                setImageResource(R.drawable.ic_history)
                setOnDelayClickable {
                    // Opens the history of the plan shown here, passing planId from this screen's
                    // extras.
                    startForResult.launch(IDPHistoryActivity.startActivityIntent(this@IDPPlanDetailActivity,planId))
                }
            },
            pref = pref
        )
        // The first access here creates concatAdapter and every section adapter it lists.
        binding.rvItemPlanList.adapter = concatAdapter
    }

    private val profileAdapter: IDPMemberProfileAdapter by lazy {
        IDPMemberProfileAdapter(pref,dict)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, which the Activity Result API requires before the activity is started.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.resultCode
    }

    private val statusGuidelineAdapter: IDPStatusGuidelineAdapter by lazy {
        IDPStatusGuidelineAdapter(pref,dict) {
            startActivity(Intent(this,IDPStatusGuidelineActivity::class.java))
        }
    }

    // title plan
    private val planDetailTitle: IDPPlanTitleAdapter by lazy {
        IDPPlanTitleAdapter(dict) {

        }
    }

    // info plan
    private val planInfoAdapter: IDPPlanInfoAdapter by lazy {
        IDPPlanInfoAdapter(pref,dict)
    }

    private val goalDetailTitle: IDPPlanTitleAdapter by lazy {
        IDPPlanTitleAdapter(dict) {

        }
    }

    private val goalItemAdapter: IDPPlanGoalItemAdapter by lazy {
        // The goal list is read from the view model's current value at tap time. Null IDs become
        // 0, so goals with IDs 4, null and 9 give [4, 0, 9].
        IDPPlanGoalItemAdapter(pref,dict) { goal ->
            val idList = arrayListOf<Int>()
            viewModel.planDetail.value?.goalList?.forEach {
                idList.add(it.id ?:0)
            }
            IDPGoalDetailActivity.startActivity(this,planId,true,goal.id ?: 0, idList)
        }
    }

    /**
     * Sections appear in this order. The profile adapter is not listed because it is inserted at
     * index 0 only for another member's plan.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            statusGuidelineAdapter,
            planDetailTitle,
            planInfoAdapter,
            goalDetailTitle,
            goalItemAdapter
        )
    }

    override fun observer() {
        super.observer()

        observe(viewModel.planDetail) { info ->
            lifecycleScope.launch {
                // The first plan detail emission closes the progress dialog opened before the
                // request.
                dialogProgress.dismissDialog()
                // Each section receives a one-element list, so it renders exactly one row.
                statusGuidelineAdapter.submitList(listOf("idp_status_guideline"))
                planDetailTitle.submitList(listOf("plan"))
                planInfoAdapter.submitList(listOf(info?.plan))
                if (profileID != 0) {
                    lifecycleScope.launch {
                        profileAdapter.submitList(listOf(info?.account))
                        // Inserting at index 0 puts the profile header above the status guideline
                        // section.
                        concatAdapter.addAdapter(0,profileAdapter)
                    }
                }

                // With a null or empty goal list, the goal title and goal items are never
                // submitted, so neither shows.
                if (!info?.goalList.isNullOrEmpty()) {
                    goalDetailTitle.submitList(listOf("idp_goal"))
                    goalItemAdapter.isPlanApprove = true
                    goalItemAdapter.submitList(info?.goalList)
                }
            }

        }

        dialogProgress.showDialog()
        // Another member's profile ID takes precedence. Otherwise the plan is requested for the
        // logged-in user from pref.
        viewModel.callPlanDetail(if (profileID != 0) profileID else pref.userId, planId)
    }
}
