/*
 * Shows the information tab of an external training and drives its enroll button from the
 * activity-shared detail view model. Each tabInformation emission restyles the button and rebinds
 * its click. A click routes to the prerequisite screen, the enroll form, the equivalent-enroll
 * dialog or a public request lookup. Approval details open an expired-request dialog with a paged
 * approver list, and gamification challenge emissions open a modal. The flag isRequestFrom decides
 * whether a RESULT_OK from a launched activity finishes the host or reloads the detail.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.information

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.custom.dialog.custom.DialogEnroll
import com.talsazo.hrd.custom.dialog.custom.DialogWarningRequestExpired
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.databinding.FragmentExternalTrainingInformationBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultStatusItemAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogApproversCustomNew
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import androidx.activity.result.contract.ActivityResultContracts
import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import kotlinx.coroutines.launch

class ExternalTrainingInformationFragment :
    BaseBindingFragment<FragmentExternalTrainingInformationBinding>(),
    OnChallengeDetailDashboardListener {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentExternalTrainingInformationBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and the
        // one-argument inflate attaches nothing to container.
        return FragmentExternalTrainingInformationBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the injected dict and pref are resolved before the adapter is built; the fragment
     * passes itself, which implements the dashboard click callback.
     */
    private val adapter by lazy { ExternalTrainingInformationAdapter(dict, pref, this) }

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; result codes other than RESULT_OK are ignored.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // openEnrollForm and showEnrollWithEquivalent set the flag; showPrerequisiteDialog
                // does not, so an OK from the prerequisite screen reloads the detail unless a
                // pending equivalent-enroll dialog left the flag true.
                if (isRequestFrom) {
                    isRequestFrom = false
                    requireActivity().finish()
                } else {
                    lifecycleScope.launch {
                        // emit is a suspend call, hence the coroutine; the indicator is raised
                        // before the reload starts.
                        viewModel.loadingIndicator.emit(true)
                        viewModel.getExternalTrainingDetail()
                    }
                }
            }
        }

    /**
     * Only the shared detail view model is returned; gamificationViewModel is left out of this
     * list.
     */
    override fun getViewModels() = listOf(viewModel)

    companion object {
        fun newInstance() = ExternalTrainingInformationFragment()
    }

    /**
     * Last tabInformation value, stored after updateButton runs; read only by the challenge
     * modal's see-detail callback, which falls back to "" and 0 when it is null.
     */
    private var externalResponse: ExternalTrainingInformationResponse? = null

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Reset to false only inside the launcher callback after a RESULT_OK.
     */
    private var isRequestFrom = false

    override fun observer() {
        viewModel.tabInformation.observe(viewLifecycleOwner) { response ->
            updateButton(response)
            // A transaction status of 3 opens the enroll form on arrival without a click, the same
            // case the click handler checks second.
            if (response?.transaction?.status == 3) {
                openEnrollForm(response)
            }
            externalResponse = response
        }

        observeEvent(viewModel.enrollForm, ::handleEnrollForm)

        // handleRequestExpiredDialog ignores null values, so the dialog appears only for a
        // non-null detail.
        observe(viewModel.approvalDetail, ::handleRequestExpiredDialog)
        observe(viewModel.externalTrainingDetailResult) {
            val response = it?.first
            val data = it?.second
            // A null first element skips the update; a null second element is still submitted, and
            // the list always holds exactly one pair.
            if (response != null) {
                adapter.submitList(listOf(response to data))
            }
        }

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start, and each emitted value builds and shows a new modal.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList
                    .collect {
                        val dialog =
                            ChallengeModalDialog(
                                ChallengeDetailDialogStyle.Achieve,
                                dict.getDict("challenge_complete_msg"),
                                dict.getDict("challenge_complete_desc"),
                                dict.getDict("see_detail"),
                                dict.getDict("yeah_got_it"),
                                it,
                                object : OnChallengeClickListener {
                                    // Left empty, so this button only dismisses whatever the
                                    // dialog itself does.
                                    override fun onGotItClicked() {
                                    }

                                    override fun onSeeDetail() {
                                        ChallengeDetailActivity.navigate(
                                            requireActivity(),
                                            externalResponse?.contentType?.external_code ?: "",
                                            externalResponse?.id ?: 0,
                                        )
                                    }

                                },
                            )

                        // Shown on parentFragmentManager, while the other dialogs in this class
                        // use childFragmentManager.
                        dialog.show(
                            parentFragmentManager,
                            ChallengeModalDialog::class.java.simpleName,
                        )
                    }
            }
        }
    }

    /**
     * sharedViewModel scopes the instance to the host activity, so sibling fragments see the same
     * state; gamificationViewModel is scoped to this fragment alone.
     */
    internal val viewModel by sharedViewModel<ExternalTrainingDetailViewModel>()
    internal val gamificationViewModel by
        viewModel<GamificationViewModel>()

    /**
     * A null pair becomes ids 0 and 0; no launcher is passed, so no result returns here before the
     * activity finishes.
     */
    private fun handleEnrollForm(data: Pair<Int, Int>?) {
        EnrollFormActivity.startActivity(
            requireActivity(),
            data?.first ?: 0,
            data?.second ?: 0,
            0,
            "external_training.externaltraining",
        )
        requireActivity().finish()
    }

    internal fun handleRequestExpiredDialog(waitingApprovalDetail: WaitingApprovalDetail?) {
        if (waitingApprovalDetail != null) {
            // Each call creates a new adapter, which reads statusLabel and progressSize
            // from the approval detail at that moment.
            approvalResultStatusItemAdapter = createApprovalResultStatusItemAdapter()
            // The list is read from the argument, while the adapter's label and size were read
            // from the view model's current value.
            approvalResultStatusItemAdapter.submitList(waitingApprovalDetail.progress?.progressStepList)
            showRequestExpiredDialog()
        }
    }

    /**
     * Opens the enrollment form for an external training and finishes the current activity.
     *
     * Sets [isRequestFrom] to `true` to mark where the request came from.
     *
     * @param response The response containing the external training information.
     */
    private fun openEnrollForm(
        response: ExternalTrainingInformationResponse
    ) {
        isRequestFrom = true
        // Missing ids default to 0; the third argument is always 0.
        EnrollFormActivity.startActivity(
            requireActivity(),
            launcher,
            response.id ?: 0,
            response.transaction?.form?.id ?: 0,
            0,
            "external_training.externaltraining",
        )
        requireActivity().finish()
    }

    /**
     * The flag is set when the dialog opens, not on confirmation, and stays true until the next
     * RESULT_OK.
     */
    private fun showEnrollWithEquivalent() {
        isRequestFrom = true
        val data = viewModel.tabInformation.value
        val dialog =
            DialogEnroll(data?.name ?: "", dict.getDict("external_training"), viewModel.equivalent) {
                viewModel.enrollExternalTraining()
            }
        dialog.show(childFragmentManager, DialogEnroll::class.java.name)
    }

    /**
     * A null id is passed on as -1.
     */
    private fun showPrerequisiteDialog(id: Int?) {
        PrerequisiteActivity.startActivity(
            requireActivity(),
            launcher,
            id ?: -1,
            "external_training.externaltraining",
        )
    }

    /**
     * Approver paging state shared between the info-icon click, the dialog's load-more callback
     * and updateApproveList.
     */
    private var approveDialog: DialogApproversCustomNew? = null
    private var approvePaging = 1
    private var approveResponse: BaseResponseList? = null
    private val approveList = arrayListOf<Profile>()

    /**
     * Page 1 clears the list and shows the dialog; later pages append and report load-more.
     * Example: page 1 with 10 profiles shows 10, page 2 with 10 passes all 20.
     */
    private fun updateApproveList(response: BaseResponseList?) {
        approveResponse = response
        if (approvePaging == 1) {
            approveList.clear()
        }
        // Results are serialized through JSONArray and parsed by Gson into Profile objects; null
        // results add nothing.
        approveList.addAll(
            approveResponse?.results?.let { results ->
                Gson().fromJson<Collection<Profile>>(
                    JSONArray(results).toString(),
                    object : TypeToken<Collection<Profile>>() {}.type,
                )
            } ?: arrayListOf()
        )
        if (approvePaging == 1) {
            // A copy is passed so later clears or appends do not touch the list the dialog holds.
            approveDialog?.setAdapter(ArrayList(approveList), approveResponse)
            approveDialog?.show(childFragmentManager, DialogApproversCustomNew::class.java.name)
        } else {
            approveDialog?.onLoadMoreSuccess(ArrayList(approveList), approveResponse)
        }
    }

    /**
     * Assigned in handleRequestExpiredDialog before showRequestExpiredDialog reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var approvalResultStatusItemAdapter: ApprovalResultStatusItemAdapter

    private fun createApprovalResultStatusItemAdapter() = run {
        val data = viewModel.approvalDetail.value
        // lastIndex is -1 for an empty step list and falls back to 0 only when the list is null;
        // three steps give 2.
        ApprovalResultStatusItemAdapter(
            overAllStatusLabel = data?.statusLabel ?: "",
            pref = pref,
            dict = dict,
            lastIndexProgressStepList = data?.progress?.progressStepList?.lastIndex ?: 0,
            onApproveClicked = {},
            onRejectClicked = {},
            onIconInfoClicked = { progressId ->
                approvePaging = 1
                approveDialog =
                    DialogApproversCustomNew(dict.getDict("approver")) {
                        // The dialog reports the page to load, and progressId is the step captured
                        // from the info-icon click.
                        approvePaging = it
                        viewModel.getContentRequestProgressStepAccount(
                            action = {
                                updateApproveList(it)
                            },
                            page = approvePaging,
                            progressStepId = progressId,
                        )
                    }
                viewModel.getContentRequestProgressStepAccount(
                    action = {
                        updateApproveList(it)
                    },
                    page = approvePaging,
                    progressStepId = progressId,
                )
            },
        )
    }

    private fun showRequestExpiredDialog() {
        // The dialog receives the adapter built in handleRequestExpiredDialog for the current
        // approval detail.
        val dialog = DialogWarningRequestExpired(approvalResultStatusItemAdapter)
        dialog.show(childFragmentManager, DialogWarningRequestExpired::class.java.name)
    }

    private fun updateButton(response: ExternalTrainingInformationResponse?) {
        // These same two conditions send a click to the prerequisite screen, so the lock icon
        // matches that route.
        val isLocked = response?.enrollCondition?.case == 9 || response?.enrollCondition?.isDependency == true
        binding.ivEnrollLock.isVisible = isLocked

        // The label key comes from the enroll condition's code, defaulting to "enroll"; the text
        // is lowercased and then its first character uppercased, so "ENROLL NOW" becomes "Enroll
        // now".
        binding.tvEnroll.text =
            dict.getDict(response?.enrollCondition?.code ?: "enroll")
                .lowercase()
                .replaceFirstChar { char ->
                char.uppercase()
                }
        binding.tvEnrollSchedule.isVisible =
            response?.contentPeriodEnroll?.typeExpire == 1 &&
                    response.enrollCondition?.case != 2
        // A null response or a missing isShowButton hides the whole button area.
        binding.clEnrollView.isVisible =
            response?.enrollCondition?.isShowButton == true

        binding.clEnroll.setBackgroundTintListExt(
            response?.enrollCondition?.color ?: pref.globalColorPrimary,
        )

        // The listener is replaced on every emission and captures this response, so clicks act on
        // the latest data.
        binding.clEnroll.setOnClickWithDebounce {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("externaltraining_enroll_btn"))
            // Order decides the route: a dependency wins over status 3 and over the case code, so
            // isDependency true with case 10 opens prerequisites, not the enroll dialog; unlisted
            // cases do nothing.
            when {
                response?.enrollCondition?.isDependency == true -> {
                    showPrerequisiteDialog(response.id)
                }

                response?.transaction?.status == 3 -> {
                    openEnrollForm(response)
                }

                else -> {
                    when(response?.enrollCondition?.case) {
                        3,4,6,19,20 -> {
                            // Nothing happens when contentRequestId is null.
                            response.enrollCondition.contentRequestId?.let { viewModel.getPublicRequestDetail(it) }
                        }

                        9 -> {
                            showPrerequisiteDialog(response.id)
                        }

                        10, 12, 24 -> {
                            showEnrollWithEquivalent()
                        }
                    }
                }
            }
        }

        binding.tvEnrollSchedule.isVisible =
            response?.contentPeriodEnroll?.typeExpire == 1 &&
                    response.enrollCondition?.case != 2

        // Schedule text is written only when both dates format to non-empty strings, and then the
        // view is forced visible even if typeExpire is not 1.
        val isoDateStart = DateTimeUtils.isoDateTimeFormat(response?.contentPeriodEnroll?.datetimeStart)
        val isoDateEnd = DateTimeUtils.isoDateTimeFormat(response?.contentPeriodEnroll?.datetimeEnd)

        if (isoDateStart.isNotEmpty() && isoDateEnd.isNotEmpty()) {
            binding.tvEnrollSchedule.text =
                dict.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(isoDateStart, isoDateEnd)
            DateTimeUtils.setDateCard(isoDateStart, isoDateEnd)
            binding.tvEnrollSchedule.visibility = View.VISIBLE
        }

        // Runs on every tabInformation emission while gamification is enabled in config, with ""
        // and 0 when the type or id is missing.
        if (pref.getGamificationIsEnable) {
            gamificationViewModel.input.fetchChallengeSummary(
                response?.contentType?.external_code ?: "",
                response?.id ?: 0
            )
        }
    }

    /**
     * isEnrolled is not used; the item's content type and id alone choose the challenge detail
     * screen.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        ChallengeDetailActivity.navigate(
            requireActivity(),
            contentTypeCode,
            contentId,
        )
    }
}
