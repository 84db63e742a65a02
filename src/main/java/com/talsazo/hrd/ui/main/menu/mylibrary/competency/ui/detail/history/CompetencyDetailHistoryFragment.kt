/*
 * Shows a paged list of one user's evaluation history for a single competency and opens a detail
 * screen when an entry is tapped. initView reads the competency and optional profile from the
 * arguments, then bindUI attaches the adapter and watches its load state. observer pushes each
 * PagingData from the view model into the adapter and asks for page one, and onResume asks again.
 * When a refresh finishes with items, a one-shot pages-updated listener scrolls to the top and
 * reveals the list; with no items the loading view shows its content at once.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.FragmentCompetencyDetailHistoryListBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.CompetencyDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.adapter.EvaluationHistoryAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class CompetencyDetailHistoryFragment :
    BaseBindingFragment<FragmentCompetencyDetailHistoryListBinding>() {

    companion object {
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"
        private const val EXTRA_COMPETENCY = "EXTRA_COMPETENCY"

        /**
         * Leaving profile null means the history belongs to the signed-in user rather than a team
         * member.
         */
        fun newInstance(competency: UserCompetencyDetail, profile: Profile? = null) =
            CompetencyDetailHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_COMPETENCY, competency)
                    putParcelable(EXTRA_USER_PROFILE, profile)
                }
            }
    }

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val viewModel by viewModel<EvaluationHistoryViewModel>()

    /**
     * Set from the arguments in initView; the click handler dereferences it with !!, so it must be
     * present before any item is tapped.
     */
    private var competencyDetail: UserCompetencyDetail? = null
    private var profile: Profile? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCompetencyDetailHistoryListBinding.inflate(inflater, container, false)

    /**
     * Starts false and is never set true here, so every resume, the first one included, sends a
     * new page-one request.
     */
    private var isFirstResume = false

    private fun bindUI() {
        with(binding) {
            // After each finished refresh, wait for the pages update when there are items, else show content directly
            viewLifecycleOwner.lifecycleScope.launch {
                // The map and distinctUntilChanged steps pass on only changes of the refresh
                // state, and the filter keeps just NotLoading, so this runs once per finished
                // refresh; collectLatest drops older handling when a newer state arrives.
                evaluationHistoryAdapter.loadStateFlow
                    .map { it.refresh }
                    .distinctUntilChanged()
                    .filter { it is LoadState.NotLoading }
                    .collectLatest {
                        // Registered again after each refresh; the listener removes itself on its
                        // first call, so callbacks do not pile up across refreshes.
                        if (evaluationHistoryAdapter.itemCount > 0) evaluationHistoryAdapter.addOnPagesUpdatedListener(
                            onItemRefreshAction
                        )
                        else loadingView.showContent()
                    }
            }

            rvItemCompetencyDetailHistory.adapter = evaluationHistoryAdapter
        }
    }

    /**
     * Built lazily once and reused, so the click lambda and the load-state collector refer to the
     * same adapter.
     */
    internal val evaluationHistoryAdapter by lazy {
        EvaluationHistoryAdapter(dict, onDetailClicked = {
            CompetencyDetailActivity.startHistoryActivity(
                requireActivity(),
                competencyDetail!!,
                profile,
                "PAGE_TYPE_HISTORY_DETAIL",
                it.snapshotId
            )
        })
    }

    private fun onDataFragmentUpdate() {
        // With no profile, the stored userId is used and isTeamDashboard is false; a missing
        // competency or id falls back to competencyId 0.
        viewModel.input.callUserHistoryEvaluationList(
            EvaluationHistoryRequest(
                userId = profile?.id ?: pref.userId,
                competencyId = competencyDetail?.competency?.id ?: 0,
                isTeamDashboard = profile != null,
                page = 1
            )
        )
    }

    private fun removeOnItemRefreshAction() {
        evaluationHistoryAdapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        // Must run before bindUI and observer, because the request and the click handler both read
        // these two fields.
        profile = arguments?.getParcelable(EXTRA_USER_PROFILE)
        competencyDetail = arguments?.getParcelable(EXTRA_COMPETENCY)
        bindUI()
    }

    override fun observer() {
        super.observer()

        observe(viewModel.historyEvaluationList) { data ->
            lifecycleScope.launch {
                data?.let { evaluationHistoryAdapter.submitData(it) }
            }
        }

        viewModel.input.callUserHistoryEvaluationList(
            EvaluationHistoryRequest(
                userId = profile?.id ?: pref.userId,
                competencyId = competencyDetail?.competency?.id ?: 0,
                isTeamDashboard = profile != null,
                page = 1
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) isFirstResume = false
        else onDataFragmentUpdate()
    }

    /**
     * Kept as one stored lambda so the same reference can be passed to both
     * addOnPagesUpdatedListener and removeOnPagesUpdatedListener.
     */
    internal var onItemRefreshAction: () -> Unit = {

        // Remove first listener to avoid multiple callback
        removeOnItemRefreshAction()
        binding.rvItemCompetencyDetailHistory.scrollToPosition(0)
        binding.rvItemCompetencyDetailHistory.visible()
        binding.loadingView.showContent()
    }
}
