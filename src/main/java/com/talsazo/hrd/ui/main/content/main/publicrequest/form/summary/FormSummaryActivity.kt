/*
 * Shows a read-only summary of a request form (its name, date range and expense list) and either
 * submits the form or just closes, depending on an editor flag passed in by the caller. The
 * activity is the view for FormSummaryPresenter: onCreate reads the intent extras, then asks the
 * presenter to drive the UI setup through callbacks such as setViewColor, setDict and setToolBar,
 * and then loads data. When the summary arrives through setFormSummary it fills the header and the
 * expense list. Whether contentRequestId is zero decides which presenter call is used, both for
 * loading and for the final submit.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySummaryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger
import javax.inject.Inject

class FormSummaryActivity :
        BaseActivity<ActivitySummaryBinding>(),
        FormSummaryView,
        DialogConfirmCustom.ClickListener {

    /**
     * Stays true when no extras are supplied, so a bare launch shows the submit flow.
     */
    private var isEditor = true
    /**
     * Zero means no content request, and selects the plain request-form presenter calls in
     * loadData and onDialogOkButtonClicked.
     */
    private var contentRequestId: Int = 0
    private var requestFormId: Int = 0

    /**
     * Assigned only in setViewColor, so every method that reads it needs that callback to have run
     * first.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mSummary: Summary

    @Inject
    lateinit var presenter: FormSummaryPresenter


    companion object {

        const val EXTRAS_CONTENT_REQUEST_ID = "EXTRAS_CONTENT_REQUEST_ID"
        const val EXTRAS_REQUEST_FORM_ID = "EXTRAS_REQUEST_FORM_ID"
        const val EXTRAS_IS_EDITOR = "EXTRAS_IS_EDITOR"

        /**
         * Launches for a result with request code 878, so the caller's onActivityResult gets
         * RESULT_OK when setFinish runs.
         */
        fun startActivity(
                activity: Activity,
                contentRequestId: Int,
                requestFormId: Int,
                isEditor: Boolean
        ) {
            val intent = Intent(activity, FormSummaryActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
            intent.putExtra(EXTRAS_REQUEST_FORM_ID, requestFormId)
            intent.putExtra(EXTRAS_IS_EDITOR, isEditor)
            (activity).startActivityForResult(intent, 878)
        }

    }

    private lateinit var mDialogProgressCustom: DialogProgressCustom

    @Inject
    lateinit var adapter: FormSummaryAdapter

    override fun getViewBinding(): ActivitySummaryBinding {
        return ActivitySummaryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        activityComponent().inject(this)

        presenter.attachView(this)

        // Must run before bindUI, because setDict reads isEditor to choose the button label.
        getIntentExtras()

        // Runs before loadData, because loadData reads mDataManager, which is only set once the
        // presenter calls setViewColor.
        bindUI()

        loadData()

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Reports RESULT_OK so the launching screen can tell a finished form from a plain back press,
     * which leaves the result unset.
     */
    override fun setFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun getIntentExtras() {
        if (intent.extras != null) {
            // Bundle.getInt falls back to 0 for a missing key, so a missing content id takes the
            // plain request-form path.
            contentRequestId = intent.extras!!.getInt(EXTRAS_CONTENT_REQUEST_ID)
            requestFormId = intent.extras!!.getInt(EXTRAS_REQUEST_FORM_ID)
            isEditor = intent.extras!!.getBoolean(EXTRAS_IS_EDITOR)
        }
    }

    /**
     * The field must be assigned first, because setData and setAdapter both read mSummary.
     */
    override fun setFormSummary(mSummary: Summary) {

        this.mSummary = mSummary

        setData()
        setAdapter()

        setRecyclerView()

    }

    /**
     * Creates the progress dialog, so showDialogProgress and hideDialogProgress fail on the
     * lateinit field if this has not run.
     */
    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun bindUI() {

        presenter.setViewColor()
        presenter.setDict()
        presenter.setProgressDialog()
        presenter.setToolBar()
        presenter.setClickedListener()

    }

    /**
     * Does nothing when the network check fails, which leaves the screen without data. For
     * example, contentRequestId 0 with requestFormId 12 calls callRequestFormSummary(12).
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (contentRequestId == 0) {
                presenter.callRequestFormSummary(requestFormId)
            } else {
                presenter.callContentRequestRequestFormSummary(contentRequestId, requestFormId)
            }
        }
    }

    override fun setViewColor(mDataManager: DataManager) {

        this.mDataManager = mDataManager

        binding!!.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding!!.btnSubmit.setBackgroundTintListExt(mDataManager.primaryColor)
        binding!!.iconSchedule.setImageTintListExt(mDataManager.primaryColor)
        binding!!.iconExpenses.setImageTintListExt(mDataManager.primaryColor)

    }

    /**
     * An editor gets the submit label, while a viewer gets the close label for the same button.
     */
    override fun setDict() {

        if (isEditor) {
            binding!!.btnSubmit.text = mDataManager.getDict("submit")
        } else {
            binding!!.btnSubmit.text = mDataManager.getDict("close")
        }

        binding!!.btnBack.text = mDataManager.getDict("back")

    }

    override fun setToolBar() {
        binding!!.layoutToolBar.run {
            setToolBarHome(toolBar, tvTitle, mDataManager.getDict("summary"), mDataManager)
        }
    }

    override fun setClickedListener() {
        binding!!.run {

            btnBack.setOnClickListener {
                finish()
            }

            btnSubmit.setOnClickListener {
                // Editors must confirm in a dialog of type 6 before submitting, but viewers close
                // the screen at once with RESULT_OK.
                if (isEditor) {
                    DialogConfirmCustom(
                            6,
                            clickListener = this@FormSummaryActivity
                    ).run {
                        show(supportFragmentManager, DialogConfirmCustom::class.java.name)
                    }
                } else {
                    setFinish()
                }
            }
        }
    }

    private fun setData() {

        binding!!.run {

            tvName.text = mSummary.name
            tvStartEndDateTitle.text = String.format("%s: ", mDataManager.getDict("start_end_date"))
            // The whole date_list goes to DateTimeUtils.setLearningDate, which builds the
            // displayed start–end text.
            tvStartEndDate.text = DateTimeUtils.setLearningDate(mSummary.date_list)
            tvExpenseTitle.text = String.format("%s: ", mDataManager.getDict("expenses"))

        }

    }

    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mSummary.expense_list)
    }

    fun setRecyclerView() {
        binding!!.run {
            // A new LinearLayoutManager is attached on every summary delivery, which replaces any
            // earlier one.
            rvItem.layoutManager = LinearLayoutManager(this@FormSummaryActivity)
            rvItem.adapter = adapter
        }
    }

    override fun showLoading() {
        binding!!.loadingView.showLoading()
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Logs the message and then passes the throwable to ServiceResult for showing to the user.
     */
    override fun showError(error: Throwable) {
        Logger.logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun hideLoading() {
        binding!!.loadingView.showContent()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * The dialog type is ignored, and the same contentRequestId test as in loadData picks which
     * finish call is sent.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (contentRequestId == 0) {
                presenter.callRequestFormSectionFinish(requestFormId)
            } else {
                presenter.callContentRequestRequestFormSectionFinish(contentRequestId, requestFormId)
            }
        }
    }

    override fun onDialogCancelButtonClicked() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar home arrow like a back press, but still returns the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
