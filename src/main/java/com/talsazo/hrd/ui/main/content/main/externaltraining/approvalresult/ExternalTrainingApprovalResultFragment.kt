/*
 * Shows the approval result of an external training request in one RecyclerView, with an
 * overall-status adapter stacked above a per-step status adapter. Each value of the shared view
 * model's tabApprovalResult is pushed into both adapters. Approve, reject and cancel actions open
 * a comment dialog and forward the entered comment to the view model. The step info icon opens a
 * paged approver dialog, and approvePaging decides whether a response starts a new list or appends
 * to it.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.approvalresult

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.model.ui.learningrequest.mapToApprovalResultOverallStatus
import com.talsazo.hrd.databinding.FragmentExternalTrainingApprovalResultBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultOverAllAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultStatusItemAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogApproversCustomNew
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogCommentActionLearningRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExternalTrainingApprovalResultFragment : BaseBindingFragment<FragmentExternalTrainingApprovalResultBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentExternalTrainingApprovalResultBinding {
        return FragmentExternalTrainingApprovalResultBinding.inflate(layoutInflater)
    }

    /**
     * Latest approver page response, handed to the dialog together with the accumulated profiles.
     */
    private var approveResponse: BaseResponseList? = null
    /**
     * Replaced on every info-icon click, so responses are only delivered to the most recently
     * opened approver dialog.
     */
    private var approveDialog: DialogApproversCustomNew? = null

    /**
     * Adapter order fixes the layout: the overall status card comes first, then the step rows.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(adapterOverAll, adapterItem)
    }
    /**
     * Created lazily on first use, so the status label and the last step index come from tabApprovalResult at
     * that moment. Later updates refresh only the label, through overAllStatusLabel.
     * The last step index is 0 when there is no step list and -1 for an empty one.
     */
    private val adapterItem: ApprovalResultStatusItemAdapter by lazy {
        ApprovalResultStatusItemAdapter(
            overAllStatusLabel = viewModel.tabApprovalResult.value?.statusLabel.orEmpty(),
            pref = pref,
            dict = dict,
            lastIndexProgressStepList = viewModel.tabApprovalResult.value?.progress?.progressStepList?.lastIndex ?: 0,
            onApproveClicked = {
                DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.APPROVE) {
                    // The dialog's comment is sent with the action value 30 for approve.
                    viewModel.updateContentRequestStepAction(it, 30)
                }.show(childFragmentManager, DialogCommentActionLearningRequest::class.java.name)
            },
            onRejectClicked = {
                DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.REJECT) {
                    // The same call is used for reject, with the action value -3.
                    viewModel.updateContentRequestStepAction(it, -3)
                }.show(childFragmentManager, DialogCommentActionLearningRequest::class.java.name)
            },
            onIconInfoClicked = { step ->
                approvePaging = 1

                approveDialog = DialogApproversCustomNew(dict.getDict("approver")) { page ->
                    approvePaging = page
                    // approvePaging is set before fetching, so updateApproveList treats this
                    // response as a load-more rather than a fresh list.
                    viewModel.getContentRequestProgressStepAccount(::updateApproveList, approvePaging, step)
                }
                viewModel.getContentRequestProgressStepAccount(::updateApproveList, approvePaging, step)
            }
        )
    }

    /**
     * The cancel callback routes the comment from the USER_CANCEL dialog to cancelContentRequest.
     */
    private val adapterOverAll: ApprovalResultOverAllAdapter by lazy {
        ApprovalResultOverAllAdapter(
            pref = pref,
            dict = dict,
            isRequester = true,
            onCancelRequestClicked = {
                DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.USER_CANCEL) {
                    viewModel.cancelContentRequest(it)
                }.show(childFragmentManager, DialogCommentActionLearningRequest::class.java.name)
            },
            onLearningRequestClicked = {

            }
        )
    }

    /**
     * Approver profiles gathered across all pages loaded for the current dialog.
     */
    private val approveList = arrayListOf<Profile>()
    private var approvePaging = 1

    /**
     * Page 1 clears and refills the list, then sets and shows the dialog. Later pages append and
     * report through onLoadMoreSuccess. For example, page 1 with 10 results shows 10, and page 2
     * with 10 more passes 20. A null response or null results adds nothing.
     */
    private fun updateApproveList(response: BaseResponseList?) {
        approveResponse = response
        if (approvePaging == 1) {
            approveList.clear()
        }

        // Results arrive as raw objects; round-trip them through JSON to get profiles
        val profiles: Collection<Profile> = approveResponse?.results?.let { results ->
            Gson().fromJson<Collection<Profile>>(
                JSONArray(results).toString(),
                object : TypeToken<Collection<Profile>>() {}.type
            )
        } ?: arrayListOf()

        approveList.addAll(profiles)
        if (approvePaging == 1) {
            // Each call passes a copy, so the dialog never holds the list that later pages mutate.
            approveDialog?.setAdapter(ArrayList(approveList), approveResponse)
            approveDialog?.show(childFragmentManager, DialogApproversCustomNew::class.java.name)
        } else {
            approveDialog?.onLoadMoreSuccess(ArrayList(approveList), approveResponse)
        }
    }

    /**
     * For a null detail, the overall adapter gets a one-element list holding null, the label
     * becomes empty and the step list is null.
     */
    private fun updateItems(waitingApprovalDetail: WaitingApprovalDetail?) {
        adapterOverAll.submitList(listOf(waitingApprovalDetail?.mapToApprovalResultOverallStatus()))
        // The label is updated before submitList, so rows bound from the new list read the current
        // label.
        adapterItem.overAllStatusLabel = waitingApprovalDetail?.statusLabel.orEmpty()
        adapterItem.submitList(waitingApprovalDetail?.progress?.progressStepList)
    }

    private val viewModel: ExternalTrainingDetailViewModel by sharedViewModel()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewModels(): List<ExternalTrainingDetailViewModel> {
        return listOf(
            viewModel
        )
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    override fun observer() {
        // Each emission re-renders both adapters, scoped to the view lifecycle.
        viewModel.tabApprovalResult.observe(viewLifecycleOwner) {
            updateItems(it)
        }
    }

    companion object {
        fun newInstance(): ExternalTrainingApprovalResultFragment = ExternalTrainingApprovalResultFragment()
    }
}
