/*
 * Hosts a paged enrollment form for one piece of content, collects answers from per-section
 * fragments and submits them through the presenter. The caller passes the content id, form id,
 * content type string and two codes as extras. onCreate reads them, styles the screen, then
 * loadData picks the presenter fetch that matches the content type. When the presenter hands back
 * a FormList, setFormList seeds formAnswer with a null entry per question, builds one fragment per
 * section sharing that map, and sets up a pager that cannot be swiped. The Back and Next buttons
 * step through sections using currentSection, Next is gated on required answers, and on the last
 * section formAnswer goes to the submit call for the same content type; the start* callbacks then
 * open a detail screen for contentId and finish this one.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityEnrollFormBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * Besides the view contract, it implements the two fragment listener interfaces, so section
 * fragments report answers and upload state straight back to this activity.
 */
class EnrollFormActivity : BaseActivity<ActivityEnrollFormBinding>(),
    EnrollFormView, EnrollFormListFragment.UpdateAnswerListener,
    EnrollFormListFragment.UploadStatusListener {

    companion object {
        const val EXTRAS_CONTENT_ID: String = "EXTRAS_CONTENT_ID"
        /**
         * The stored key is the literal "EXTRAS_TRANSACTION_ID", so any code reading this extra
         * must go through this constant rather than the name it suggests.
         */
        const val EXTRAS_FORM_ID: String = "EXTRAS_TRANSACTION_ID"
        const val EXTRAS_CONTENT_TYPE: String = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_LEARNINGPATH_TYPE: String = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_LEARNING_MATERIAL_CODE: String = "EXTRAS_LEARNING_MATERIAL_CODE"

        /**
         * Launches for a result with request code 999. materialContentTypeCode defaults to 1,
         * which loadData and showNextPage treat as the internal video path.
         */
        fun startActivity(
            activity: Activity, contentId: Int,
            formId: Int,
            learningPathType: Int,
            contentType: String,
            materialContentTypeCode: Int = 1
        ) {
            val intent = Intent(activity, EnrollFormActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_FORM_ID, formId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNING_MATERIAL_CODE, materialContentTypeCode)
            activity.startActivityForResult(
                intent,
                999
            )
        }

        /**
         * Same extras as the other overload, with value stored as the content id, but the result
         * goes to the given ActivityResultLauncher instead of a request code.
         */
        fun startActivity(
            activity: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            value: Int,
            formId: Int,
            learningPathTypeValue: Int,
            contentType: String,
            materialContentTypeCode: Int = 1
        ) {
            val intent = Intent(activity, EnrollFormActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_ID, value)
            intent.putExtra(EXTRAS_FORM_ID, formId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathTypeValue)
            intent.putExtra(EXTRAS_LEARNING_MATERIAL_CODE, materialContentTypeCode)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * Injected in onCreate before attachView, so nothing may touch it earlier without an
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EnrollFormPresenter

    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Assigned only in setFormList, so setBottomLayout, onCheckOptionalField and both paging
     * methods must not run before the presenter delivers the form.
     */
    private lateinit var mFormList: FormList

    /**
     * Zero-based index of the visible section, kept equal to the pager's current item because only
     * showNextPage and showPreviousPage move either one.
     */
    private var currentSection = 0

    private var contentId: Int = 0
    private var formId: Int = 0
    private var contentType: String = ""
    private var learningPathType: Int = 0
    /**
     * Maps a question id, as a string, to its answer. The same instance goes to every section
     * fragment, and a null value marks an unanswered question.
     */
    private val formAnswer = hashMapOf<String, Any?>()

    lateinit var adapter: BaseFragmentStatePagerAdapter
    /**
     * Assigned only in setViewColor; every dictionary lookup and color read below depends on that
     * call having happened.
     */
    private lateinit var mDataManager: DataManager
    /**
     * A value of 1 selects the internal video fetch and submit calls, and any other value the
     * external ones. A missing extra reads as 0 here, which means external.
     */
    private var materialContentTypeCode: Int = 0

    override fun getViewBinding() = ActivityEnrollFormBinding.inflate(layoutInflater)

    /**
     * Adds one fragment per section in list order, so pager index i is section i, which
     * currentSection relies on. A null section_list throws here.
     */
    fun setAdapter() {
        adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)
        for (i in mFormList.section_list!!.indices) {
            adapter.addFrag(
                EnrollFormListFragment.newInstance(
                    mFormList.section_list!![i],
                    mFormList.desc ?: "",
                    formAnswer
                )
            )
        }
    }

    /**
     * setViewColor must come first: mDataManager is assigned only in the view's setViewColor, and
     * the setDict step and the toolbar line below both read it.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setDict()

        val toolbar = binding.viewToolbar.toolBar
        val tvTitle = binding.viewToolbar.tvTitle

        setToolBarHome(toolbar, tvTitle, mDataManager.getDict("enroll_form"), mDataManager)
    }

    /**
     * Each extra falls back to 0 or an empty string when absent. Without any extras bundle, the
     * fields keep their initial defaults.
     */
    fun getIntentExtras() {
        if (intent.extras != null) {
            contentId = intent.extras?.getInt(EXTRAS_CONTENT_ID, 0) ?: 0
            formId = intent.extras?.getInt(EXTRAS_FORM_ID, 0) ?: 0
            contentType = intent.extras?.getString(EXTRAS_CONTENT_TYPE, "") ?: ""
            learningPathType = intent.extras?.getInt(EXTRAS_LEARNINGPATH_TYPE, 0) ?: 0
            materialContentTypeCode = intent.extras?.getInt(EXTRAS_LEARNING_MATERIAL_CODE, 0) ?: 0
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * With no network it returns without fetching. A contentType that matches no branch loads
     * nothing, so setFormList is never reached.
     */
    override fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return

        when (contentType) {

            // Document
            "material.pdf" -> presenter.callFormDocumentList(
                formId,
                contentId
            )

            // Article
            "material.article" -> presenter.callFormArticleList(
                formId,
                contentId
            )

            // Classes
            "event.event" -> presenter.callFormClassesList(formId, contentId)

            // Audio
            "audio.audio" -> presenter.callFormAudioList(
                formId,
                contentId
            )

            // Video
            "video.video" -> {
                // For example, a caller that omits materialContentTypeCode sends 1 and gets
                // callFormVideoList; a caller that passes 2 gets the external variant.
                if (materialContentTypeCode == 1) {
                    presenter.callFormVideoList(formId, contentId)
                } else
                    presenter.callFormExternalVideoList(formId, contentId)
            }

            // Course
            "course.course" -> presenter.callFormCourseList(formId, contentId)

            //FlashCard
            "flashcard.flashcard" -> presenter.callFormFlashCardList(
                formId,
                contentId
            )

            //External
            "external_training.externaltraining" -> presenter.callFormExternalTrainingList(
                formId,
                contentId
            )

            //Learning Path
            "learning_path.learningpath" -> presenter.callFormLearningPathList(
                formId,
                contentId
            )

            // Activity
            "activity.activity" -> presenter.callFormLActivityList(formId, contentId)
        }
    }

    /**
     * Every type except external training reports RESULT_OK with a requestCode extra of 100.
     * External training leaves the result untouched here.
     */
    override fun onBackPressed() {
        if (contentType != "external_training.externaltraining") {
            setResult(Activity.RESULT_OK, Intent().putExtra("requestCode", 100))
        }
        super.onBackPressed()
    }

    /**
     * Checks only the current section's questions. A question whose is_optional is false or null
     * counts as required and needs a non-null entry in formAnswer. The first missing one disables
     * Next.
     */
    override fun onCheckOptionalField() {
        val mBinding = binding
        val pagerList = mFormList.section_list!![currentSection].question_list

        // A section whose question_list is empty counts as complete, as in the survey form.
        var allFieldIsOptional = formAnswer.isNotEmpty()

        if (formAnswer.isNotEmpty()) {

            // Example: questions 5 (required) and 6 (optional) with answers {"5": null, "6": "x"}
            // stop at 5 with false, so Next is disabled until 5 gets a value.
            for (formList in pagerList) {
                allFieldIsOptional =
                    if (formList!!.is_optional != true) formAnswer[formList.id.toString()] != null
                    else true

                if (!allFieldIsOptional) break
            }
        }

        if (allFieldIsOptional)
            presenter.setEnableButton(mBinding.btnNext)
        else
            presenter.setDisableButton(mBinding.btnNext)
    }

    /**
     * Injection precedes attachView, and the extras are read before loadData because loadData
     * switches on contentType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)

        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it sets the same result as the hardware
     * back key; super still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A later call for the same key overwrites the earlier answer. Each update logs every entry of
     * the map.
     */
    override fun onUpdateAnswer(key: String, value: Any?) {
        formAnswer[key] = value

        for (keys in formAnswer.keys) {
            Logger.e("$keys ${formAnswer[keys]}")
        }
    }

    /**
     * Next stays disabled while a fragment is uploading, and it comes back only through
     * onUploadSuccess.
     */
    override fun onUploadProgress() {
        presenter.setDisableButton(binding.btnNext)
    }

    override fun onUploadSuccess() {
        presenter.setEnableButton(binding.btnNext)
    }

    /**
     * Both branches show page 1 of N. Only a one-section form relabels Next as submit, because its
     * first page is also its last.
     */
    override fun setBottomLayout() {
        val mBinding = binding

        if (mFormList.section_list!!.size == 1) {

            mBinding.btnNext.text = mDataManager.getDict("submit")

            mBinding.tvCountSection.text = String.format(
                "%s %d/%d",
                mDataManager.getDict("page"),
                1,
                mFormList.section_list!!.size
            )

        } else mBinding.tvCountSection.text = String.format(
            "%s %d/%d",
            mDataManager.getDict("page"),
            1,
            mFormList.section_list!!.size
        )

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it appears on later pages.
        mBinding.btnBack.visibility = View.INVISIBLE

        // Clicks go to the presenter rather than straight to showNextPage or showPreviousPage.
        mBinding.btnBack.setOnClickListener {
            presenter.onBackButtonClicked()
        }

        mBinding.btnNext.setOnClickListener {
            presenter.onNextButtonClicked()
        }
    }

    override fun setDict() {
        val mBinding = binding
        mBinding.btnBack.text = String.format("< %s", mDataManager.getDict("back"))
        mBinding.btnNext.text = String.format("%s >", mDataManager.getDict("next"))
    }

    /**
     * Disabling both blocks clicks and swaps the tint to the disabled color resource.
     */
    override fun setDisableButton(button: Button) {
        button.isEnabled = false
        val disableColor = ContextCompat.getColorStateList(this, R.color.color_button_disable)
        button.backgroundTintList = disableColor
    }

    /**
     * Color.parseColor throws IllegalArgumentException if primaryColor is not a parsable color
     * string.
     */
    override fun setEnableButton(button: Button) {
        button.isEnabled = true
        val enableColor = ColorStateList.valueOf(Color.parseColor(mDataManager.primaryColor))
        button.backgroundTintList = enableColor
    }

    /**
     * Seeds a null entry for every question id in every section, so formAnswer is non-empty
     * whenever the form has any question. Duplicate ids share one entry.
     */
    fun setFormAnswer() {
        for (i in mFormList.section_list!!.indices) {
            val mFormList = mFormList.section_list!![i].question_list

            for (form in mFormList) {
                formAnswer[form!!.id.toString()] = null
            }
        }
    }

    /**
     * mFormList is assigned before presenter.setBottomLayout because setBottomLayout reads it.
     * setFormAnswer runs before setAdapter so the fragments receive the already seeded map.
     */
    override fun setFormList(mFormList: FormList) {
        this.mFormList = mFormList

        binding.tvName.text = mFormList.name
        presenter.setBottomLayout()

        setFormAnswer()
        setAdapter()
        setViewPager()
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun setViewColor(mDataManager: DataManager) {
        val mBinding = binding
        this.mDataManager = mDataManager

        val toolBar = mBinding.viewToolbar.toolBar
        toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)

        val buttonBack = mBinding.btnBack
        buttonBack.strokeColor = ColorStateList.valueOf(Color.parseColor(mDataManager.primaryColor))
        buttonBack.strokeWidth = buttonBack.context.resources.getDimensionPixelSize(R.dimen.border)
        buttonBack.setTextColorExt(R.color.colorBlack)

        val buttonNext = mBinding.btnNext
        buttonNext.setBackgroundTintListExt(mDataManager.primaryColor)
    }

    fun setViewPager() {
        val mBinding = binding
        // Swiping is disabled so only the buttons move pages, keeping currentSection in step. The
        // offscreen limit equals the section count, so no section fragment is dropped when the
        // user leaves it.
        mBinding.vpEnrollForm.setPagingEnabled(false)
        mBinding.vpEnrollForm.offscreenPageLimit = mFormList.section_list!!.size
        mBinding.vpEnrollForm.adapter = adapter
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showNextPage() {
        val mBinding = binding

        // Example: with 3 sections, Next at index 0 moves to 1 and shows "2/3"; at index 1 it
        // moves to 2 and shows "3/3" with the confirm label; at index 2 it submits.
        if (currentSection == mFormList.section_list!!.size - 1) {

            if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {

                // Submission uses mFormList.id, not the formId extra. The cast does not remove the
                // null values left for unanswered optional questions. Only the learning path call
                // also sends learningPathType.
                when (contentType) {

                    // Document
                    "material.pdf" -> presenter.callFormDocumentSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )

                    // Article
                    "material.article" -> presenter.callFormArticleSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )

                    // Classes
                    "event.event" -> presenter.callFormClassesSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )

                    // Audio
                    "audio.audio" -> presenter.callFormAudioSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )

                    // Video
                    "video.video" -> {
                        if (materialContentTypeCode == 1) {
                            presenter.callFormVideoSubmit(mFormList.id, contentId, formAnswer as HashMap<String, Any>)
                        } else
                            presenter.callFormExternalVideoSubmit(
                                mFormList.id,
                                contentId,
                                formAnswer as HashMap<String, Any>
                            )
                    }
                    // Course
                    "course.course" -> presenter.callFormCourseSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )
                    // FlashCard
                    "flashcard.flashcard" -> presenter.callFormFlashCardSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )
                    // External
                    "external_training.externaltraining" -> presenter.callFormExternalTrainingSubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )

                    // Learning Path
                    "learning_path.learningpath" -> presenter.callFormLearningPathSubmit(
                        mFormList.id,
                        contentId,
                        learningPathType,
                        formAnswer as HashMap<String, Any>
                    )

                    // Activity
                    "activity.activity" -> presenter.callFormActivitySubmit(
                        mFormList.id,
                        contentId,
                        formAnswer as HashMap<String, Any>
                    )
                }
            }

        } else {
            // The pre-increment updates currentSection before the pager moves, so both point at
            // the new section.
            mBinding.vpEnrollForm.setCurrentItem(++currentSection)
            presenter.setEnableButton(mBinding.btnBack)
            onCheckOptionalField()
            if (mBinding.vpEnrollForm.currentItem != 0) {
                mBinding.btnBack.visibility = View.VISIBLE
            }

            mBinding.tvCountSection.text = String.format(
                "%s %d/%d",
                mDataManager.getDict("page"),
                mBinding.vpEnrollForm.currentItem + 1,
                mFormList.section_list!!.size
            )

            // Reaching the last section relabels Next as confirm, and the next press takes the
            // submit branch above.
            if (currentSection == mFormList.section_list!!.size - 1)
                mBinding.btnNext.text = mDataManager.getDict("confirm")
        }
    }

    override fun showPreviousPage() {
        val mBinding = binding

        // The test runs before the decrement: at index 1, moving back reaches section 0, so Back
        // is disabled.
        if (currentSection - 1 == 0) {
            presenter.setDisableButton(mBinding.btnBack)
        } else {
            presenter.setEnableButton(mBinding.btnBack)
        }

        mBinding.vpEnrollForm.setCurrentItem(--currentSection)

        if (mBinding.vpEnrollForm.currentItem == 0) {
            mBinding.btnBack.visibility = View.INVISIBLE
        }

        // Restores the next label because moving back always leaves the last section.
        mBinding.btnNext.text = String.format("%s >", mDataManager.getDict("next"))

        mBinding.tvCountSection.text = String.format(
            "%s %d/%d",
            mDataManager.getDict("page"),
            mBinding.vpEnrollForm.currentItem + 1,
            mFormList.section_list!!.size
        )

        onCheckOptionalField()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun startActivityDetailActivity() {
        ActivityDetailActivity.startActivity(this, contentId)
        finish()
    }

    override fun startClassesDetailActivity() {
        ClassesDetailActivity.startActivity(this, contentId)
        finish()
    }

    override fun startCourseDetailActivity() {
        CourseDetailActivity.startActivity(this, contentId)
        finish()
    }

    override fun startExternalDetailActivity() {
        ExternalTrainingDetailActivity.startActivity(this, contentId)
        finish()
    }

    override fun startExternalTraining() {
        // Unlike onBackPressed, this reports RESULT_OK with no requestCode extra before opening
        // the external training detail screen.
        setResult(Activity.RESULT_OK)

        ExternalTrainingDetailActivity.startActivity(this, contentId)
        finish()
    }

    /**
     * Articles open the article detail screen; every other content type opens the general material
     * detail with its content type and 1.
     */
    override fun startLeaningMaterialActivty() {
        finish()

        if (contentType == "material.article") {
            LearningMaterialArticleDetailActivity.startActivity(
                this,
                contentId
            )
            finish()
        } else {
            LearningMaterialDetailActivity.startActivity(
                this,
                contentId,
                contentType,
                1
            )
            finish()
        }
    }

    override fun startLearningPathway() {
        PathwayDetailActivity.startActivity(this, contentId)
        finish()
    }

}
