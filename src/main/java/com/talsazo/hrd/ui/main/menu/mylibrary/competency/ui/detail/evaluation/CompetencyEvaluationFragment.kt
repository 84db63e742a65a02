/*
 * Shows one competency's evaluation as a single RecyclerView whose ConcatAdapter gains sections as
 * data arrives. observer() requests the evaluation detail. handleEvaluationDetail then fills the
 * fixed sections and, when criteria are shown, appends the criteria, total, search and history
 * sections and requests page 1 of the content history, which arrives as PagingData in
 * handleHistoryList. Search text, a filter returned by SelectBoxActivity, and a proficiency update
 * returned by other activities all re-issue the same history or detail request. These requests
 * read the shared fields profile, competencyDetail, evaluateSnapshotId, searchKey and
 * filterCompetencySelected. Those fields depend on initView having read the arguments set by
 * newInstance or newInstanceForHistoryDetail.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.hrd.databinding.FragmentCompetencyEvaluationBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.SearchStatus
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationAssessmentResultAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationContentHistoryAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationCriteriaAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationHeaderAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationProficiencyLevelAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationProgressAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationSearchAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.EvaluationTotalAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter.NoContentAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.AssessFormActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.EvaluationEditResultActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.SelectBoxActivity
import com.talsazo.hrd.util.FilterType
import app.config.ConfigStore
import dictionary.Dictionary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompetencyEvaluationFragment : BaseBindingFragment<FragmentCompetencyEvaluationBinding>() {

    /**
     * pref.userId is the user id sent with every request and launch whenever profile is null.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    /**
     * Serves both the current-evaluation and the snapshot-history streams; observer() subscribes
     * to both with the same handlers.
     */
    private val viewModel by viewModel<CompetencyEvaluationViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCompetencyEvaluationBinding.inflate(inflater, container, false)

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * Read from the arguments. Its competency id and current and target levels go into every
     * request, each falling back to 0 when missing. A result with code 999 replaces its
     * currentProficiencyLevel.
     */
    private var competencyDetail: UserCompetencyDetail? = null
    /**
     * Replaced by every RESULT_OK result. It becomes null when the returned intent lacks the
     * extra, which drops the filter without reloading the list.
     */
    private var filterCompetencySelected: CompetencyFilterSelected? = null
    /**
     * A non-null profile means the team dashboard: requests pass isTeamDashboard = true and
     * profile.id instead of pref.userId.
     */
    private var profile: Profile? = null

    /**
     * Set only after a 999 result. The next history delivery scrolls the list to the top and
     * clears it.
     */
    private var isFirstCreate = false
    /**
     * 0 unless set by newInstanceForHistoryDetail. observer() sets viewModel.isHistory to whether
     * it is non-zero.
     */
    private var evaluateSnapshotId = 0
    /**
     * True while a non-empty search term is applied, false after the search is cleared.
     */
    var searchFlag = false

    /**
     * True only for instances built by newInstanceForHistoryDetail. The lazy header and assessment
     * adapters copy it when they are created, so they must not be touched before initView sets it.
     */
    private var isHistoryDetail = false

    /**
     * Last searched text. A blank value is sent as a null search, and it decides whether the empty
     * state keeps the search bar.
     */
    var searchKey = ""

    var isLoading = false

    /**
     * Non-empty text that differs from searchKey reloads page 1 with that text, so typing "ab"
     * twice sends one request. Null or empty text clears the search and always reloads page 1
     * without it, even when no search was active.
     */
    private var searchUnit: (text: String?) -> Unit = {
        if (!it.isNullOrEmpty()) {
            if (searchKey != it) {
                searchFlag = true
                searchKey = it
                viewModel.input.getEvaluationCompetencyContentHistoryList(
                    userId = profile?.id ?: pref.userId,
                    competencyId = competencyDetail?.competency?.id ?: 0,
                    isTeamDashboard = profile != null,
                    evaluateSnapshotId = evaluateSnapshotId,
                    currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level
                        ?: 0,
                    targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level
                        ?: 0,
                    search = searchKey.ifBlank { null },
                    page = 1,
                    filter = filterCompetencySelected
                )
            }
        } else {
            searchKey = ""
            searchFlag = false
            viewModel.input.getEvaluationCompetencyContentHistoryList(
                userId = profile?.id ?: pref.userId,
                competencyId = competencyDetail?.competency?.id ?: 0,
                isTeamDashboard = profile != null,
                evaluateSnapshotId = evaluateSnapshotId,
                currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level ?: 0,
                targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level ?: 0,
                search = null,
                page = 1,
                filter = filterCompetencySelected
            )
        }
    }

    /**
     * The edit action opens EvaluationEditResultActivity through startForResult, so its result
     * reaches the shared callback below.
     */
    private val evaluationHeaderAdapter by lazy {
        EvaluationHeaderAdapter(
            dict = dict,
            isTeamDashboard = profile != null,
            isHistoryDetail = isHistoryDetail,
            onEvaluateResultEditClicked = {
                startForResult.launch(
                    EvaluationEditResultActivity.startActivityIntent(
                        activity = requireActivity(),
                        userId = profile?.id ?: pref.userId,
                        competency = competencyDetail
                    )
                )
            }
        )
    }
    private val evaluationProficiencyLevelAdapter by lazy {
        EvaluationProficiencyLevelAdapter(
            dict = dict
        )
    }
    private val evaluationProgressAdapter by lazy {
        EvaluationProgressAdapter(
            dict = dict,
            pref = pref
        )
    }
    /**
     * "View result" opens the snapshot form (with evaluateSnapshotId) on a history detail, or the
     * current form in view mode otherwise. "Evaluate" opens the current form in edit mode. Both do
     * nothing while competencyDetail is null.
     */
    private val evaluationAssessmentResultAdapter by lazy {
        EvaluationAssessmentResultAdapter(
            dict = dict,
            pref = pref,
            isTeamDashboard = profile != null,
            isHistoryDetail = isHistoryDetail,
            onViewResultClicked = {
                competencyDetail?.let {
                    if (isHistoryDetail) {
                        startForResult.launch(
                            AssessFormActivity.startHistoryActivity(
                                activity = requireActivity(),
                                profile = profile,
                                competency = it,
                                evaluateSnapshotId = evaluateSnapshotId
                            )
                        )
                    } else {
                        startForResult.launch(
                            AssessFormActivity.startActivity(
                                activity = requireActivity(),
                                profile = profile,
                                competency = it,
                                isViewResult = true
                            )
                        )
                    }
                }
            },
            onEvaluateClicked = {
                competencyDetail?.let {
                    startForResult.launch(
                        AssessFormActivity.startActivity(
                            activity = requireActivity(),
                            profile = profile,
                            competency = it,
                            isViewResult = false
                        )
                    )
                }
            }
        )
    }
    private val evaluationCriteriaAdapter by lazy {
        EvaluationCriteriaAdapter(
            dict = dict,
            pref = pref
        )
    }
    private val evaluationTotalAdapter by lazy {
        EvaluationTotalAdapter(
            dict = dict
        )
    }
    /**
     * The filter button opens SelectBoxActivity with three filter types and the current selection;
     * its RESULT_OK carries the new filter back. Text updates and the search action both go
     * through searchUnit.
     */
    private val evaluationSearchAdapter by lazy {
        EvaluationSearchAdapter(
            dict = dict,
            onFilterClicked = {
                startForResult.launch(
                    SelectBoxActivity.startActivityIntent(
                        activity = requireActivity(),
                        title = "filter",
                        confirmText = "apply",
                        isShowReset = true,
                        userId = profile?.id ?: pref.userId,
                        filterTypeList = arrayListOf(
                            FilterType.CONTENT_TYPE,
                            FilterType.PROFICIENCY_LEVEL,
                            FilterType.START_DATE_END_DATE
                        ),
                        filterCompetencySelected = filterCompetencySelected,
                        competencyEdit = competencyDetail
                    )
                )
            },
            onSearchTextUpdate = handler@{
                // Runs in lifecycleScope, so the search is dropped once the fragment's lifecycle
                // is destroyed.
                lifecycleScope.launch {
                    searchUnit(it)
                }
            },
            onSearch = handler@{
                // The search action hides the keyboard first, then calls searchUnit directly
                // rather than in a coroutine.
                hideKeyboard()
                searchUnit(it)
            }
        )
    }
    /**
     * Its load-state listener swaps the list for the no-content section and back. Every load-state
     * change also asks the view model for the total.
     */
    private val evaluationHistoryAdapter: EvaluationContentHistoryAdapter by lazy {
        EvaluationContentHistoryAdapter(
            pref = pref,
            dict = dict
        ).apply {
            this.addLoadStateListener {
                viewModel.input.getTotal(isHistoryDetail)
                // A finished refresh with no items shows the empty state. The search bar is
                // removed only when neither a search nor a filter is active, so the user can still
                // change them. For example, an empty searchKey, no filter and 0 items leave only
                // the upper sections plus the no-content item.
                if (it.source.refresh is LoadState.NotLoading && this.itemCount < 1) {
                    if (searchKey.isBlank() && !isSelectingFilter()) {
                        concatAdapter.removeAdapter(evaluationSearchAdapter)
                    }
                    concatAdapter.removeAdapter(evaluationHistoryAdapter)
                    noContentAdapter.submitList(listOf(SearchStatus(searchKey, isSelectingFilter())))
                    concatAdapter.addAdapter(noContentAdapter)
                } else if (it.source.refresh is LoadState.NotLoading && !concatAdapter.adapters.contains(
                        evaluationHistoryAdapter
                    )
                ) {
                    concatAdapter.removeAdapter(noContentAdapter)
                    concatAdapter.addAdapter(evaluationSearchAdapter)
                    concatAdapter.addAdapter(evaluationHistoryAdapter)
                }
            }
        }
    }
    /**
     * Shown in place of the history list when a refresh returns nothing; its single item carries
     * the search text and whether a filter is active.
     */
    private val noContentAdapter by lazy {
        NoContentAdapter(dict)
    }
    /**
     * Starts with the three sections that are always shown. handleEvaluationDetail and the history
     * load-state listener append or remove the others, and the order of appending is the on-screen
     * order.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            evaluationHeaderAdapter,
            evaluationProficiencyLevelAdapter,
            evaluationProgressAdapter
        )
    }

    /**
     * Shared by every activity this fragment launches, so each result is routed here by result
     * code. It is registered in a property initializer, which satisfies the rule that registration
     * happens before the fragment is created.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // Any RESULT_OK lands here, whichever activity sent it, and its filter extra
                    // (possibly absent) becomes the current filter.
                    val filterCompetencySelected =
                        result.data?.getParcelableExtra<CompetencyFilterSelected?>("filterCompetencySelected")

                    this@CompetencyEvaluationFragment.filterCompetencySelected =
                        filterCompetencySelected

                    // Only a non-null filter reloads page 1, keeping the current search text. The
                    // progress dialog is dismissed by handleHistoryList.
                    filterCompetencySelected?.let {
                        dialogProgress.showDialog()

                        viewModel.input.getEvaluationCompetencyContentHistoryList(
                            userId = profile?.id ?: pref.userId,
                            competencyId = competencyDetail?.competency?.id ?: 0,
                            isTeamDashboard = profile != null,
                            evaluateSnapshotId = evaluateSnapshotId,
                            currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level
                                ?: 0,
                            targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level
                                ?: 0,
                            search = searchKey.ifBlank { null },
                            page = 1,
                            filter = filterCompetencySelected
                        )
                    }
                }
                // The current proficiency may have changed: apply it and reload the detail
                999 -> {
                    // The dialog is dismissed by handleEvaluationDetail or handleHistoryList once
                    // the reloaded data arrives.
                    dialogProgress.showDialog()
                    result.data?.getParcelableExtra<ProficiencyDetail>("currentProficiencyUpdate")
                        ?.let {
                            competencyDetail?.currentProficiencyLevel = it
                        }
                    viewModel.input.getEvaluationCompetencyDetail(
                        profile?.id ?: pref.userId,
                        competencyId = competencyDetail?.competency?.id ?: 0,
                        profile != null,
                        evaluateSnapshotId,
                        currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level
                            ?: 0,
                        targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level
                            ?: 0,
                    )
                    // Makes the next history delivery scroll back to the top.
                    isFirstCreate = true
                }
                else -> {}
            }
        }

    /**
     * Instances from newInstance have no snapshot id or history flag, so getInt yields 0 and
     * getBoolean yields false. Setting the adapter last creates the first three lazy adapters with
     * profile and isHistoryDetail already read.
     */
    override fun initView() {
        super.initView()
        profile = arguments?.getParcelable(EXTRA_USER_PROFILE)
        competencyDetail = arguments?.getParcelable(EXTRA_COMPETENCY)
        evaluateSnapshotId = arguments?.getInt(EXTRA_SNAPSHOT_ID) ?: 0
        isHistoryDetail = arguments?.getBoolean(EXTRA_IS_HISTORY_DETAIL) ?: false

        binding.rvItemCompetencyEvaluation.adapter = concatAdapter
    }

    /**
     * Current and history streams share handlers; viewModel.isHistory is set before the first
     * detail request. The dialog shown here is dismissed in handleEvaluationDetail when no history
     * is requested, otherwise in handleHistoryList.
     */
    override fun observer() {
        super.observer()
        observe(viewModel.evaluationCurrentDetail, ::handleEvaluationDetail)
        observe(viewModel.evaluationCurrentContentList, ::handleHistoryList)
        observe(viewModel.totalCurrentContent, ::handleTotalContent)

        observe(viewModel.evaluationHistoryDetail, ::handleEvaluationDetail)
        observe(viewModel.evaluationHistoryContentList, ::handleHistoryList)
        observe(viewModel.totalHistoryContent, ::handleTotalContent)

        dialogProgress.showDialog()
        viewModel.isHistory = evaluateSnapshotId != 0
        viewModel.input.getEvaluationCompetencyDetail(
            userId = profile?.id ?: pref.userId,
            competencyId = competencyDetail?.competency?.id ?: 0,
            isTeamDashboard = profile != null,
            evaluateSnapshotId = evaluateSnapshotId,
            currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level ?: 0,
            targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level ?: 0
        )
    }

    /**
     * Each single-item section gets a one-element list, which holds null when the detail or its
     * part is missing. Search and total get the placeholder 0; handleTotalContent later replaces
     * the total. The assessment section is appended only when its form name is non-blank.
     */
    private fun handleEvaluationDetail(evaluationDetail: EvaluationDetail?) {
        evaluationHeaderAdapter.submitList(listOf(evaluationDetail?.headerDetail))
        evaluationProficiencyLevelAdapter.submitList(evaluationDetail?.proficiencyDetailList)
        evaluationProgressAdapter.submitList(listOf(evaluationDetail?.progressDetail))
        evaluationAssessmentResultAdapter.submitList(listOf(evaluationDetail?.assessmentResult))
        evaluationCriteriaAdapter.submitList(listOf(evaluationDetail?.criteria))
        evaluationSearchAdapter.submitList(listOf(0))
        evaluationTotalAdapter.submitList(listOf(0))

        if (!evaluationDetail?.assessmentResult?.assessmentFormName.isNullOrBlank()) {
            concatAdapter.addAdapter(
                evaluationAssessmentResultAdapter
            )
        }

        // Criteria, total, search and history are appended in this order. The history list is
        // requested here, on page 1, with the current search text and filter.
        if (evaluationDetail?.criteria?.isShowSectionCriteria == true) {
            concatAdapter.addAdapter(
                evaluationCriteriaAdapter
            )
            concatAdapter.addAdapter(
                evaluationTotalAdapter
            )
            concatAdapter.addAdapter(
                evaluationSearchAdapter
            )
            concatAdapter.addAdapter(
                evaluationHistoryAdapter
            )

            viewModel.input.getEvaluationCompetencyContentHistoryList(
                userId = profile?.id ?: pref.userId,
                competencyId = competencyDetail?.competency?.id ?: 0,
                isTeamDashboard = profile != null,
                evaluateSnapshotId = evaluateSnapshotId,
                currentProficiencyLevel = competencyDetail?.currentProficiencyLevel?.level ?: 0,
                targetProficiencyLevel = competencyDetail?.targetProficiencyLevel?.level ?: 0,
                search = searchKey.ifBlank { null },
                page = 1,
                filter = filterCompetencySelected
            )
        } else {
            // No history request is made on this path, so the dialog is closed here instead of in
            // handleHistoryList.
            dialogProgress.dismissDialog()
        }
    }

    /**
     * submitData is handed the lifecycle, so it returns at once and the scroll below follows this
     * PagingData, not a newer one. The dialog is dismissed first.
     */
    private fun handleHistoryList(historyList: PagingData<EvaluationContentHistoryDetail>?) {
        lifecycleScope.launch {
            dialogProgress.dismissDialog()
            historyList?.let {
                evaluationHistoryAdapter.submitData(lifecycle, it)
            }

            // The scroll waits 100 ms and is then posted to the RecyclerView's queue. This places
            // it after the submitted data and any queued layout work.
            if (isFirstCreate) {
                delay(100)
                binding.rvItemCompetencyEvaluation.post {
                    binding.rvItemCompetencyEvaluation.smoothScrollToPosition(0)
                }

                isFirstCreate = false
            }
        }
    }

    /**
     * A null total is shown as 0.
     */
    private fun handleTotalContent(total: Int?) {
        evaluationTotalAdapter.submitList(listOf(total ?: 0))
    }

    /**
     * True when any of proficiencyLevel, contentType, dateStart or dateEnd is set, and false for a
     * null filter. A filter with only dateEnd set counts as active.
     */
    private fun isSelectingFilter() =
        (filterCompetencySelected != null && filterCompetencySelected?.proficiencyLevel != null) || filterCompetencySelected?.contentType != null || filterCompetencySelected?.dateStart != null || filterCompetencySelected?.dateEnd != null

    companion object {
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"
        private const val EXTRA_COMPETENCY = "EXTRA_COMPETENCY"
        private const val EXTRA_SNAPSHOT_ID = "EXTRA_SNAPSHOT_ID"
        private const val EXTRA_IS_HISTORY_DETAIL = "EXTRA_IS_HISTORY_DETAIL"

        /**
         * Opens the current evaluation. A null profile means the signed-in user's own competency.
         */
        fun newInstance(
            competency: UserCompetencyDetail,
            profile: Profile? = null
        ) = CompetencyEvaluationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, profile)
                putParcelable(EXTRA_COMPETENCY, competency)
            }
        }

        /**
         * Opens a past evaluation snapshot. The history flag makes the header and assessment
         * adapters and getTotal use the history variant.
         */
        fun newInstanceForHistoryDetail(
            competency: UserCompetencyDetail,
            evaluateSnapshotId: Int,
            profile: Profile? = null
        ) = CompetencyEvaluationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, profile)
                putParcelable(EXTRA_COMPETENCY, competency)
                putInt(EXTRA_SNAPSHOT_ID, evaluateSnapshotId)
                putBoolean(EXTRA_IS_HISTORY_DETAIL, true)
            }
        }
    }
}
