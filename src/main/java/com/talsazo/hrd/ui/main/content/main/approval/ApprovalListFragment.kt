/*
 * Shows one learning request's approval detail as a single scrolling list with three sections
 * (header, overall status and approval steps) and lets the user act on it. The request id comes
 * from the fragment arguments and is loaded through the view model. Each emission of
 * approvalDetail is pushed into the three adapters, which are joined by a ConcatAdapter. Approve,
 * reject and cancel each collect a comment in a dialog before calling the view model. The approver
 * dialog is paged, with page_next shared between the click handler that requests a page and the
 * observer that receives it.
 */
package com.talsazo.hrd.ui.main.content.main.approval

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.custom.dialog.custom.DialogInfoCustom
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.ApprovalResultHeaderDetail
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.model.ui.learningrequest.mapToApprovalHeaderDetail
import com.talsazo.hrd.data.model.ui.learningrequest.mapToApprovalResultOverallStatus
import com.talsazo.hrd.databinding.FragmentApprovalBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.toast
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultHeaderAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultOverAllAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultStatusItemAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.IconInfoListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogApproversCustomNew
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogCommentActionLearningRequest
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel.NewApprovalResultViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.og.getBaseUrl
import com.talsazo.storage.utils.FileDownloader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type

class ApprovalListFragment : BaseBindingFragment<FragmentApprovalBinding>(),
    IconInfoListener {

    /**
     * Created on each step info click but only shown once the first approver page arrives; it
     * stays null until then, which is why handleApproverList uses safe calls on it.
     */
    private var dialogApproversCustom: DialogApproversCustomNew? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentApprovalBinding {
        return FragmentApprovalBinding.inflate(inflater, container, false)
    }


    private val viewModel: NewApprovalResultViewModel by viewModel()

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Accumulates approver profiles across pages for the open dialog; it is cleared whenever page
     * 1 arrives, so each new dialog starts empty.
     */
    private val approversList = arrayListOf<Profile>()

    /**
     * Page number of the latest approver request. It is assigned before each
     * callApproverListDetail call so that handleApproverList can tell whether the arriving data
     * starts a new list (1) or extends the current one.
     */
    private var page_next = 1

    /**
     * Lazy, so it is built on first use in handleApproval. Each lambda maps a tap in the header to
     * a screen in the order the adapter constructor expects, and this fragment is passed last as
     * its IconInfoListener.
     */
    private val approvalResultHeaderAdapter by lazy {
        ApprovalResultHeaderAdapter(
            pref,
            dict,
            {
                // Launches through submitFormResult so that a RESULT_OK from the form reloads this
                // detail; the form and section ids come from the loaded detail and are null if
                // nothing has loaded yet.
                LearningRequestFormActivity.startActivity(
                    requireActivity(),
                    submitFormResult,
                    viewModel.publicId.value,
                    viewModel.approvalDetail.value?.requestForm?.id,
                    viewModel.approvalDetail.value?.requestForm?.sectionId,
                    null,
                    false
                )
            },
            {
                MaterialDocActivity.startActivity(
                    requireActivity(),
                    it.id,
                    it.requestFormName,
                    4
                )
            },
            {
                MaterialDocActivity.startActivity(
                    requireActivity(),
                    it.id,
                    it.requestFormName,
                    7
                )
            },
            {
                // Starts the standalone content screen only when the content, its type and the
                // type code are all present; a null anywhere in that chain makes the tap do
                // nothing.
                it.contentLite?.let { item ->
                    item.contentType?.let { type ->
                        type.code?.let { code ->
                            ContentUtils.startStandAloneActivity(
                                requireActivity(),
                                false,
                                code,
                                item.id
                            )
                        }
                    }
                }
            },
            {
                it?.let { header -> navigateToPreviewContent(header) }
            },
            { data ->
                data?.let {
                    // The download starts only when the header carries a file URL; a missing file
                    // name is passed as an empty string.
                    it.file?.let { file ->
                        FileDownloader.downloadFile(
                            requireActivity(),
                            Uri.parse(file),
                            data.fileName ?: ""
                        )
                    }
                }

            },
            { employeeId ->
                WebviewActivity.startActivity(
                    requireActivity(),
                    getString(2131951647).getBaseUrl("/user/info/$employeeId", pref),
                    type = 7,
                    isRequestRefresh = false
                )
            }, this
        )
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. Any result other than RESULT_OK leaves the screen as it
     * is.
     */
    private val submitFormResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                refresh()
            }
        }
    }

    private val approvalResultOverAllAdapter by lazy {
        ApprovalResultOverAllAdapter(
            pref,
            dict,
            false,
            false,
            true,
            onCancelRequestClicked = {
                val dialogCommentActionLearningRequest =
                    DialogCommentActionLearningRequest(
                        DialogCommentActionLearningRequest.Action.USER_CANCEL
                    ) {
                        // Uses 0 as the request id when no detail has loaded; the text typed in
                        // the dialog becomes the message sent with status -1.
                        viewModel.cancelContentRequest(
                            publicRequestId =
                            viewModel.approvalDetail.value?.id ?: 0,
                            status = -1,
                            message = it
                        )
                    }

                dialogCommentActionLearningRequest.show(
                    childFragmentManager,
                    DialogCommentActionLearningRequest::class.java.name
                )
            },
            onLearningRequestClicked = {

            }

        )
    }


    /**
     * The constructor arguments are read from approvalDetail only once, at first access in
     * handleApproval. The status label is overwritten on every later emission, but the last step
     * index stays as first read: three steps give 2, and a missing step list gives 0.
     */
    private val approvalResultStatusItemAdapter by lazy {
        ApprovalResultStatusItemAdapter(
            viewModel.approvalDetail.value?.statusLabel ?: "",
            pref,
            dict,
            viewModel.approvalDetail.value?.progress?.progressStepList?.lastIndex ?: 0,
            onApproveClicked = {
                val dialogCommentActionLearningRequest =
                    DialogCommentActionLearningRequest(
                        DialogCommentActionLearningRequest.Action.APPROVE
                    ) {
                        // Sends status 30 with the typed comment for the loaded request; the
                        // reject callback below has the same shape but sends -3.
                        viewModel.updateStepAction(
                            publicRequestId = viewModel.approvalDetail.value?.id ?: 0,
                            status = 30,
                            message = it
                        )
                    }
                dialogCommentActionLearningRequest.show(
                    childFragmentManager,
                    DialogCommentActionLearningRequest::class.java.name
                )
            },
            onRejectClicked = {
                val dialogCommentActionLearningRequest =
                    DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.REJECT) {
                        viewModel.updateStepAction(
                            publicRequestId = viewModel.approvalDetail.value?.id ?: 0,
                            status = -3,
                            message = it
                        )
                    }
                dialogCommentActionLearningRequest.show(
                    childFragmentManager,
                    DialogCommentActionLearningRequest::class.java.name
                )
            },
            onIconInfoClicked = { position ->
                page_next = 1
                dialogApproversCustom =
                    DialogApproversCustomNew(
                        dict.getDict("approver")
                    ) { nextPage ->
                        page_next = nextPage
                        // page_next is reset to 1 when the icon is tapped and set to nextPage
                        // here, each time before the request is made. This lets the response be
                        // shown as a fresh dialog for page 1 or appended for later pages.
                        viewModel.callApproverListDetail(
                            viewModel.approvalDetail.value?.id ?: 0,
                            position,
                            nextPage
                        )
                    }

                viewModel.callApproverListDetail(
                    viewModel.approvalDetail.value?.id ?: 0,
                    position,
                    1
                )

            }
        )
    }


    /**
     * Sections appear in the order header, overall status, then steps. Being lazy, the same
     * instance is reused each time handleApproval assigns it to the RecyclerView.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            approvalResultHeaderAdapter,
            approvalResultOverAllAdapter,
            approvalResultStatusItemAdapter,
        )
    }

    /**
     * Runs on each approvalDetail emission. The header and overall sections each get a one-item
     * list built from the detail, so null data still yields one element, holding null.
     */
    private fun handleApproval(data: WaitingApprovalDetail?) {
        binding.apply {
            //header
            approvalResultHeaderAdapter.submitList(
                listOf(
                    data?.mapToApprovalHeaderDetail()
                )
            )

            //progressStep
            approvalResultStatusItemAdapter.overAllStatusLabel = (
                viewModel.approvalDetail.value?.statusLabel ?: ""
            )
            // The label is assigned just before this so that rows bound after this submission read
            // the current status label.
            approvalResultStatusItemAdapter.submitList(
                data?.progress?.progressStepList
            )

            //overall
            approvalResultOverAllAdapter.submitList(
                listOf(
                    data?.mapToApprovalResultOverallStatus()
                )
            )

            // Assigning the same ConcatAdapter again on each emission keeps the three sections
            // attached. Dismissing here ends the progress dialog opened by refresh.
            rvApproval.adapter = concatAdapter
            dialogProgress.dismissDialog()

        }
    }

    /**
     * Fed by the approverList observer and driven by page_next. For example, page 1 with 10
     * results clears the list and holds 10 profiles, and page 2 with 10 more leaves 20. Null data
     * or null results add nothing, but the page 1 path still runs.
     */
    private fun handleApproverList(data: BaseResponseList?) {
        if (page_next == 1) {
            approversList.clear()
        }
        approversList.addAll(
            // results arrive as untyped objects; round-trip through JSON to read them as profiles
            data?.results?.let { results ->
                val type: Type = object : TypeToken<Collection<Profile>>() {}.type
                Gson().fromJson<Collection<Profile>>(JSONArray(results).toString(), type)
            }
                ?: arrayListOf()
        )
        // The first page sets up and shows the dialog. Later pages pass the whole accumulated list
        // rather than just the new page, so the dialog receives all 20 profiles after page 2.
        if (page_next == 1) {
            dialogApproversCustom?.setAdapter(approversList, data)
            dialogApproversCustom?.show(childFragmentManager, DialogApproversCustomNew::class.java.name)
        } else {
            dialogApproversCustom?.onLoadMoreSuccess(approversList, data)
        }

    }


    /**
     * Picks the preview screen from the content type code. A missing url or name defaults to an
     * empty string and a missing id to 0. Codes not listed here do nothing.
     */
    private fun navigateToPreviewContent(data: ApprovalResultHeaderDetail) {
        when (data.contentLite?.contentType?.code) {
            "material.pdf" -> {
                MaterialPreviewDocumentActivity.startActivity(
                    requireActivity(),
                    data.contentLite?.url ?: "",
                    data.contentLite?.nameContent ?: ""
                )
            }

            "material.article" -> {
                PreviewArticleActivity.startActivity(
                    requireActivity(),
                    data.contentLite?.id ?: 0,
                    data.contentLite?.nameContent ?: "",
                    true
                )
            }

            "audio.audio", "video.video" -> {

                // vdoType 2 routes to the external preview keyed by uuid; any other value,
                // including null, uses the preview that takes an image and a url.
                if (data.contentLite?.vdoType == 2) {
                    MaterialExternalPreviewActivity.startActivity(
                        requireActivity(),
                        data.contentLite?.uuid ?: ""
                    )
                } else {
                    PreviewMaterialActivity.startActivity(
                        requireActivity(),
                        data.contentLite?.image ?: "",
                        data.contentLite?.url ?: ""
                    )
                }

            }

            "flashcard.flashcard" -> {
                LearningMaterialFlashCardPreviewActivity.startActivity(
                    requireActivity(),
                    data.contentLite?.id ?: 0,
                    isPreview = true
                )
            }

            else -> {

            }
        }

    }

    /**
     * The progress shown here is dismissed by handleApproval on success or by showError on
     * failure. A missing public id falls back to 0.
     */
    private fun refresh() {
        dialogProgress.showDialog()
        viewModel.getPublicRequestDetail(
            viewModel.publicId.value
                ?: 0
        )
    }

    /**
     * Dismissing the progress here keeps a failed load from leaving the progress dialog up; the
     * toast shows the error message, which may be null.
     */
    private fun showError(error: Throwable?) {
        dialogProgress.dismissDialog()
        toast(error?.message)
    }

    /**
     * Stores the id for later refreshes and starts the first load. A missing extra reads as 0.
     */
    override fun extractExtras(arguments: Bundle) {
        viewModel.apply {
            this.setPublicRequestId(
                arguments.getInt(PUBLIC_REQUEST_ID_EXTRA, 0))

            this.getPublicRequestDetail(
                arguments.getInt(PUBLIC_REQUEST_ID_EXTRA, 0)
            )
        }

    }

    override fun initView() {
        super.initView()
    }

    /**observer() is the method to do some sort of responding stuffs*/
    override fun observer() {
        super.observer()
        // Wires the three view model streams: approvalDetail fills the list, approverList feeds
        // the paged dialog, and error ends the progress and reports the failure.
        observe(viewModel.approvalDetail, ::handleApproval)

        observe(viewModel.approverList, ::handleApproverList)

        observe(viewModel.error, ::showError)
    }

    /**
     * Hands the view model to the base fragment, which handles it alongside the observers
     * registered above.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)


    /**
     * Called by the header adapter, which was given this fragment as its listener; shows an info
     * dialog whose title and body come from the dictionary.
     */
    override fun onClickIconInfo() {
        DialogInfoCustom(
            dict.getDict("expenses_details"),
            dict.getDict("expense_change_text")
        ).show(
            childFragmentManager,
            DialogInfoCustom::class.java.name
        )
    }


    companion object {
        /**
         * Argument key shared by newInstance, which writes it, and extractExtras, which reads it.
         */
        const val PUBLIC_REQUEST_ID_EXTRA = ".public.request.id.extra"


        /**
         * Puts the id into the arguments so that extractExtras finds it when the fragment is set
         * up.
         */
        fun newInstance(publicRequestId: Int): ApprovalListFragment {
            val fragment = ApprovalListFragment()
            val args = Bundle()
            args.putInt(PUBLIC_REQUEST_ID_EXTRA, publicRequestId)
            fragment.arguments = args
            return fragment
        }
    }

}
