/*
 * Shows the approval result screen for one public request and lets the user act on it. The request
 * id and entry type come from the intent, the presenter fetches the request detail, and the result
 * fills the recycler list through the injected adapter. Button taps from adapter rows and from
 * dialogs come back to this activity. It turns them into presenter calls: approve or reject step
 * actions, cancel, paged approver lists and form locations. The presenter's answers arrive as view
 * callbacks that open other screens or dialogs. mDataManager is only assigned in
 * setViewColor(DataManager), so that callback must arrive before anything reads it.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogApproversCustom
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNoteCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarMateriallistBinding
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import org.json.JSONArray

import timber.log.Timber

/**
 * Implements every listener role itself, so the adapter, its view holders and all four dialog
 * types report back to this one activity.
 */
@Deprecated(message = "Use NewApprovalResultActivity in 5.0")
class ApprovalResultActivity :
    BaseActivity<ViewRecyclerviewToolbarMateriallistBinding>(),
    ApprovalResultView, com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter.ClickListener,
    DialogNoteCustom.ClickListener, ApprovalResultHeaderViewHolder.ClickListener,
    DialogApproversCustom.ApprovalListener, ApprovalResultViewHolder.ClickListener,
    DialogConfirmCustom.ClickListener {

    companion object {
        /**
         * Intent extra keys. FROM_REQUEST_LIST and FROM_INFORMATION are also reused as
         * DialogNoteCustom tags, marking approve and reject respectively.
         */
        val EXTRAS_PUBLIC_REQUEST_ID = "EXTRAS_PUBLIC_REQUEST_ID"
        val EXTRAS_TYPE = "EXTRAS_TYPE"
        const val FROM_REQUEST_LIST = 0
        const val FROM_INFORMATION = 1
        const val FROM_APPROVAL_RESULT = 2

        fun startActivity(activity: Activity, publicRequestId: Int, type: Int) {
            val intent = Intent(activity, ApprovalResultActivity::class.java)
            intent.putExtra(EXTRAS_PUBLIC_REQUEST_ID, publicRequestId)
            intent.putExtra(EXTRAS_TYPE, type)
            // Request code 999 lets the caller recognise this screen in its activity result
            // handling.
            activity.startActivityForResult(intent, 999)
        }
    }

    @Inject
    lateinit var presenter: ApprovalResultPresenter
    /**
     * Assigned only in setViewColor(DataManager); it is used by loadData, the toolbar setup and
     * the error alerts.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Assigned only in setContentRequestDetail. The adapter is wired up at that same moment, so
     * row clicks that read this field come only after the detail has loaded.
     */
    private lateinit var mPublicRequest: PublicRequest
    /**
     * Rebuilt on every approver-detail tap and filled later by setDataProgressStepAccountDetail.
     */
    private lateinit var mDialogApproversCustom: DialogApproversCustom
    private var publicRequestId: Int = 0
    private var type: Int = 0
    /**
     * Holds approver profiles across pages. It is cleared only when a page-1 result arrives.
     */
    private val mApproversList: ArrayList<Profile?> = ArrayList()
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Page of the approver list being requested. The value 1 tells the result callback to start a
     * fresh list and show a new dialog.
     */
    private var page_next = 1
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    override fun getViewBinding(): ViewRecyclerviewToolbarMateriallistBinding {
        return ViewRecyclerviewToolbarMateriallistBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView because presenter is a lateinit field.
        activityComponent().inject(this)
        presenter.attachView(this)
        // Extras are read before loadData so the detail call gets the real publicRequestId.
        getIntentExtras()
        bindUI()
        loadData()
    }

    @Inject
    lateinit var adapter: ApprovalResultAdapter

    /**
     * Needs mDataManager and mPublicRequest to be set, so it is only called from
     * setContentRequestDetail.
     */
    fun setAdapter() {
        adapter.setAdapter(this@ApprovalResultActivity, mDataManager, mPublicRequest, type)
        adapter.setClickListener(this@ApprovalResultActivity, this@ApprovalResultActivity, this@ApprovalResultActivity)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setProgressDialog()
    }

    fun getIntentExtras() {
        // With no extras, both values stay 0. Bundle.getInt also returns 0 for a missing key.
        intent.extras?.let {
            publicRequestId = it.getInt(EXTRAS_PUBLIC_REQUEST_ID)
            type = it.getInt(EXTRAS_TYPE)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // The detail is only requested when the network check passes; otherwise the list stays
        // empty.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager))
            presenter.callPublicRequestDetail(publicRequestId)
    }

    override fun onApproveButtonClicked(requestId: Int, contentCode: String) {
        val dialog = DialogNoteCustom(
            FROM_REQUEST_LIST,
            requestId,
            contentCode,
            this@ApprovalResultActivity
        )
        dialog.show(supportFragmentManager, DialogNoteCustom::class.java.name)
    }

    override fun onApproversDetailClicked(progressStep: Int) {
        // Resetting to 1 makes the coming result clear the old approvers and show the new dialog.
        page_next = 1
        mDialogApproversCustom = DialogApproversCustom(progressStep, this@ApprovalResultActivity)
        presenter.callApproverDetail(publicRequestId, progressStep, page_next)
    }

    override fun onCancelRequestButtonClicked() {
        // The tag 5 comes back in onDialogOkButtonClicked, which maps it to the cancel call.
        val dialog = DialogConfirmCustom(5, clickListener = this)
        dialog.show(supportFragmentManager, DialogConfirmCustom::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Here type is the dialog tag, not the activity's type field, which it shadows.
     */
    override fun onDialogNoteConfirmButtonClicked(type: Int, requestId: Int, message: String) {
        // Each tag maps to a step action code for callStepAction; any other tag does nothing.
        when(type){
            FROM_REQUEST_LIST -> {
                //อนุมัติ = 30
                presenter.callStepAction(requestId, 30, message)
            }
            FROM_INFORMATION -> {
                //ปฏิเสธ = -3
                presenter.callStepAction(requestId, -3, message)
            }
        }
    }

    override fun onDialogOkButtonClicked(type: Int) {
        // Only tag 5 has an action; an OK tap with any other tag is ignored.
        when (type) {
            5 -> {
                presenter.callCancelRequest(publicRequestId)
            }
        }
    }

    override fun onFormButtonClicked(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int
    ) {
        presenter.callLocation(contentRequestId, requestFormId, requestSectionId)
    }

    override fun onLoadMore(page_next: Int, progressStepId: Int) {
        // The page is stored before the call so the result handler can tell it is a later page.
        this.page_next = page_next
        presenter.callApproverDetail(publicRequestId, progressStepId, page_next)
    }

    override fun onMyMaterialClick(type: Int, contentType: String) {
        Timber.d("/api/----contentType$contentType")
        Timber.d("/api/----mPublicRequest.content?.content_type?.code${mPublicRequest.content?.content_type?.code}")
        // When type is 1, the content's detail screen opens. "material.article" goes to the
        // article detail, and every other code goes to the general detail with video flag 1. Any
        // other type retitles the toolbar and swaps in the my-material list fragment.
        if (type == 1) {
            if (contentType == "material.article") {
                LearningMaterialArticleDetailActivity.startActivity(
                    activity = this@ApprovalResultActivity,
                    learningMaterialId = mPublicRequest.content?.id ?: 0
                )
            } else {
                LearningMaterialDetailActivity.startActivity(
                    activity = this@ApprovalResultActivity,
                    learningMaterialId = mPublicRequest.content?.id ?: 0,
                    materialContentTypeCode = mPublicRequest.content?.content_type?.code ?: "",
                    materialContentTypeCodeVideo = 1
                )
            }

        } else {
            setToolBarHome(
                binding.includeToolBar.toolBar,
                binding.includeToolBar.tvTitle,
                mDataManager.getDict("my_material"),
                mDataManager
            )
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.flContainer, MyMaterialListFragment.newInstance())
            // Commits even after the state is saved instead of throwing, so this transaction can
            // be lost if the activity is restored.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home acts as back, and super still gets the item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPreviewClicked() {
        // Returns early when the content or its type code is null; unmatched codes do nothing.
        when (mPublicRequest.content?.content_type?.code ?: return) {
            "material.pdf" -> {
                // The document is fetched first, and the preview opens in the callback. A missing
                // url or name becomes an empty string.
                presenter.callDocumentUGC(mPublicRequest.content?.id ?: 0) {
                    MaterialPreviewDocumentActivity.startActivity(this, it.url?:"", it.name_content?:"", it.isAllowDownload)
                }
            }
            "material.article" -> {
                PreviewArticleActivity.startActivity(
                    context = this@ApprovalResultActivity,
                    articleId = mPublicRequest.content?.id?:0,
                    nameContent = mPublicRequest.content?.name_content?:""
                )
            }
            "audio.audio", "video.video" -> {
                // Content type 2 opens the external preview by id. Anything else plays from the
                // content's image and url.
                if (mPublicRequest.content?.type == 2)
                    MaterialExternalPreviewActivity.startActivity(
                        this,
                        mPublicRequest.content?.id ?: 0
                    )
                else
                    PreviewMaterialActivity.startActivity(
                        this@ApprovalResultActivity,
                        mPublicRequest.content?.image ?: "",
                        mPublicRequest.content?.url ?: ""
                    )
            }
            "flashcard.flashcard" -> {
                LearningMaterialFlashCardPreviewActivity.startActivity(
                    activity = this@ApprovalResultActivity,
                    learningMaterialId = mPublicRequest.content?.id ?: 0,
                    isPreview = true
                )
            }
        }
    }

    override fun onRejectButtonClicked(requestId: Int, contentCode: String) {
        val dialog = DialogNoteCustom(
            FROM_INFORMATION,
            requestId,
            contentCode,
            this@ApprovalResultActivity
        )
        dialog.show(supportFragmentManager, DialogNoteCustom::class.java.name)
    }

    override fun setContentRequestDetail(mPublicRequest: PublicRequest) {
        // Stored first because setAdapter hands this request to the adapter.
        this.mPublicRequest = mPublicRequest
        setAdapter()
        setRecyclerView()
    }

    override fun setDataForm(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        mLocationDomestic: ArrayList<Location>,
        mLocationOverseas: ArrayList<Location>
    ) {
        RequestFormActivity.startActivity(
            activity = this@ApprovalResultActivity,
            contentRequestId = contentRequestId,
            requestFormId = requestFormId,
            requestSectionId = requestSectionId,
            mLocationDomestic = mLocationDomestic,
            mLocationOverseas = mLocationOverseas
        )
    }

    /**
     * Receives one page of approvers for a progress step and merges it into the shared list.
     */
    override fun setDataProgressStepAccountDetail(
        mBaseResponseList: BaseResponseList,
        progressStepId: Int
    ) {
        this.mBaseResponseList = mBaseResponseList
        //init list, case load page 1
        if (page_next == 1)
            mApproversList.clear()

        //add data
        val gson = Gson()
        // The raw results are turned into a JSON array string and then parsed by Gson into Profile
        // objects.
        val profileType = object : TypeToken<Collection<Profile>>() {}.type
        val results: Collection<Profile> =
            gson.fromJson(JSONArray(mBaseResponseList.results).toString(), profileType)
        mApproversList.addAll(results)

        // Example: page 1 with 10 results clears the list, adds 10 and shows the dialog. Page 2
        // with 10 more makes 20 and passes the whole list to onLoadMoreSuccess on the dialog
        // already showing.
        if (page_next == 1) {
            mDialogApproversCustom.setAdapter(
                mApproversList, mBaseResponseList
            )
            mDialogApproversCustom.setRecyclerView()
            mDialogApproversCustom.show(
                supportFragmentManager,
                DialogApproversCustom::class.java.name
            )
        } else
            mDialogApproversCustom.onLoadMoreSuccess(mApproversList, this.mBaseResponseList)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)

        binding.rvItem.layoutManager = linearLayoutManager
        // Spacing of 16 between rows; the decoration is added on every call.
        binding.rvItem.addItemDecoration(
            SpacesItemDecoration(16)
        )
        binding.rvItem.adapter = adapter
    }

    override fun setRefreshView() {
        // A refresh simply repeats the detail request.
        loadData()
    }

    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict("approval_result"),
            mDataManager
        )
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is the only place mDataManager is set, so it must come before any other use.
        this.mDataManager = mDataManager

        //set color
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        // The error is logged, then handling is left to ServiceResult.
        ServiceResult.onThrowableException(this@ApprovalResultActivity, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Uses mDataManager, so it also depends on setViewColor having run.
        ServiceResult.onAlertError(this@ApprovalResultActivity, responseCode, mDataManager)
    }
}
