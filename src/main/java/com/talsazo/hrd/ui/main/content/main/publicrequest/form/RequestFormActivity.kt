/*
 * Walks a request form section by section, one question per screen. page and mFormList track the
 * position. QuestionFragment writes answers into formAnswer through onUpdateAnswer. Nothing in
 * this class clears that map, so each section submit sends every non-null answer gathered so far.
 * The buttons call the presenter, and section data comes back through setFormList together with
 * the direction type that was requested.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityRequestFormBinding
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * Fills a content request's form one question at a time. The last question of a section sends
 * the section's answers; after the last section the summary opens.
 */
class RequestFormActivity : BaseActivity<ActivityRequestFormBinding>(), RequestFormView,
    QuestionFragment.UpdateAnswerListener, QuestionFragment.UploadStatusListener {

    @Inject
    lateinit var presenter: RequestFormPresenter

    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Ids default to 0 when absent, and both location lists fall back to empty.
     */
    private var contentRequestId = 0
    private var requestFormId = 0
    private var requestSectionId = 0
    private var mLocationDomestic = arrayListOf<Location>()
    private var mLocationOverseas = arrayListOf<Location>()
    /**
     * Null until the first section arrives. showQuestion, showNextPage and showPreviousPage do
     * nothing while it is null.
     */
    private var mFormList: FormList? = null
    /**
     * A 0-based index into question_list; the fragment receives page + 1.
     */
    private var page = 0
    /**
     * Null values are kept here but left out when a section is submitted.
     */
    private val formAnswer = HashMap<String, Any?>()

    override fun getViewBinding(): ActivityRequestFormBinding = ActivityRequestFormBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        intent.extras?.let {
            contentRequestId = it.getInt(EXTRAS_CONTENT_REQUEST_ID)
            requestFormId = it.getInt(EXTRAS_REQUEST_FORM_ID)
            requestSectionId = it.getInt(EXTRAS_REQUEST_SECTION_ID)
            mLocationDomestic = it.getParcelableArrayList(EXTRAS_LOCATION_DOMESTIC) ?: arrayListOf()
            mLocationOverseas = it.getParcelableArrayList(EXTRAS_LOCATION_OVERSEAS) ?: arrayListOf()
        }
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        presenter.setProgressDialog()
        // setViewColor and setDict read mDataManager, so it must be assigned before bindUI runs.
        presenter.setViewColor()
        presenter.setDict()
        presenter.setBottomLayout()
        presenter.setDialog()
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // The starting section is requested with TYPE_NEXT, so it opens at its first question.
            presenter.callContentRequestRequestFormSectionInformation(contentRequestId, requestFormId, requestSectionId, TYPE_NEXT)
        }
    }

    /**
     * A section reached by going back opens at its last question, any other at its first.
     */
    override fun setFormList(formList: FormList, type: Int) {
        mFormList = formList
        val questions = formList.question_list.orEmpty()
        // For 5 questions with TYPE_PREVIOUS, page becomes 4. An empty list gives page 0, where
        // showQuestion finds nothing to show.
        page = if (type == TYPE_PREVIOUS) (questions.size - 1).coerceAtLeast(0) else 0
        binding.tvName.text = formList.name.orEmpty()
        binding.tvDesc.text = formList.desc.orEmpty()
        // For example "2/4"; missing counts show as 0.
        binding.tvCountSection.text = "${formList.count_section ?: 0}/${formList.count_max_section ?: 0}"
        showQuestion()
    }

    private fun showQuestion() {
        val formList = mFormList ?: return
        // A page outside the list shows nothing.
        val question = formList.question_list?.getOrNull(page) ?: return
        // replace keeps a single question fragment on screen. Each new fragment is given the
        // shared formAnswer map and both location lists.
        supportFragmentManager.beginTransaction().replace(
            binding.containerQuestion.id,
            QuestionFragment.newInstance(
                requestFormId, page + 1, question, formList.currency, formList.is_editor ?: true,
                formAnswer, mLocationDomestic, mLocationOverseas
            )
        ).commit()
    }

    override fun showNextPage() {
        val formList = mFormList ?: return
        // With 3 questions, page 1 moves to page 2, and page 2 submits the section.
        if (page < formList.question_list.orEmpty().size - 1) {
            page++
            showQuestion()
        } else {
            val answers = HashMap<String, Any>()
            formAnswer.forEach { (key, value) -> if (value != null) answers[key] = value }
            presenter.callContentRequestRequestFormSectionSubmit(
                contentRequestId, requestFormId, formList.id,
                formList.next?.takeIf { it.is_display }?.section_id, answers, TYPE_NEXT
            )
        }
    }

    override fun showPreviousPage() {
        val formList = mFormList ?: return
        val previousSectionId = formList.previous?.takeIf { it.is_display }?.section_id
        // Back first steps to an earlier question, then reopens the previous displayed section at
        // its last question, and only then closes the screen.
        when {
            page > 0 -> {
                page--
                showQuestion()
            }
            previousSectionId != null -> presenter.callContentRequestRequestFormSectionInformation(
                contentRequestId, requestFormId, previousSectionId, TYPE_PREVIOUS
            )
            else -> finish()
        }
    }

    override fun setFormSummary() {
        // A null is_editor opens the summary as editable.
        FormSummaryActivity.startActivity(this, contentRequestId, requestFormId, mFormList?.is_editor ?: true)
    }

    override fun setBottomLayout() {
        binding.btnNext.setOnClickListener { presenter.onNextButtonClicked() }
        binding.btnBack.setOnClickListener { presenter.onBackButtonClicked() }
    }

    override fun setDialog() {}

    override fun setDict() {
        binding.btnNext.text = mDataManager.getDict("next")
        binding.btnBack.text = mDataManager.getDict("back")
    }

    override fun setDisableButton(button: Button) {
        button.isEnabled = false
    }

    override fun setEnableButton(button: Button) {
        button.isEnabled = true
    }

    override fun onUpdateAnswer(key: String, value: Any?) {
        formAnswer[key] = value
    }

    /**
     * Returning null reports no optional fields to the fragment.
     */
    override fun onCheckOptionalField(): ArrayList<String>? = null

    override fun onUploadProgress() {
        // Next stays disabled while a question's file uploads, and onUploadSuccess enables it
        // again.
        presenter.setDisableButton(binding.btnNext)
    }

    override fun onUploadSuccess() {
        presenter.setEnableButton(binding.btnNext)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun setViewColor(mDataManager: DataManager) {
        binding.viewToolbar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        setToolBarHome(binding.viewToolbar.toolBar, binding.viewToolbar.tvTitle, mDataManager.getDict("request_form"), mDataManager)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_CONTENT_REQUEST_ID = "EXTRAS_CONTENT_REQUEST_ID"
        const val EXTRAS_REQUEST_FORM_ID = "EXTRAS_REQUEST_FORM_ID"
        const val EXTRAS_REQUEST_SECTION_ID = "EXTRAS_REQUEST_SECTION_ID"
        const val EXTRAS_LOCATION_DOMESTIC = "EXTRAS_LOCATION_DOMESTIC"
        const val EXTRAS_LOCATION_OVERSEAS = "EXTRAS_LOCATION_OVERSEAS"
        /**
         * The direction sent with a section request; setFormList compares it with TYPE_PREVIOUS to
         * choose the opening question.
         */
        private const val TYPE_NEXT = 1
        private const val TYPE_PREVIOUS = 2

        fun startActivity(
            activity: Activity,
            contentRequestId: Int,
            requestFormId: Int,
            requestSectionId: Int,
            mLocationDomestic: ArrayList<Location>,
            mLocationOverseas: ArrayList<Location>
        ) {
            activity.startActivity(Intent(activity, RequestFormActivity::class.java).apply {
                putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
                putExtra(EXTRAS_REQUEST_FORM_ID, requestFormId)
                putExtra(EXTRAS_REQUEST_SECTION_ID, requestSectionId)
                // The location lists travel as parcelable lists and are read back with
                // getParcelableArrayList.
                putParcelableArrayListExtra(EXTRAS_LOCATION_DOMESTIC, mLocationDomestic)
                putParcelableArrayListExtra(EXTRAS_LOCATION_OVERSEAS, mLocationOverseas)
            })
        }
    }
}
