/*
 * Shows one development goal of a plan. The plan id, current goal id, ordered list of goal ids and
 * approval flag come from intent extras; the goal detail and its competency and action lists come
 * from the view model. Observers pass each result to the view-binding code or to the two list
 * adapters. Back and Next close this screen and relaunch it through the companion startActivity
 * with the neighbouring goal id, the same list and a slide animation. Actions in the action list
 * open their content as a stand-alone screen.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.ActivityIdpGoalDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils.IDPStatus
import com.talsazo.hrd.ui.main.idp.model.IDPGoalInformation
import com.talsazo.hrd.ui.main.idp.model.getPurposeDict
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.adapter.IDPGoalDetailActionAdapter
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.adapter.IDPGoalDetailCompetencyAdapter
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.ConfigStore
import dictionary.Dictionary
import facade.AppFacade
import java.util.Date

class IDPGoalDetailActivity : BaseActivity<ActivityIdpGoalDetailBinding>() {

    private val appFacade: AppFacade by inject()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: IDPGoalDetailViewModel by viewModel()

    /**
     * If the extras bundle is missing, planId and currentGoalId fall back to 0, isPlanApprove to
     * false and goalList to an empty list.
     */
    private val planId: Int by lazy { intent.extras?.getInt(EXTRAS_PLAN_ID) ?: 0 }
    private val isPlanApprove by lazy { intent.extras?.getBoolean(EXTRAS_IS_PLAN_APPROVE) ?: false }
    private val currentGoalId: Int by lazy { intent.extras?.getInt(EXTRAS_CURRENT_GOAL_ID) ?: 0 }
    /**
     * Goal ids in display order. The position of currentGoalId in this list drives the goal number
     * and the Back and Next buttons.
     */
    private val goalList: ArrayList<Int> by lazy { intent.extras?.getIntegerArrayList(EXTRAS_GOAL_LIST) ?: arrayListOf() }

    /**
     * A click with null content does nothing. A missing content type or id is passed on as "" or
     * 0.
     */
    private val actionAdapter: IDPGoalDetailActionAdapter by lazy {
        IDPGoalDetailActionAdapter(pref, dict, onViewContentClick = { content ->
            content?.let {
                ContentTypeHelper.startStandAloneActivityFormContentTypeExternalCode(
                    appFacade,
                    this,
                    false,
                    it.contentType ?: "",
                    it.contentId ?: 0
                )
            }
        })
    }

    private val adapterCompetency: IDPGoalDetailCompetencyAdapter by lazy {
        IDPGoalDetailCompetencyAdapter(pref, dict)
    }

    override fun getViewBinding(): ActivityIdpGoalDetailBinding {
        return ActivityIdpGoalDetailBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    private fun bindUI() {
        binding.apply {
            includeToolBar.closeButton.setOnClickListener {
                finish()
            }

            includeToolBar.title.text = dict.getDict("development_goal")

            rvItemAction.apply {
                adapter = actionAdapter
                isNestedScrollingEnabled = false
            }

            // The navigation bar is shown only when the plan has two or more goals.
            navigationBar.isVisible = goalList.size > 1
            btnBack.apply {
                text = dict.getDict("back")
                // For example, with goalList [7, 9, 12] and current goal 9 (index 1), Back is
                // shown and leads to 7, and Next leads to 12. On goal 7 Back is hidden, and on
                // goal 12 (index 2 = lastIndex) Next is hidden.
                isVisible = goalList.indexOf(currentGoalId) != 0
                setOnClickWithDebounce {
                    finish()
                    // Turns off the default transition for finishing this screen. The companion
                    // startActivity then sets the slide transition for the relaunch.
                    overridePendingTransition(0, 0)
                    // Navigation relaunches the activity instead of rebinding in place. The full
                    // goalList is passed on so the new screen can compute its own neighbours.
                    startActivity(
                        activity = this@IDPGoalDetailActivity,
                        planId = planId,
                        currentGoalId = goalList[goalList.indexOf(currentGoalId) - 1],
                        isPlanApprove = isPlanApprove,
                        goalNavigationItemList = goalList,
                        animation = ANIMATION_BACK
                    )
                }
            }
            btnNext.apply {
                setBackgroundTintListExt(pref.globalColorPrimary)
                text = dict.getDict("next")
                isVisible = goalList.indexOf(currentGoalId) != goalList.lastIndex
                setOnClickWithDebounce {
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(
                        activity = this@IDPGoalDetailActivity,
                        planId = planId,
                        currentGoalId = goalList[goalList.indexOf(currentGoalId) + 1],
                        isPlanApprove = isPlanApprove,
                        goalNavigationItemList = goalList,
                        animation = ANIMATION_NEXT
                    )
                }
            }
        }
    }

    private fun bindViewGoalDetail(goalDetail: IDPGoalInformation?) {
        binding.viewGoalDetail.apply {

            // Tints the goal-number badge with the 500 shade of the configured primary colour.
            layoutGoalNumber.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

            tvTitleGoal.text = dict.getDict("idp_goal")
            // Shows the one-based position in goalList, so index 1 displays "2".
            tvGoalNumber.text = (goalList.indexOf(currentGoalId) + 1).toString()

            tvPeriod.text = "${dict.getDict("period")}: "
            // The `.let` has no safe call, so this block also runs when the start date is null. A
            // range is shown only when both dates parse; otherwise the value is "-". Both dates
            // are parsed with isGMT = true.
            goalDetail?.periodStart?.toDate(isGMT = true).let {
                val startDate: Date? = it
                val endDate: Date? = goalDetail?.periodEnd?.toDate(isGMT = true)
                if (startDate != null && endDate != null) {
                    tvPeriodValue.text =
                        DateTimeUtils.setDateStartToDateEnd(startDate, endDate, pref.getProfileLanguage())
                } else {
                    tvPeriodValue.text = "-"
                }
            }

            tvPurpose.text = "${dict.getDict("idp_purpose")}: "
            // The purpose is resolved through the dictionary. With no goal detail, the key "-" is
            // what gets looked up.
            tvPurposeValue.text = dict.getDict(goalDetail?.getPurposeDict() ?: "-")

            // The count in the header comes from the goal detail's countCompetency, not from the
            // size of the submitted competency list.
            tvCompetency.text = "${dict.getDict("competency")} (${goalDetail?.countCompetency ?: 0}) "
            rvCompetency.apply {
                adapter = adapterCompetency
            }

            // The competency header and its list are hidden together when the count is null or
            // zero.
            tvCompetency.isVisible = (goalDetail?.countCompetency ?: 0) != 0
            rvCompetency.isVisible = (goalDetail?.countCompetency ?: 0) != 0

            tvName.text = goalDetail?.name
            tvDesc.text = goalDetail?.desc

            // A null or blank name or description hides its view instead of leaving an empty line.
            tvName.isVisible = goalDetail?.name?.isNotBlank() == true
            tvDesc.isVisible = goalDetail?.desc?.isNotBlank() == true

            // Both status layouts get the goal-level IDPStatus and the approval flag. Null status
            // ids are passed through unchanged.
            IDPProgressColorUtils.setStatusProgressDisplayLayout(
                dict,
                pref,
                layoutProgressStatus.root,
                goalDetail?.progressStatus?.statusId,
                isPlanApprove,
                IDPStatus.GOAL
            )

            IDPProgressColorUtils.setStatusReviewResultDisplayLayout(
                dict,
                pref,
                layoutReviewResultStatus.root,
                goalDetail?.resultStatus?.statusId,
                isPlanApprove,
                IDPStatus.GOAL
            )

            // The detail card is made visible once a detail result has been bound.
            root.isVisible = true
        }
    }

    override fun initView() {
        super.initView()
        bindUI()
    }

    override fun observer() {
        super.observer()

        viewModel.also { viewModel ->
            observe(viewModel.goalDetail, ::bindViewGoalDetail)
            observe(viewModel.actionList) { data ->
                lifecycleScope.launch {
                    data?.let {
                        // The approval flag is set before submitList so that the rows bound from
                        // this list use it.
                        actionAdapter.isPlanApprove = isPlanApprove
                        actionAdapter.submitList(it)
                    }
                }
            }
            observe(viewModel.goalCompetencyList) { data ->
                lifecycleScope.launch {
                    data?.let {
                        adapterCompetency.submitList(it)
                    }
                }
            }

            // Both fetches start only after the observers above are registered, so their results
            // reach bindViewGoalDetail and the adapters.
            viewModel.getGoalDetail(planId, currentGoalId)
            viewModel.getGoalCompetencyList(planId, currentGoalId)
        }
    }

    companion object {

        const val EXTRAS_PLAN_ID = "EXTRAS_PLAN_ID"
        /**
         * The string value differs from the constant's name. Both the intent writer and the reader
         * use this constant, so the key stays consistent.
         */
        const val EXTRAS_GOAL_LIST = "EXTRAS_GOAL_ID"
        const val EXTRAS_CURRENT_GOAL_ID = "EXTRAS_CURRENT_GOAL_ID"
        const val EXTRAS_IS_PLAN_APPROVE = "EXTRAS_IS_PLAN_APPROVE"
        const val ANIMATION_NEXT = "ANIMATION_NEXT"
        const val ANIMATION_BACK = "ANIMATION_BACK"

        /**
         * When animation is null or any value other than ANIMATION_BACK or ANIMATION_NEXT, no
         * transition is set here.
         */
        fun startActivity(
            activity: Activity,
            planId: Int,
            isPlanApprove: Boolean,
            currentGoalId: Int,
            goalNavigationItemList: ArrayList<Int>,
            animation: String? = null
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    IDPGoalDetailActivity::class.java
                ).apply {
                    putExtra(EXTRAS_PLAN_ID, planId)
                    putExtra(EXTRAS_IS_PLAN_APPROVE, isPlanApprove)
                    putExtra(EXTRAS_CURRENT_GOAL_ID, currentGoalId)
                    putIntegerArrayListExtra(EXTRAS_GOAL_LIST, goalNavigationItemList)
                }
            )
            // Back slides the new screen in from the left and the old one out to the right. Next
            // does the mirror image.
            if (animation == ANIMATION_BACK)
                activity.overridePendingTransition(com.talsazo.core.R.anim.slide_in_left, com.talsazo.core.R.anim.slide_out_right)
            else if (animation == ANIMATION_NEXT)
                activity.overridePendingTransition(com.talsazo.core.R.anim.slide_in_right, com.talsazo.core.R.anim.slide_out_left)
        }
    }
}
