/*
 * Runs a Likert survey one section at a time inside a navigation host, or shows its results
 * read-only. The launch extras are read lazily and passed to LikertSurveyViewModel in observer().
 * The view model's likertSurvey list drives the footer. updateView rebuilds the footer when that
 * list arrives and whenever the nested fragment back stack changes, because the stack depth is the
 * current section index. Submitting the last section sends the answers, then shows a success
 * dialog whose button sets RESULT_OK and finishes the activity.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.Navigation
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ContentDialog
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogSuccessCustom
import com.talsazo.hrd.databinding.ActivityLikertSurveyBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModel
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LikertSurveyActivity : BaseActivity<ActivityLikertSurveyBinding>(),
    DialogSuccessCustom.ClickListener {
    private val viewModel by viewModel<LikertSurveyViewModel>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * A missing extra or a null intent counts as take mode, so only viewResult, which writes
     * false, opens the read-only view.
     */
    private val isTakeSurvey by lazy {
        intent?.getBooleanExtra(IS_TAKE_SURVEY, true) ?: true
    }

    /**
     * -1 marks an id that was not passed in the intent; the id fields below use the same default.
     */
    private val surveyId by lazy {
        intent?.getIntExtra(SURVEY_ID, -1) ?: -1
    }

    /**
     * A null content type, which takeSurvey passes by default, becomes an empty string.
     */
    private val contentType by lazy {
        intent?.getStringExtra(CONTENT_TYPE) ?: ""
    }

    private val slotId by lazy {
        intent?.getIntExtra(SLOT_ID, -1) ?: -1
    }

    private val contentId by lazy {
        intent?.getIntExtra(CONTENT_ID, -1) ?: -1
    }

    private val externalId by lazy {
        intent?.getIntExtra(EXTERNAL_ID, -1) ?: -1
    }

    private val learningPathId by lazy {
        intent?.getIntExtra(LEARNING_PATH_ID, -1) ?: -1
    }

    private val learningPathSectionId by lazy {
        intent?.getIntExtra(LEARNING_PATH_SECTION_ID, -1) ?: -1
    }

    /**
     * Can be null in take mode if no name was passed; initView then shows an empty title.
     */
    private val titleName by lazy {
        if (isTakeSurvey)
            intent?.getStringExtra(SURVEY_NAME)
        else
            dict.getDict("result")
    }

    private val loadingDialog by lazy { ContentDialog(this) }

    override fun getViewBinding(): ActivityLikertSurveyBinding =
        ActivityLikertSurveyBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        binding.apply {
            setToolBar(toolbar.toolBar, titleName ?: "", customTextView = toolbar.tvTitle)
            // Each section is a back stack entry, so refresh the footer whenever it changes
            supportFragmentManager.findFragmentById(navHost.id)?.childFragmentManager?.addOnBackStackChangedListener {
                updateView()
            }
        }
    }

    override fun observer() {
        viewModel.apply {
            observe(error, ::showError)
            observe(likertSurvey, ::updateView)
            observe(loading, ::showLoading)
        }
        // Called after the observers are attached, so values the view model posts while loading
        // reach this screen.
        viewModel.initData(isTakeSurvey, surveyId, contentType, slotId, contentId, externalId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back key, which pops a section or leaves the screen;
        // the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pushes a fragment for the given section index, which adds a back stack entry and so triggers
     * updateView through the listener set in initView.
     */
    private fun navigateToSection(section: Int) {
        val navController = Navigation.findNavController(this, binding.navHost.id)
        navController.navigate(
            LikertSurveyFragmentDirections.toLikertSurveyFragment(
                section
            )
        )
    }

    private fun navigateToSurveyDetail() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showError(error: Throwable?) {
        Toast.makeText(this, error?.message ?: "", Toast.LENGTH_LONG).show()
    }

    /**
     * A null flag is treated as false and closes the dialog.
     */
    private fun showLoading(loading: Boolean?) {
        if (loading == true)
            loadingDialog.showDialog()
        else
            loadingDialog.dismissDialog()
    }

    /**
     * The back stack listener calls this with no argument, so it falls back to the view model's
     * last list, then to an empty one.
     */
    private fun updateView(likertSurvey: List<LikertSurveyItem>? = null) {
        val data = likertSurvey ?: viewModel.likertSurvey.value ?: emptyList()
        val listSize: Int = data.size

        binding.apply {
            val navHostFragment = supportFragmentManager.findFragmentById(navHost.id)
            // Depth 0 is the first section: with 3 sections, depths 0, 1 and 2 show 1/3, 2/3 and
            // 3/3.
            val currentSection = navHostFragment?.childFragmentManager?.backStackEntryCount ?: 0
            // With 3 sections, depths 0 and 1 give Next and depth 2 gives Submit; a single-section
            // survey goes straight to Submit.
            val isNextVisible = (listSize > 1) && (currentSection < (listSize - 1))
            val isQuestionNotAnswer = viewModel.isQuestionNotAnswer(currentSection)

            tvSection.text = "${currentSection + 1}/$listSize ${dict.getDict("section")}"
            // Result mode removes the footer entirely; an empty list in take mode hides it but
            // keeps its space.
            clButton.visibility = if (!isTakeSurvey) {
                View.GONE
            } else if (listSize == 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            btnNext.apply {
                text = if (isNextVisible) {
                    dict.getDict("next")
                } else {
                    dict.getDict("submit")
                }
                // Color.parseColor throws IllegalArgumentException if the stored primary color
                // string cannot be parsed.
                backgroundTintList = if (isQuestionNotAnswer) {
                    getColorStateList(R.color.grey)
                } else {
                    ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
                }
                // Each call replaces the listener, which captures this call's section index and
                // answered state, so the footer must be refreshed after every navigation.
                this.setOnClickWithDebounce(debounceTime = 0) {
                    if (isQuestionNotAnswer)
                        return@setOnClickWithDebounce
                    if (isNextVisible) {
                        navigateToSection(currentSection + 1)
                    } else {
                        // The trailing lambda runs once the view model reports a successful
                        // submit, and the dialog it opens calls back into
                        // onDialogSuccessSubmitButtonClicked.
                        viewModel.submitLikertSurvey(
                            slotId = slotId,
                            contentId = contentId,
                            externalId = externalId,
                            learningPathId = learningPathId,
                            learningPathSectionId = learningPathSectionId
                        ) {
                            DialogSuccessCustom(0, this@LikertSurveyActivity)
                                .show(supportFragmentManager, DialogSuccessCustom::class.java.name)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val IS_TAKE_SURVEY = "IS_TAKE_SURVEY"
        private const val SURVEY_ID = "SURVEY_ID"
        private const val SURVEY_NAME = "SURVEY_NAME"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val CONTENT_ID = "CONTENT_ID"
        private const val SLOT_ID = "SLOT_ID"
        private const val EXTERNAL_ID = "EXTERNAL_ID"
        private const val LEARNING_PATH_ID = "LEARNING_PATH_ID"
        private const val LEARNING_PATH_SECTION_ID = "LEARNING_PATH_SECTION_ID"

        /**
         * Starts take mode through the given launcher so the caller can receive RESULT_OK, and
         * returns the launched intent. Null optional ids and a null content type are still written
         * as extras.
         */
        fun takeSurvey(
            context: Context,
            resultCallback: ActivityResultLauncher<Intent>,
            surveyId: Int,
            surveyName: String,
            contentType: String? = null,
            contentId: Int? = null,
            slotId: Int? = null,
            externalId: Int? = null,
            learningPathId: Int? = null,
            learningPathSectionId: Int? = null
        ): Intent {
            val intent = Intent(context, LikertSurveyActivity::class.java)
                .putExtra(IS_TAKE_SURVEY, true)
                .putExtra(SURVEY_ID, surveyId)
                .putExtra(SURVEY_NAME, surveyName)
                .putExtra(CONTENT_TYPE, contentType)
                .putExtra(CONTENT_ID, contentId)
                .putExtra(SLOT_ID, slotId)
                .putExtra(EXTERNAL_ID, externalId)
                .putExtra(LEARNING_PATH_ID, learningPathId)
                .putExtra(LEARNING_PATH_SECTION_ID, learningPathSectionId)
            resultCallback.launch(intent)
            return intent
        }

        /**
         * Uses startActivity, so no result comes back; no survey name is passed because the title
         * comes from the dictionary.
         */
        fun viewResult(activity: Activity, surveyId: Int): Intent =
            Intent(activity, LikertSurveyActivity::class.java)
                .putExtra(IS_TAKE_SURVEY, false)
                .putExtra(SURVEY_ID, surveyId)
                .also { activity.startActivity(it) }

    }

    /**
     * Reached from the success dialog shown after submitting, and ends the survey with RESULT_OK.
     */
    override fun onDialogSuccessSubmitButtonClicked() {
        navigateToSurveyDetail()
    }
}
