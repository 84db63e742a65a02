package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult

import dictionary.Dictionary
import app.config.ConfigStore
import app.config.SemanticColor
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.ActivityLearningResultDetailBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.approval.ApprovalListFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel.LearningResultViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyData
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyListFragment
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningResultDetailActivity : BaseActivity<ActivityLearningResultDetailBinding>(), OnReloadChangedEvent {

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()
    private val viewModel: LearningResultViewModelImpl by viewModel()

    override fun getViewBinding(): ActivityLearningResultDetailBinding =
        ActivityLearningResultDetailBinding.inflate(layoutInflater)

    companion object {

        private const val EXTRAS_IS_PUBLIC_REQUEST_ID = "learning.result.public.id.extra"
        private const val EXTRAS_IS_LEARNING_RESULT_ID = "learning.result.id.extra"
        private const val EXTRAS_IS_LEARNING_RESULT_CODE = "learning.result.code.extra"
        private const val EXTRAS_IS_FROM_DEEPLINK = "is_from_deeplink"

        // publicRequestId defaults to 0, the same value extractExtras uses when the extra is
        // absent.
        fun start(activity: Activity, learningResultId: Int, learningResultCode : String , publicRequestId: Int = 0) {
            val intent = Intent(activity, LearningResultDetailActivity::class.java)
            intent.putExtra(EXTRAS_IS_LEARNING_RESULT_ID, learningResultId)
            intent.putExtra(EXTRAS_IS_LEARNING_RESULT_CODE, learningResultCode)
            intent.putExtra(EXTRAS_IS_PUBLIC_REQUEST_ID, publicRequestId)
            activity.startActivity(intent)
        }

        fun startFromDeeplink(activity: Activity, contentId: Int, isFromDeeplink: Boolean = false) {
            val intent = Intent(activity, LearningResultDetailActivity::class.java)
            intent.putExtra(EXTRAS_IS_PUBLIC_REQUEST_ID, contentId)
            intent.putExtra(EXTRAS_IS_FROM_DEEPLINK, isFromDeeplink)
            activity.startActivity(intent)
        }
    }

    private fun bindToolbar() {
        with(binding.toolbar) {
            toolBar.visibility = View.VISIBLE
            setToolBar(
                toolBar,
                dict.getDict("learning_result"),
                tvTitle = tvTitle
            )
        }
    }

    private fun handleViewPager(learningResult: LearningResult): TabLayout {
        val adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)

        // The result and survey tabs appear only when their lists are non-empty. The approval tab
        // is always added, so the pager never has zero pages.
        if (learningResult.answer_list.isNotEmpty()) {
            adapter.addFrag(
                LearningResultDetailFragment.newInstance(
                    viewModel.publicRequestId.value ?: 0,
                    viewModel.learningId.value ?: 0, learningResult
                ),
                dict.getDict("learning_result")
            )
        }

        if (learningResult.survey_list.isNotEmpty()) {

            // Surveys whose progress status is not 30 are counted in the tab title
            val surveyCount =
                learningResult.survey_list.filterNot { it.progress?.status == 30 }
            val surveys = Gson().toJson(learningResult.survey_list)
            // For example, with two surveys not at status 30 the title is the survey text plus "
            // (2)". The suffix is dropped when every survey is at status 30.
            adapter.addFrag(
                SurveyListFragment.newInstance(
                    viewModel.learningId.value ?: 0,
                    SurveyData.SURVEY_SLOT, surveys
                ),
                "${dict.getDict("survey")}${if (surveyCount.isEmpty()) "" else " (${surveyCount.size})"}"
            )
        }

        adapter.addFrag(
            ApprovalListFragment.newInstance(viewModel.publicRequestId.value ?: 0),
            dict.getDict("approval")
        )

        with(binding) {

            viewPager.adapter = adapter

            // Color.parseColor throws IllegalArgumentException if the configured string is not a
            // valid colour.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(dataManager.getPrimaryColor()))

            tabLayout.setTabTextColors(
                Color.parseColor(dataManager.getBlackColor()),
                Color.parseColor(dataManager.getPrimaryColor())
            )

            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Tab titles come from the titles given to addFrag, so tabs follow the same order as
            // the fragments added above.
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Handle tab unselection if needed
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Handle tab re-selection if needed
                }
            })
        }

        return binding.tabLayout
    }

    /**
     * When learning is null, the header still shows empty or zero values, no tabs are built, and
     * the progress dialog is still dismissed.
     */
    private fun learningDetail(learning: LearningResult?) {
        with(binding) {
            tvLearningTitle.text = learning?.name
            tvPO.visibility = View.VISIBLE
            tvPO.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.GREY),
                    ColorShade.SHADE_100
                )
            )
            tvPO.text = viewModel.learningCode.value.toString()
            tvPO.setTextColor(
                ColorsUtils.getColorConfigIntColor(
                    pref.getSemanticColor(SemanticColor.GREY),
                    ColorShade.SHADE_500
                )
            )

            // This is the status-0 colour, used only for the bar in the 22-and-zero-percent case
            // below.
            val colorWhite =
                ColorsUtils.progressStatus(pref, 0)
            val status = ColorsUtils.progressStatus(pref, learning?.status ?: 0)

            with(learningProgress) {
                root.visibility = View.VISIBLE

                tvProgressTitle.text = dict.getDict("learning_progress")
                tvProgressCount.text =
                    "(${learning?.count_completed ?: 0} ${dict.getDict("of")} ${learning?.count_total ?: 0})"

                tvProgress.setTextColor(ColorStateList.valueOf(status))
                // toInt truncates, so 99.7 percent shows as 99%.
                tvProgress.text = "${learning?.percent?.toInt() ?: 0}%"

                tvStatus.backgroundTintList = ColorStateList.valueOf(status)
                // status_label is used as a dictionary key, and an empty key is looked up when it
                // is null.
                tvStatus.text = dict.getDict(learning?.status_label ?: "")

                viewProgress.setBackgroundColor(
                    if (learning?.status == 22 && learning.percent == 0F) colorWhite else status
                )

                val progressView = viewProgress.layoutParams as? ConstraintLayout.LayoutParams
                // The value set here is percent divided by 100, so 45% gives 0.45. It falls back
                // to 1.0 when learning or its percent is null.
                progressView?.matchConstraintPercentWidth = learning.let { it?.percent?.div(100) } ?: 1.0F
                viewProgress.layoutParams = progressView
                viewProgress.requestLayout()
            }

            learning?.let { handleViewPager(it) }

            dialogProgress.dismissDialog()
        }
    }

    override fun initView() {
        super.initView()
        bindToolbar()
    }

    override fun observer() {
        super.observer()
        observe(viewModel.learningDetail) { learning ->
            learningDetail(learning)
        }
        // The dialog is shown once the observer is registered and is dismissed in learningDetail
        // on each emission.
        dialogProgress.showDialog()
    }

    /**
     * Missing extras default to 0, "" or false. startFromDeeplink puts only the public request id
     * and the flag, so on that path the learning id is 0 and the code is empty.
     */
    override fun extractExtras(arguments: Bundle) {
        viewModel.setIsFromDeeplink(intent?.getBooleanExtra(EXTRAS_IS_FROM_DEEPLINK, false) ?: false)
        viewModel.setPublicRequestId(intent?.getIntExtra(EXTRAS_IS_PUBLIC_REQUEST_ID, 0) ?: 0)
        viewModel.setLearningId(intent?.getIntExtra(EXTRAS_IS_LEARNING_RESULT_ID, 0) ?: 0)
        viewModel.setLearningCode(intent?.getStringExtra(EXTRAS_IS_LEARNING_RESULT_CODE) ?: "")
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * This passes the current learning id back to the view model unchanged, or 0 when it is unset.
     */
    override fun reloadData() {
        viewModel.setLearningId(viewModel.learningId.value ?: 0)
    }
}
