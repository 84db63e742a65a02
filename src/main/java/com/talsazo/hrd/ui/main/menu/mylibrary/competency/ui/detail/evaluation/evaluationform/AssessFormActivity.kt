/*
 * Shows a competency assessment form one section at a time inside a navigation host, with a
 * Back/Next bar underneath that either steps through sections or closes or submits the form.
 * Launch options come from intent extras that are read lazily, and observer() uses them to pick a
 * history fetch or a normal fetch. The current step is never stored: it is read as the back stack
 * depth of the nav host's child fragment manager. The button text, colour and click handler are
 * rebuilt whenever that depth, the section count or an answer changes.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.navigation.findNavController
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityFormBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModel
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for a competency assessment form, shown section by section
 */

class AssessFormActivity : BaseActivity<ActivityFormBinding>() {
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    private val viewModel: AssessFormViewModel by viewModel()

    /**
     * Null when the extra is absent; the fetch calls then fall back to competency id 0 and level
     * 0.
     */
    private val competencyDetail: UserCompetencyDetail? by lazy {
        intent?.getParcelableExtra<UserCompetencyDetail>(EXTRA_COMPETENCY)
    }

    /**
     * Defaults to true, so an intent without this extra opens the form read-only.
     */
    val isViewResult: Boolean by lazy { intent?.getBooleanExtra(IS_VIEW_RESULT, true) ?: true }

    private val profile: Profile? by lazy { intent?.getParcelableExtra<Profile>(PROFILE) }

    /**
     * A Profile extra marks the form as filled in for another user, and only then can the last
     * section submit.
     */
    private val isTeamDashboard: Boolean by lazy { profile != null }

    private val evaluateSnapshotId by lazy { intent.extras?.getInt(EXTRA_SNAPSHOT_ID, 0) ?: 0 }

    private val isHistoryDetail by lazy { intent.extras?.getBoolean(EXTRA_IS_HISTORY_DETAIL, false) ?: false }

    companion object {
        private const val PROFILE = "PROFILE"
        private const val EXTRA_COMPETENCY = "EXTRA_COMPETENCY"
        private const val IS_VIEW_RESULT = "IS_VIEW_RESULT"
        private const val EXTRA_SNAPSHOT_ID = "EXTRA_SNAPSHOT_ID"
        private const val EXTRA_IS_HISTORY_DETAIL = "EXTRA_IS_HISTORY_DETAIL"
        /**
         * Only builds the Intent; the caller still has to launch it.
         */
        fun startActivity(
            activity: Activity,
            profile: Profile? = null,
            competency: UserCompetencyDetail,
            isViewResult: Boolean,
        ): Intent = Intent(activity, AssessFormActivity::class.java)
            .putExtra(PROFILE, profile)
            .putExtra(EXTRA_COMPETENCY, competency)
            .putExtra(IS_VIEW_RESULT, isViewResult)

        /**
         * Always forces view-result mode and the history flag, so a snapshot opens read-only.
         */
        fun startHistoryActivity(
            activity: Activity,
            profile: Profile? = null,
            competency: UserCompetencyDetail,
            evaluateSnapshotId: Int,
        ) = Intent(activity, AssessFormActivity::class.java).apply {
            putExtra(PROFILE, profile)
            putExtra(EXTRA_COMPETENCY, competency)
            putExtra(EXTRA_SNAPSHOT_ID, evaluateSnapshotId)
            putExtra(EXTRA_IS_HISTORY_DETAIL, true)
            putExtra(IS_VIEW_RESULT, true)
        }
    }

    override fun getViewBinding(): ActivityFormBinding = ActivityFormBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * Reads the step and section count once, and the click handler keeps those values, so this
     * must run again after every navigation or section count change. Example with 3 sections: at
     * step 1 the label is "next_section"; at step 2 it is "submit" on the team dashboard in answer
     * mode and "close" otherwise.
     */
    private fun setupButtonText() {
        val sectionCount = viewModel.sectionCount.value ?: 0
        val fragment = supportFragmentManager.findFragmentById(binding.navHost.id)
        val currentStep = fragment?.childFragmentManager?.backStackEntryCount ?: 0

        // Hides the bar while the section count is unknown or zero; INVISIBLE keeps its space in
        // the layout.
        binding.clButton.visibility = if (sectionCount == 0) View.INVISIBLE else View.VISIBLE
        binding.btnBack.visibility = if (currentStep > 0 && sectionCount > 0) View.VISIBLE else View.GONE
        binding.btnBack.text = dict.getDict("back")
        binding.btnNext.text = when {
            sectionCount > 1 && currentStep < sectionCount - 1 -> dict.getDict("next_section")
            isTeamDashboard && !isViewResult -> dict.getDict("submit")
            else -> dict.getDict("close")
        }

        binding.btnNext.setOnClickWithDebounce(0L) {
            if (isViewResult) {
                if (sectionCount > 1 && currentStep < sectionCount - 1) {
                    val navController = findNavController(binding.navHost.id)
                    // Passes the next section index to the form fragment; the new back stack entry
                    // raises the depth that later calls read as the step.
                    val action = AssessFormFragmentDirections.toFormFragment(currentStep + 1)
                    navController.navigate(action)
                } else {
                    finish() // Close the activity
                }
            } else {
                // In answer mode the current section must be answered before moving on. On the
                // last section outside the team dashboard, the tap closes the form.
                if (viewModel.isQuestionHasAnswer(currentStep)) {
                    if (sectionCount > 1 && currentStep < sectionCount - 1) {
                        val navController = findNavController(binding.navHost.id)
                        val action = AssessFormFragmentDirections.toFormFragment(currentStep + 1)
                        navController.navigate(action)
                    } else if (isTeamDashboard) {
                        // Uploads attachment files first and passes the Activity along; completion
                        // shows up through submitAssessmentForm in observer().
                        val competencyId = competencyDetail?.competency?.id ?: 0
                        viewModel.uploadAttachmentFileBeforeSubmit(competencyId, this, profile?.id ?: pref.userId)
                    } else {
                        finish() // Close the activity
                    }
                }
            }
        }
    }

    /**
     * Uses the grey tint only in answer mode when the current section has no answer, which signals
     * that Next will do nothing.
     */
    private fun updateButtonColor() {
        val fragment = supportFragmentManager.findFragmentById(binding.navHost.id)
        val currentStep = fragment?.childFragmentManager?.backStackEntryCount ?: 0

        binding.btnNext.apply {
            if (!viewModel.isQuestionHasAnswer(currentStep) && !isViewResult) {
                setBackgroundTintListExt(R.color.color_D8D8D8)
            } else {
                setBackgroundTintListExt(pref.globalColorPrimary)
            }
        }
    }

    override fun initView() {
        super.initView()

        val titleToolbar = dict.getDict("form")
        setToolBar(binding.toolbar.toolBar, titleToolbar, customTextView = binding.toolbar.tvTitle)

        // Sets the primary tint before any section count arrives, so the button starts with the
        // normal colour.
        binding.btnNext.setBackgroundTintListExt(pref.globalColorPrimary)
        binding.btnBack.setOnClickWithDebounce(0L) {
            // Pops the previous section from the nav host back stack, which fires the listener
            // below and refreshes the labels for the smaller step.
            onBackPressed()
        }

        val fragment = supportFragmentManager.findFragmentById(binding.navHost.id)
        // Registered once on the child fragment manager, so every section push or pop refreshes
        // the bar.
        fragment?.childFragmentManager?.addOnBackStackChangedListener {
            setupButtonText()
            updateButtonColor()
        }
    }

    override fun observer() {
        super.observer()
        observe(viewModel.sectionCount) {
            setupButtonText()
            updateButtonColor()
        }
        observe(viewModel.submitAssessmentForm) {
            // Result code 999 tells the launching screen that the assessment was submitted.
            setResult(999)
            finish()
        }
        observe(viewModel.updateAnswerForm) {
            updateButtonColor()
        }

        // A history view loads a stored snapshot by its id. Otherwise the current form is loaded
        // for the viewer's own user id, or for the profile's id on the team dashboard.
        if (isHistoryDetail) {
            viewModel.fetchHistoryFormData(
                competencyId = competencyDetail?.competency?.id ?: 0,
                snapShotId = evaluateSnapshotId,
                isTeamDashboard = profile != null,
                targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level ?: 0,
                userId = profile?.id ?: pref.userId,
            )
        } else {
            viewModel.fetchFormData(
                competencyId = competencyDetail?.competency?.id ?: 0,
                currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level ?: 0,
                isTeamDashboard = profile != null,
                isViewResult = isViewResult,
                targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level ?: 0,
                userId = profile?.id ?: pref.userId,
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button closes the whole form instead of going back one section.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
