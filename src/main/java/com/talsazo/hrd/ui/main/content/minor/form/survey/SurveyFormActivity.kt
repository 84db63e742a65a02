/*
 * Shows a survey as a series of sections in a pager that cannot be swiped, collects the answers
 * into one map keyed by question id, and submits them to one of many endpoints chosen from the
 * launch extras. onCreate reads the extras, bindUI styles the screen, and loadData asks the
 * presenter for the sections of the right content kind. The presenter answers through the
 * SurveyFormView callbacks, and each of them ends in setSurveyForm, the success dialog or an error
 * dialog. Fragments report each answer through onUpdateAnswer, and Back and Next go through the
 * presenter to showPreviousPage and showNextPage, which move currentSection and submit on the last
 * section. The lateinit fields mDataManager and mSurveySection must be set, by setViewColor and
 * setSurveyForm, before any method that reads them runs.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogCheckInCustom
import com.talsazo.hrd.custom.dialog.custom.DialogSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySurveyFormBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger
import retrofit2.Response
import org.json.JSONObject
import okhttp3.ResponseBody
import com.talsazo.hrd.util.CustomDataWidget
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.google.gson.JsonParser
import com.google.gson.JsonArray
import com.google.gson.Gson

/**
 * Acts as the view for SurveyFormPresenter, as the listener for answer and upload events from the
 * section fragments, and as the click listener for the success and check-in dialogs; all of these
 * callbacks read and write the same fields below.
 */
class SurveyFormActivity : BaseActivity<ActivitySurveyFormBinding>(), SurveyFormView,
    SurveyFormListFragment.UpdateAnswerListener, SurveyFormListFragment.UploadStatusListener,
    DialogSuccessCustom.ClickListener, DialogCheckInCustom.ClickListener {

    /**
     * Filled by activityComponent().inject(this) in onCreate, so it must not be touched before
     * that call; attachView comes right after so presenter results have a view.
     */
    @Inject
    lateinit var presenter: SurveyFormPresenter
    /**
     * Assigned only in setViewColor; dictionary text, colours and the network checks all read it,
     * so using any of them before setViewColor throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Rebuilt by setAdapter with one SurveyFormListFragment per section, in section order, so a
     * pager position equals a section index.
     */
    private lateinit var adapter: BaseFragmentStatePagerAdapter
    /**
     * Set by setSurveyForm from the server's section list; currentSection indexes into it, so it
     * must hold at least one section before onCheckOptionalField or the page methods run.
     */
    private lateinit var mSurveySection: List<SurveySection>

    /**
     * Like the other ids below, 0 means not given: Bundle.getInt returns 0 for a missing key, and
     * loadData and showNextPage test for 0 when picking an endpoint.
     */
    private var slotId = 0
    /**
     * Zero-based index of the visible section; showNextPage and showPreviousPage update the pager,
     * the one-based toolbar title and the Back and Next state from it.
     */
    private var currentSection = 0
    /**
     * Inside a learning path, true sends event surveys to the schedule section call in loadData
     * and to the flagged class submit in showNextPage.
     */
    private var isFromSchedule = false

    private var mSurveyDetail: Survey? = null

    private var surveyId = 0
    private var sessionId = 0
    private var contentId = 0
    private var onboardId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var onboardSectionId = 0
    private var courseSectionId = 0
    private var learningPathType = 0
    /**
     * The -1 default lasts only while there are no extras; getIntentExtras overwrites it through
     * getInt, which gives 0 when the key is missing.
     */
    private var externalTrainingId = -1
    /**
     * Picks the endpoint family in loadData and showNextPage by exact string match; a value that
     * matches no branch makes both do nothing.
     */
    private var contentType: String = ""
    private var contentSectionId = 0
    private var mSurveySlot: SurveySlot? = null
    /**
     * Answers keyed by question id as a string: setFormAnswer seeds every question with null,
     * onUpdateAnswer overwrites entries, and onCheckOptionalField treats null as unanswered. This
     * map is given to each fragment and to the submit call.
     */
    private var formAnswer = HashMap<String, Any?>()

    override fun getViewBinding(): ActivitySurveyFormBinding =
        ActivitySurveyFormBinding.inflate(layoutInflater)

    /**
     * setDict and setToolBar read mDataManager, which only setViewColor(DataManager) assigns, so
     * the colour step is called first.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
    }

    /**
     * Copies the launch extras into fields and must run before loadData, which picks the endpoint
     * from them. With a null extras bundle every field keeps its default and contentType stays
     * empty, so loadData requests nothing.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            surveyId = it.getInt(EXTRAS_SURVEY_ID)
            contentId = it.getInt(EXTRAS_CONTENT_ID)
            sessionId = it.getInt(EXTRAS_SESSION_ID)
            // Every starter in the companion puts this extra; an Intent without it makes !! throw
            // NullPointerException here.
            contentType = it.getString(EXTRAS_CONTENT_TYPE)!!
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            courseSectionId = it.getInt(EXTRAS_COURSE_SECTION_ID)
            contentSectionId = it.getInt(EXTRAS_CONTENT_SECTION_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            slotId = it.getInt(EXTRAS_SLOT_ID)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE, false)
            // Only startActivityByExternalTraining and the third startActivity overload put this
            // key; for the other starters it reads as 0.
            externalTrainingId = it.getInt(EXTRAS_EXTERNAL_TRAINING_ID)
        }
    }

    /**
     * Swaps the loading view back to its content; the response handlers below call it before they
     * show either the form or an error.
     */
    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Requests the section list, picking one presenter call from contentType and whichever ids are
     * non-zero. If the network check fails or contentType matches no branch, nothing is requested
     * and the screen is left without sections.
     */
    override fun loadData() {
        val isInternetAvailable = NetWorkUtils.isNetworkAvailable(this, true, mDataManager)
        if (isInternetAvailable) {
            // Each branch tests the same conditions as the matching branch in showNextPage, so a
            // survey loaded through one endpoint family is submitted through its partner; a change
            // to one list needs the same change in the other.
            when (contentType) {
                "survey.survey" -> presenter.callSurveySection(surveyId = surveyId)
                "course.course" -> {
                    // A non-zero learningPathId takes precedence over onboardId, and
                    // courseSectionId then picks the section-level call. Example: learningPathId
                    // 7, onboardId 3, courseSectionId 0 reaches
                    // callLearningPathCourseSurveySection; learningPathId 0, onboardId 0,
                    // courseSectionId 9 reaches callCourseSectionSurveySection.
                    if (onboardId != 0 || learningPathId != 0 || courseSectionId != 0){
                        if (learningPathId != 0) {
                            if (courseSectionId != 0) {
                                presenter.callLearningPathCourseSectionSurveySection(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    contentId,
                                    courseSectionId,
                                    slotId,
                                    surveyId
                                )
                            } else {
                                presenter.callLearningPathCourseSurveySection(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    contentId,
                                    slotId,
                                    surveyId
                                )
                            }
                        } else if (onboardId != 0) {
                            if (courseSectionId != 0) {
                                presenter.callOnboardCourseSectionSurveySection(
                                    onboardId,
                                    onboardSectionId,
                                    contentId,
                                    courseSectionId,
                                    slotId,
                                    surveyId
                                )
                            } else {
                                presenter.callOnboardCourseSurveySection(
                                    onboardId,
                                    onboardSectionId,
                                    contentId,
                                    slotId,
                                    surveyId
                                )
                            }
                        } else {
                            presenter.callCourseSectionSurveySection(contentId,courseSectionId,slotId,surveyId)
                        }
                    }else{
                        // All three ids are 0, so this is a course survey with no enclosing path,
                        // onboarding or section.
                        presenter.callCourseSurveySection(contentId, slotId, surveyId)
                    }
                }
                "event.event" -> {
                    // isFromSchedule matters only inside a learning path; outside one,
                    // callClassesSurveySection is used whatever the flag says.
                    if (learningPathId != 0) {
                        if (isFromSchedule){
                            presenter.callLearningPathScheduleSectionClassesSurveySection(contentId,surveyId,slotId,learningPathId,learningPathSectionId)
                        }else
                            presenter.callLearningPathSectionClassesSurveySection(
                                contentId,
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                surveyId
                            )
                    } else{
                        presenter.callClassesSurveySection(contentId, surveyId, slotId)
                    }
                }
                "learning_path.learningpath" -> {
                    // Only the third and fourth startActivity overloads put contentSectionId; for
                    // the other starters it reads 0 and the whole learning path call is used.
                    if (contentSectionId != 0) {
                        presenter.callLearningPathSectionSurveySection(
                            contentId,
                            contentSectionId,
                            learningPathType,
                            slotId,
                            surveyId
                        )
                    } else
                        presenter.callLearningPathSurveySection(
                            contentId,
                            learningPathType,
                            slotId,
                            surveyId
                        )
                }
                "onboard.onboard" -> presenter.callOnboardSurveySection(contentId, slotId, surveyId)
                "public_learning.publicrequest" -> presenter.callPublicRequestSurveySection(contentId, surveyId)
                "external_training.externaltraining" -> {
                    // externalTrainingId is the value read from the extras, 0 when the starter did
                    // not put it.
                    presenter.callExternalTrainingSurveySection(contentId, externalTrainingId, surveyId)
                }
            }
        }

    }

    /**
     * Enables Next only when the current section is complete. A section of type 0 always counts as
     * complete. Otherwise an empty answer map means incomplete, and every question not marked
     * optional needs a non-null entry under its id. Example: required question 5 and optional
     * question 6 seeded as {5=null, 6=null} give false; after onUpdateAnswer("5", "A") the check
     * gives true. setFormAnswer seeds keys for all sections, so the map is empty only when no
     * section has any question.
     */
    override fun onCheckOptionalField() {
        val isFormComplete: Boolean =
            when (mSurveySection[currentSection].type) {
                0 -> true
                else -> {
                    when (formAnswer.isEmpty()) {
                        true -> false
                        else -> {
                            val questionList = mSurveySection[currentSection].question_list
                            when (questionList) {
                                null -> true
                                // an empty question list counts as complete
                                else -> questionList.all {
                                    when (it.is_optional) {
                                        true -> true
                                        else -> {
                                            // Only the value is tested: a key that is present but
                                            // null, as setFormAnswer seeds it, still counts as
                                            // unanswered.
                                            when (formAnswer[it.id.toString()]) {
                                                null -> false
                                                else -> true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        when (isFormComplete) {
            true -> presenter.setEnableButton(binding.btnNext)
            else -> presenter.setDisableButton(binding.btnNext)
        }
    }

    /**
     * The order matters: inject so the presenter exists, attach so its callbacks have a view, and
     * read the extras before loadData uses them. RESULT_OK is set here, so the caller receives it
     * however the screen closes unless a later setResult changes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        setResult(Activity.RESULT_OK)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Reached when the submit-failed dialog's button is pressed; the screen closes with the
     * RESULT_OK set in onCreate.
     */
    override fun onDialogFailSubmitBottonClicked() {
        finish()
    }

    override fun onDialogSuccessSubmitButtonClicked() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The toolbar home button acts as system back; the base handler still runs afterwards and its
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the section fragments on each answer change; a null value sets the question back
     * to unanswered. Every key and value in the map is logged on each call, so the log output
     * grows with the number of questions.
     */
    override fun onUpdateAnswer(key: String, value: Any?) {
        formAnswer[key] = value

        formAnswer.keys.forEach {
            Logger.e("$it ${formAnswer[it]}")
        }
    }

    /**
     * While a fragment uploads, Next is disabled so the section can neither advance nor submit in
     * the middle of the upload.
     */
    override fun onUploadProgress() {
        presenter.setDisableButton(binding.btnNext)
    }

    override fun onUploadSuccess() {
        presenter.setEnableButton(binding.btnNext)
    }

    /**
     * Creates one fragment per section, each given its section and the answer map. It must run
     * after setFormAnswer so the map already holds every question id when the fragments receive
     * it.
     */
    fun setAdapter() {
        adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)

        for (i in 0 until mSurveySection.size) {
            adapter.addFrag(SurveyFormListFragment.newInstance(mSurveySection[i], formAnswer))
            SurveyFormListFragment.setUpdateAnswerListener(this)
        }
    }

    /**
     * Sets the buttons and title for section 1 of N. With a single section, Back is made
     * INVISIBLE, which keeps its layout space, and Next reads as submit, because the first press
     * of Next already reaches the submit branch of showNextPage. Both buttons pass their click to
     * the presenter instead of moving pages here.
     */
    override fun setBottomLayout() {
        if (mSurveySection.size == 1) {
            binding.btnBack.visibility = View.INVISIBLE
            binding.btnNext.text = mDataManager.getDict("submit")
        }
        binding.viewToolbar.tvTitle.text =
            String.format("%s %d/%d", mDataManager.getDict("section"), 1, mSurveySection.size)

        binding.btnBack.setOnClickListener {
            presenter.onBackButtonClicked()
        }

        binding.btnNext.setOnClickListener {
            presenter.onNextButtonClicked()
        }
    }

    /**
     * Default labels; showPreviousPage brings back the same Next format after showNextPage has
     * changed it to submit.
     */
    override fun setDict() {
        binding.btnBack.text = String.format("< %s", mDataManager.getDict("back"))
        binding.btnNext.text = String.format("%s >", mDataManager.getDict("next"))
    }

    /**
     * SRC_IN keeps the shape and alpha of the background drawable and replaces its colour with the
     * disabled colour.
     */
    override fun setDisableButton(button: Button) {
        button.isEnabled = false
        button.background.setColorFilter(
            ContextCompat.getColor(this, R.color.disable_button),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Color.parseColor throws IllegalArgumentException if primaryColor is not a valid colour
     * string.
     */
    override fun setEnableButton(button: Button) {
        button.isEnabled = true
        button.background.setColorFilter(
            Color.parseColor(mDataManager.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Seeds a null entry for every question of every section, so onCheckOptionalField sees
     * required questions as unanswered until a fragment reports a value. All sections share one
     * map, so an id repeated across sections keeps a single entry.
     */
    fun setFormAnswer() {
        for (section in mSurveySection.indices) {
            mSurveySection[section].question_list?.forEach {
                formAnswer[it.id.toString()] = null
            }
        }
    }

    /**
     * Called once sections arrive. The field is assigned first because setBottomLayout,
     * setFormAnswer and setAdapter all read it; setFormAnswer must come before setAdapter, and
     * setViewPager needs the adapter that setAdapter builds. A second call rebuilds the adapter
     * but leaves currentSection unchanged.
     */
    override fun setSurveyForm(mSurveySection: List<SurveySection>) {
        this.mSurveySection = mSurveySection

        presenter.setBottomLayout()
        setFormAnswer()
        setAdapter()
        setViewPager()
    }

    /**
     * Shows the dialog for any failure that carries a message, with this activity as its listener.
     */
    override fun setSurveySubmitFailed(message: String) {
        val dialog = DialogCheckInCustom(DialogCheckInCustom.SURVEY_EXPIRED, message, this)
        dialog.show(supportFragmentManager, DialogCheckInCustom::class.java.name)
    }

    override fun setToolBar() {
        setToolBarHome(binding.viewToolbar.toolBar, binding.viewToolbar.tvTitle, "", mDataManager)
    }

    /**
     * The only place mDataManager is assigned, so it must run before setDict, setToolBar, loadData
     * and every other method that reads it.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.viewToolbar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.btnBack.setBackgroundTintListExt(R.color.disable_button)
        binding.btnNext.setBackgroundTintListExt(mDataManager.primaryColor)
    }

    /**
     * Swiping is off, so the page changes only through showNextPage and showPreviousPage and
     * always matches currentSection.
     */
    fun setViewPager() {
        binding.vpSurveyForm.setPagingEnabled(false)
        binding.vpSurveyForm.adapter = adapter
    }

    override fun showDialogSuccess() {
        DialogSuccessCustom(0, this).show(
            supportFragmentManager,
            DialogSuccessCustom::class.java.name
        )
    }

    /**
     * A Throwable is logged and passed to ServiceResult; the String overload further down shows
     * the submit-failed dialog instead.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * On the last section Next submits; on any other section it moves forward one. Example with 3
     * sections: from index 0 Next moves to 1 and shows 2/3; from 1 it moves to 2, shows 3/3 and
     * relabels Next as submit; from 2 it submits.
     */
    override fun showNextPage() {
        when (currentSection) {
            mSurveySection.size - 1 -> {
                val isInternetAvailable =
                    NetWorkUtils.isNetworkAvailable(this, true, mDataManager)
                if (isInternetAvailable) {
                    @Suppress("UNCHECKED_CAST")
                    val formAnswer = formAnswer as HashMap<String, Any>
                    when (contentType) {
                        "survey.survey" -> presenter.callSurveySubmit(surveyId, formAnswer)
                        "course.course" -> {
                            // Same precedence as in loadData: learning path first, then
                            // onboarding, then course section, then plain course.
                            if (onboardId != 0 || learningPathId != 0 || courseSectionId != 0){
                                if (learningPathId != 0) {
                                    if (courseSectionId != 0){
                                        presenter.callLearningPathCourseSectionSurveySubmit(
                                            learningPathId,
                                            learningPathSectionId,
                                            learningPathType,
                                            contentId,
                                            courseSectionId,
                                            slotId,
                                            surveyId,
                                            formAnswer
                                        )
                                    }else{
                                        presenter.callLearningPathCourseSurveySubmit(
                                            learningPathId,
                                            learningPathSectionId,
                                            learningPathType,
                                            contentId, slotId,
                                            surveyId,
                                            formAnswer
                                        )
                                    }
                                } else if (onboardId != 0) {
                                    if (courseSectionId != 0){
                                        presenter.callOnboardCourseSectionSurveySubmit(
                                            onboardId,
                                            onboardSectionId,
                                            contentId,
                                            courseSectionId,
                                            slotId,
                                            surveyId,
                                            formAnswer
                                        )
                                    }else
                                        presenter.callOnboardCourseSurveySubmit(
                                            onboardId,
                                            onboardSectionId,
                                            contentId,
                                            slotId,
                                            surveyId,
                                            formAnswer
                                        )
                                }else{
                                    presenter.callCourseSectionSurveySubmit(contentId,courseSectionId,slotId,surveyId,formAnswer)
                                }
                            }else
                                presenter.callCourseSurveySubmit(contentId, slotId, surveyId, formAnswer)
                        }
                        "event.event" -> {
                            if (learningPathId != 0) {
                                // The scheduled case submits through callClassesSurveySubmit with
                                // true and the learning path ids, while the case outside a
                                // learning path passes false and zeros.
                                if (isFromSchedule)
                                    presenter.callClassesSurveySubmit(contentId, surveyId, slotId, formAnswer, true, learningPathId, learningPathSectionId)
                                else
                                    presenter.callLearningPathSectionClassesSurveySubmit(
                                        contentId,
                                        learningPathId,
                                        learningPathSectionId,
                                        learningPathType,
                                        slotId,
                                        surveyId,
                                        formAnswer
                                    )
                            }
                            else{
                                presenter.callClassesSurveySubmit(contentId, surveyId, slotId, formAnswer, false, 0, 0)
                            }
                        }
                        "learning_path.learningpath" -> {
                            if (contentSectionId != 0) {
                                presenter.callLearningPathSectionSurveySubmit(
                                    contentId,
                                    contentSectionId,
                                    learningPathType,
                                    slotId,
                                    surveyId,
                                    formAnswer
                                )
                            } else
                                presenter.callLearningPathSurveySubmit(
                                    contentId,
                                    learningPathType,
                                    slotId,
                                    surveyId,
                                    formAnswer
                                )
                        }
                        "onboard.onboard" -> presenter.callOnboardSurveySubmit(
                            contentId,
                            slotId,
                            surveyId,
                            formAnswer
                        )
                        "public_learning.publicrequest" -> presenter.callPublicRequestSurveySubmit(contentId, surveyId, formAnswer)
                        "external_training.externaltraining" -> {
                            presenter.callExternalTrainingSurveySubmit(formAnswer, contentId, externalTrainingId, surveyId)
                        }
                    }
                }
            }
            else -> {
                // After this step currentSection is at least 1, which is why Back is enabled just
                // below.
                currentSection++
                binding.vpSurveyForm.currentItem = currentSection
                presenter.setEnableButton(binding.btnBack)
                binding.viewToolbar.tvTitle.text = String.format(
                    "%s %d/%d",
                    mDataManager.getDict("survey"),
                    currentSection + 1,
                    mSurveySection.size
                )
                // Reaching the last index relabels Next as submit, so the following press takes
                // the submit branch.
                if (currentSection == mSurveySection.size - 1) binding.btnNext.text =
                    mDataManager.getDict("submit")
            }
        }
    }

    /**
     * Moves back one section. Back is disabled when the target is index 0 and enabled otherwise,
     * and Next always gets its normal label because the target is never the last section. Example
     * with 3 sections: from index 2 the target is 1 and Back stays enabled; from 1 the target is 0
     * and Back is disabled.
     */
    override fun showPreviousPage() {
        if (currentSection - 1 == 0)
            presenter.setDisableButton(binding.btnBack)
        else presenter.setEnableButton(binding.btnBack)
        currentSection--
        binding.vpSurveyForm.currentItem = currentSection
        binding.btnNext.text = String.format("%s >", mDataManager.getDict("next"))
        binding.viewToolbar.tvTitle.text = String.format(
            "%s %d/%d",
            mDataManager.getDict("survey"),
            currentSection + 1,
            mSurveySection.size
        )
    }

    /**
     * ServiceResult turns a status code into an alert using mDataManager's texts; expiredSession
     * and expiredSignature reuse this with 401.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * The starters below differ only in which extras they put; getIntentExtras reads any extra a
     * starter leaves out as 0 or false.
     */
    companion object {

        const val EXTRAS_SURVEY_ID = "EXTRAS_SURVEY_ID"
        const val EXTRAS_CONTENT_ID = "EXTRA_CONTENT_ID"
        const val EXTRAS_SESSION_ID = "EXTRAS_SESSION_ID"
        const val EXTRAS_CONTENT_TYPE = "EXTRA_CONTENT_TYPE"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_CONTENT_SECTION_ID = "EXTRAS_CONTENT_SECTION_ID"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_EXTERNAL_TRAINING_ID = "EXTRAS_EXTERNAL_TRAINING_ID"

        /**
         * Puts the onboarding, learning path and course section ids plus slot and schedule flag,
         * but not contentSectionId or externalTrainingId. Every startActivity overload uses
         * startActivityForResult with request code 103.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int,
            sessionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseSectionId: Int,
            contentType: String,
            slotId: Int,
            isFromSchedule: Boolean=false
        ) {
            val i = Intent(activity, SurveyFormActivity::class.java)
            i.putExtra(EXTRAS_SURVEY_ID, surveyId)
            i.putExtra(EXTRAS_CONTENT_ID, contentId)
            i.putExtra(EXTRAS_SESSION_ID, sessionId)
            i.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            i.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            i.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            i.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            i.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            i.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            i.putExtra(EXTRAS_SLOT_ID, slotId)
            i.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            activity.startActivityForResult(i, 103)
        }

        /**
         * Same as the first overload without slotId and isFromSchedule, which then read as 0 and
         * false.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int,
            sessionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseSectionId: Int,
            contentType: String
        ) {
            val i = Intent(activity, SurveyFormActivity::class.java)
            i.putExtra(EXTRAS_SURVEY_ID, surveyId)
            i.putExtra(EXTRAS_CONTENT_ID, contentId)
            i.putExtra(EXTRAS_SESSION_ID, sessionId)
            i.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            i.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            i.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            i.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            i.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            i.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            activity.startActivityForResult(i, 103)
        }

        /**
         * For content that uses contentSectionId. Onboarding and course section ids are not put
         * and read as 0, so in loadData this starter never reaches the onboarding branches or the
         * course-section calls.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int,
            contentSectionId:Int=0,
            sessionId:Int=0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            contentType: String,
            slotId:Int,
            isFromSchedule:Boolean=false,
            externalTrainingId: Int = 0
        ) {
            val i = Intent(activity, SurveyFormActivity::class.java)
            i.putExtra(EXTRAS_SURVEY_ID, surveyId)
            i.putExtra(EXTRAS_CONTENT_ID, contentId)
            i.putExtra(EXTRAS_SESSION_ID, sessionId)
            i.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            i.putExtra(EXTRAS_CONTENT_SECTION_ID, contentSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            i.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            i.putExtra(EXTRAS_SLOT_ID, slotId)
            i.putExtra(EXTRAS_IS_FROM_SCHEDULE,isFromSchedule)
            i.putExtra(EXTRAS_EXTERNAL_TRAINING_ID, externalTrainingId)
            activity.startActivityForResult(i, 103)
        }

        /**
         * Launches through the given ActivityResultLauncher instead of request code 103, so the
         * result goes to that launcher's callback. Only four extras are put; every other id reads
         * as 0.
         */
        fun startActivityByExternalTraining(
            activity: Activity,
            pContentId: Int,
            pExternalTrainingId: Int,
            resultLauncher: ActivityResultLauncher<Intent>,
            pSurveyId: Int
        ) {
            resultLauncher.launch(
                Intent(activity, SurveyFormActivity::class.java)
                    .putExtra(EXTRAS_CONTENT_ID, pContentId)
                    .putExtra(EXTRAS_CONTENT_TYPE, "external_training.externaltraining")
                    .putExtra(EXTRAS_EXTERNAL_TRAINING_ID, pExternalTrainingId)
                    .putExtra(EXTRAS_SURVEY_ID, pSurveyId)
            )
        }


        /**
         * Like the third overload without slotId and externalTrainingId, which both then read as
         * 0.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int,
            contentSectionId: Int = 0,
            sessionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            contentType: String,
            isFromSchedule: Boolean = false
        ) {
            val i = Intent(activity, SurveyFormActivity::class.java)
            i.putExtra(EXTRAS_SURVEY_ID, surveyId)
            i.putExtra(EXTRAS_CONTENT_ID, contentId)
            i.putExtra(EXTRAS_SESSION_ID, sessionId)
            i.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            i.putExtra(EXTRAS_CONTENT_SECTION_ID, contentSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            i.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            i.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            i.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            activity.startActivityForResult(i, 103)
        }

    }

    /** Sections sent as JSON (an answer's data, or its survey_section list) fill the form. */
    private fun setSurveyForm(sections: JsonArray?) {
        // Loading is hidden even when sections is null, and in that case the form stays empty.
        hideLoading()
        // Gson maps each element to SurveySection; an element whose shape does not match makes
        // fromJson throw JsonSyntaxException.
        sections?.let { setSurveyForm(Gson().fromJson(it, Array<SurveySection>::class.java).toList()) }
    }

    /**
     * Uses the array under data, or else the one under survey_section; optJSONArray gives null for
     * a missing or non-array value, so with neither the form stays empty. The org.json array is
     * parsed again from its string form into a Gson JsonArray for the overload above.
     */
    private fun setSurveyForm(json: JSONObject) =
        setSurveyForm((json.optJSONArray("data") ?: json.optJSONArray("survey_section"))?.let { JsonParser.parseString(it.toString()).asJsonArray })

    /**
     * A code in ServiceResult.success with a body fills the form, and a code in
     * ServiceResult.error raises an alert; a code in neither set, or a success with a null body,
     * only hides loading.
     */
    private fun onSectionResponse(response: Response<List<SurveySection>>) {
        hideLoading()
        when (response.code()) {
            in ServiceResult.success -> response.body()?.let { setSurveyForm(it) }
            in ServiceResult.error -> showRequestNotSuccess(response.code())
        }
    }

    /** A submit or status answer: a success ends the survey with the success dialog. */
    private fun onDoneResponse(response: Response<ResponseBody>) {
        hideLoading()
        // A code in neither set only hides loading and shows no dialog.
        when (response.code()) {
            in ServiceResult.success -> showDialogSuccess()
            in ServiceResult.error -> showRequestNotSuccess(response.code())
        }
    }

    /**
     * Used where the presenter has already reported success, so no status code is checked here.
     */
    private fun onDone() {
        hideLoading()
        showDialogSuccess()
    }

    /**
     * A null message falls back to CustomDataWidget.DEFAULT_ERROR_MESSAGE, so the dialog always
     * has text.
     */
    override fun showError(message: String?) {
        hideLoading()
        setSurveySubmitFailed(message ?: CustomDataWidget.DEFAULT_ERROR_MESSAGE)
    }

    override fun dismissLoading() = hideLoading()
    /**
     * Session and signature expiry are both shown as a 401 alert.
     */
    override fun expiredSession() = showRequestNotSuccess(ServiceResult.Error_401)
    override fun expiredSignature() = showRequestNotSuccess(ServiceResult.Error_401)
    /**
     * status is ignored; only message reaches the submit-failed dialog.
     */
    override fun fail(message: String, status: Int) = showError(message)
    override fun showMessageDialog(message: String) = DialogAlertCustom(this).alertMessage(null, message, false)

    /**
     * JSONObject callbacks: a section response fills the form from its data or survey_section
     * array, and submit and status responses end the survey through onDone; the ids they carry are
     * not used.
     */
    override fun successSurveySection(json: JSONObject) = setSurveyForm(json)
    /**
     * A plain survey's successful submit is followed by a status request for the same survey
     * instead of the success dialog.
     */
    override fun successSurveySubmit(surveyId: Int, json: JSONObject) = presenter.callSurveyStatus(surveyId)
    override fun successOnboardSurveySubmit(onboardId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successOnboardSurveyStatus(onboardId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successPublicRequestSurveySubmit(json: JSONObject) = onDone()
    override fun successLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successOnboardSectionCourseSurveySection(json: JSONObject) = setSurveyForm(json)
    override fun successOnboardSectionCourseSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successOnboardSectionCourseSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successOnboardSectionCourseSectionSurveySection(json: JSONObject) = setSurveyForm(json)
    override fun successOnboardSectionCourseSectionSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()
    override fun successOnboardSectionCourseSectionSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, json: JSONObject) = onDone()

    /**
     * JsonArray callbacks carry already-parsed sections; their submit and status versions ignore
     * status and always end in onDone.
     */
    override fun renderCallCourseSurveySection(sections: JsonArray) = setSurveyForm(sections)
    override fun renderCallCourseSurveySubmit() = onDone()
    override fun renderCallCourseSurveyStatus(status: Int) = onDone()
    override fun renderCallCourseSectionSurveySection(sections: JsonArray) = setSurveyForm(sections)
    override fun renderCallCourseSectionSurveyStatus(status: Int) = onDone()
    override fun renderCallClassesSurveySection(sections: JsonArray) = setSurveyForm(sections)
    override fun renderCallClassesSurveySubmit() = onDone()
    override fun renderCallClassesSurveyStatus(status: Int) = onDone()
    override fun renderCallExternalTrainingSurveySection(sections: JsonArray) = setSurveyForm(sections)
    override fun renderCallExternalTrainingSurveySubmit() = onDone()
    override fun renderCallExternalTrainingStatus(status: Int) = onDone()
    override fun renderCallLearningPathCourseSectionSurveySection(sections: JsonArray) = setSurveyForm(sections)
    override fun renderCallLearningPathCourseSectionSurveyStatus(status: Int) = onDone()

    /**
     * These Retrofit Response callbacks are the only ones here whose HTTP code chooses between the
     * form or success dialog and an alert.
     */
    override fun responseLearningPathSurveySection(response: Response<List<SurveySection>>) = onSectionResponse(response)
    override fun responseLearningPathSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathSectionSurveySection(response: Response<List<SurveySection>>) = onSectionResponse(response)
    override fun responseLearningPathSectionSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathSectionSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathCourseSurveySection(response: Response<List<SurveySection>>) = onSectionResponse(response)
    override fun responseLearningPathCourseSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathCourseSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathCourseSectionSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathSectionClassesSurveySection(response: Response<List<SurveySection>>) = onSectionResponse(response)
    override fun responseLearningPathSectionClassesSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, classesId: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathSectionClassesSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, classesId: Int, slotId: Int, surveyId: Int) = onDoneResponse(response)
    override fun responseLearningPathScheduleSectionClassesSurveySection(response: Response<List<SurveySection>>) = onSectionResponse(response)
}
