/*
 * Shows the approval flow of one content request and lets the user inspect the approvers of each
 * step or cancel the request. onCreate injects dependencies, attaches the presenter and reads the
 * request id and type from the intent extras. It then asks the presenter for colours, title text,
 * the toolbar and the progress dialog before loading the request detail. The presenter's answers
 * arrive as view callbacks: the request detail fills a one-row list. Paged approver details fill a
 * dialog that is created anew for each step. Every way out of the screen sets RESULT_OK.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogApproversCustom
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityApproveflowBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for the approval card, the approvers dialog and
 * the confirmation dialog.
 */
class ApproveFlowActivity : BaseActivity<ActivityApproveflowBinding>(), ApproveFlowView,
    ApprovalResultAdapter.ClickListener, ApprovalResultViewHolder.ClickListener,
    DialogApproversCustom.ApprovalListener, DialogConfirmCustom.ClickListener {

    companion object {

        const val EXTRAS_CONTENT_REQUEST_ID = "EXTRAS_CONTENT_REQUEST_ID"
        const val EXTRAS_REQUEST_TYPE = "EXTRAS_REQUEST_TYPE"
        /**
         * Values of requestType that setDict maps to an icon and title; any other value leaves
         * both as laid out.
         */
        const val WAITING_APPROVE = 0
        const val REQUEST_REJECTED = 1
        const val REJECTED = 2

        /**
         * Starts the screen with the fixed request code 999, so the caller's onActivityResult sees
         * RESULT_OK under that code whenever this screen closes.
         */
        fun startActivity(activity: Activity, contentRequestId: Int, requestType: Int) {

            val intent = Intent(activity, ApproveFlowActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
            intent.putExtra(EXTRAS_REQUEST_TYPE, requestType)

            val requestCode = 999
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same extras as the other overload, but the result is delivered to the given launcher's
         * callback instead of onActivityResult.
         */
        fun startActivity(
            activity: Activity, launcher: ActivityResultLauncher<Intent>, contentRequestId: Int, requestType: Int
        ) {

            val intent = Intent(activity, ApproveFlowActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_REQUEST_ID, contentRequestId)
            intent.putExtra(EXTRAS_REQUEST_TYPE, requestType)
            launcher.launch(intent)
        }
    }

    @Inject
    lateinit var presenter: ApproveFlowPresenter

    @Inject
    lateinit var adapter: ApproveFlowAdapter

    private var contentRequestId = 0
    private var requestType = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mPublicRequest: PublicRequest
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private lateinit var mDialogApproversCustom: DialogApproversCustom
    /**
     * Page of approver details being requested: 1 starts a fresh list and opens the dialog, and a
     * higher value appends to the open dialog.
     */
    private var page_next = 1
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Approvers gathered across all loaded pages of the current step; the same list instance is
     * handed to the dialog on every page.
     */
    private val mApproversList = arrayListOf<Profile?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because presenter and adapter are lateinit and only set by it.
        activityComponent().inject(this)
        presenter.attachView(this)

        // Extras are read before bindUI because setDict uses requestType and loadData uses
        // contentRequestId.
        getIntentExtras()

        bindUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getViewBinding(): ActivityApproveflowBinding {
        return ActivityApproveflowBinding.inflate(layoutInflater)
    }

    override fun bindUI() {
        setView()
    }

    /**
     * setViewColor is asked for first because mDataManager is assigned only in the setViewColor
     * callback, and setDict, setToolBar and loadData all read it.
     */
    private fun setView() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setProgressDialog()

        loadData()
    }

    /**
     * Home leads to onBackPressed, which finishes with RESULT_OK; the super call still runs
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The result is RESULT_OK even when nothing changed, so the caller cannot tell a plain back
     * from a cancelled request by the result code.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Without extras both fields keep 0, which is also WAITING_APPROVE.
     */
    fun getIntentExtras() {
        if (intent.extras != null) {
            contentRequestId = intent.extras!!.getInt(EXTRAS_CONTENT_REQUEST_ID)
            requestType = intent.extras!!.getInt(EXTRAS_REQUEST_TYPE)
        }
    }

    override fun onApproveButtonClicked(requestId: Int, contentCode: String) {

    }

    /**
     * A new dialog per click keeps one step's approvers out of another step's list. Resetting the
     * page to 1 makes the response handler clear the list and show this dialog.
     */
    override fun onApproversDetailClicked(progressStep: Int) {
        page_next = 1

        mDialogApproversCustom = DialogApproversCustom(progressStep, this)

        presenter.callApproverDetail(contentRequestId, progressStep, page_next)
    }

    override fun onRejectButtonClicked(requestId: Int, contentCode: String) {

    }

    /**
     * Type 5 marks this confirmation as a cancel-request prompt; onDialogOkButtonClicked matches
     * the same number.
     */
    override fun onCancelRequestButtonClicked() {
        DialogConfirmCustom(5, clickListener = this)
            .show(supportFragmentManager, DialogConfirmCustom::class.java.name)
    }

    /**
     * Only the cancel-request confirmation (type 5) triggers an action; other types are ignored.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when (type) {
            5 -> {
                presenter.callCancelRequest(contentRequestId)
            }
        }
    }

    override fun onDialogCancelButtonClicked() {

    }

    override fun onMyMaterialClick(type: Int, contentType: String) {

    }

    /**
     * Stores the page the dialog asks for so that the response handler appends to the list instead
     * of clearing it and reopening the dialog.
     */
    override fun onLoadMore(page_next: Int, progressStepId: Int) {
        this.page_next = page_next

        presenter.callApproverDetail(contentRequestId, progressStepId, page_next)
    }

    /**
     * With no network, no request is made and the list stays empty.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                this, true,
                mDataManager
            )
        ) {
            presenter.callPublicRequestDetail(contentRequestId)
        }
    }

    /**
     * The only place mDataManager is assigned; every later use depends on this callback having
     * run.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        getBinding().includeToolBar.toolBar.setBackgroundColorExt(
            mDataManager.getHeaderBackgroundColor()
        )

        getBinding().includeToolBar.tvTitle.setTextColorExt(
            mDataManager.getHeaderTextColor()
        )
    }

    /**
     * WAITING_APPROVE only tints the icon from the layout, while the two rejection types swap in
     * their own drawable.
     */
    override fun setDict() {
        getBinding().apply {
            when (requestType) {

                WAITING_APPROVE -> {
                    imgAlert.setColorFilter(Color.parseColor(mDataManager.getButtonWaitingColor()))
                    tvTitleApprove.text = mDataManager.getDict("dialog_waiting_approve")
                }

                REQUEST_REJECTED -> {
                    imgAlert.setImageDrawableExt(R.drawable.ic_alert_warning_error)
                    tvTitleApprove.text = mDataManager.getDict("dialog_request_expire")
                }

                REJECTED -> {
                    imgAlert.setImageDrawableExt(R.drawable.ic_alert_warning)
                    tvTitleApprove.text = mDataManager.getDict("dialog_request_reject")
                }
            }
        }
    }

    override fun setToolBar() {
        getBinding().apply {
            setToolBarResetScrollFlag(
                includeToolBar.toolBar,
                includeToolBar.tvTitle,
                mDataManager.getDict("approval_result"),
                mDataManager
            )
        }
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

    override fun showLoading() {
        getBinding().loadingView.showLoading()
    }

    override fun hideLoading() {
        getBinding().loadingView.showContent()
    }

    /**
     * The message is logged and the throwable is then passed on for user feedback.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())

        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * The adapter and RecyclerView are set up only now, because the adapter's view holder needs
     * mPublicRequest.
     */
    override fun setContentRequestDetail(mPublicRequest: PublicRequest) {
        this.mPublicRequest = mPublicRequest

        setAdapter()
        setRecyclerView()
    }

    /**
     * Relies on onApproversDetailClicked having created mDialogApproversCustom before the first
     * page arrives.
     */
    override fun setDataProgressStepAccountDetail(mBaseResponseList: BaseResponseList, progressStepId: Int) {
        this.mBaseResponseList = mBaseResponseList

        if (page_next == 1) {
            mApproversList.clear()
        }

        // Raw results are serialized back to JSON and parsed as a list of profiles
        mApproversList.addAll(Gson().fromJson<Collection<Profile>>(JSONArray(mBaseResponseList.results).toString(), object : TypeToken<Collection<Profile>>() {}.type))

        // Example: page 1 with 10 results clears the list, adds 10, binds them and shows the
        // dialog. Page 2 with 10 more adds them and passes all 20 to onLoadMoreSuccess.
        if (page_next == 1) {
            mDialogApproversCustom.setAdapter(mApproversList, mBaseResponseList)
            mDialogApproversCustom.setRecyclerView()
            mDialogApproversCustom.show(supportFragmentManager, DialogApproversCustom::class.java.name)
        } else {
            mDialogApproversCustom.onLoadMoreSuccess(mApproversList, mBaseResponseList)
        }
    }

    fun setAdapter() {
        adapter.setAdapter(
            this,
            mDataManager, mPublicRequest
        )

        adapter.setClickListener(this, this)
    }

    fun setRecyclerView() {
        getBinding().rvItem.apply {
            layoutManager = LinearLayoutManager(this@ApproveFlowActivity)
            addItemDecoration(SpacesItemDecoration(16))
            adapter = this@ApproveFlowActivity.adapter
        }
    }

    /**
     * Closes the screen with RESULT_OK, the same way as back, so the caller can reload its data.
     */
    override fun setRefreshView() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
