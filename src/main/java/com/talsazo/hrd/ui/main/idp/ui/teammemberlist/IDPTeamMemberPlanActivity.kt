/*
 * Shows a paged, searchable and filterable list of team members' plans, and opens a member's plan
 * journey when a row is tapped. Every reload goes through
 * viewModel.input.callTeamMemberPlanListList with page 1, the current searchKey and
 * selectedFilter, and the view model's PagingData and total feed back through observer(). The
 * adapter's refresh load state decides between the list and the empty view. setNoMember picks the
 * empty message from the shared filter and search state, giving the filter case priority over the
 * search case.
 */
package com.talsazo.hrd.ui.main.idp.ui.teammemberlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityIdpTeamListBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanRequest
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanStatusFilterSelected
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.IDPPlanListJourneyActivity
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.filter.FilterPlanStatusActivity
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import androidx.activity.result.contract.ActivityResultContracts
import dictionary.Dictionary
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IDPTeamMemberPlanActivity : BaseActivity<ActivityIdpTeamListBinding>() {
    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val viewModel: IDPTeamMemberPlanViewModel by viewModel()

    /**
     * Last keyword actually searched, already trimmed; empty means no search, and it is sent as
     * null because requests use ifBlank.
     */
    private var searchKey: String = ""

    /**
     * Plan and progress status chosen on the filter screen; it is replaced on each OK result and
     * passed back to that screen so it opens with the current choice.
     */
    private var selectedFilter: IDPTeamMemberPlanStatusFilterSelected = IDPTeamMemberPlanStatusFilterSelected()

    /**
     * True only while a non-empty keyword is applied; setNoMember uses it to choose the "no search
     * result" message over the bare empty view.
     */
    private var searchFlag: Boolean = false

    /**
     * Lazy, so the adapter is only built on first use in bindUI, after injection is available; a
     * row tap passes the item's id, possibly null, to the journey screen.
     */
    private val adapter by lazy {
        IDPTeamMemberPlanAdapter(pref, dict) {
            IDPPlanListJourneyActivity.startActivity(this@IDPTeamMemberPlanActivity, it?.id)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the result API needs.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing intent or extra falls back to an empty filter, so a filter screen that
                // returns OK without data clears the filter.
                selectedFilter = result.data?.getParcelableExtra<IDPTeamMemberPlanStatusFilterSelected>(
                    "IDPTeamMemberPlanStatusFilterSelected",
                ) ?: IDPTeamMemberPlanStatusFilterSelected()

                binding.loadingView.showLoading()
                // Always reloads from page 1, keeping the current search, because the old pages no
                // longer match the new filter.
                viewModel.input.callTeamMemberPlanListList(
                    IDPTeamMemberPlanRequest(
                        page = 1,
                        searchKey = searchKey.ifBlank { null },
                        filter = selectedFilter,
                    ),
                )

                // Swaps the action bar icon to the filled or outline version to match the new
                // filter.
                setFilterIcon()
            }
        }

    override fun getViewBinding(): ActivityIdpTeamListBinding = ActivityIdpTeamListBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel> = listOf(viewModel)

    override fun initView() {
        super.initView()

        bindUI()
        setupSearch()
    }

    /**
     * Both LiveData-style streams are tied to the activity through the observe extension; the list
     * goes to the adapter and the count goes to the header text.
     */
    override fun observer() {
        super.observer()

        with(viewModel) {
            observe(teamMemberPlanList, ::handleTeamMemberPlanList)
            observe(totalContent, ::handleTotal)
        }
    }

    /**
     * Binds the action bar with the outline filter icon, because no filter is set yet, and wires
     * the load-state watcher that switches between the list and the empty state.
     */
    private fun bindUI() {
        binding.actionBarView.bind(
            activity = this@IDPTeamMemberPlanActivity,
            iconRight = {
                setOnClickWithDebounce {
                    startForResult.launch(
                        FilterPlanStatusActivity.startActivityIntent(
                            this@IDPTeamMemberPlanActivity,
                            selectedFilter,
                        ),
                    )
                }
                setImageResource(R.drawable.ic_baseline_filter_outline)
                visible()
            },
            title = dict.getDict("idp_team_plan"),
            pref = pref,
        )

        binding.etSearch.hint = dict.getDict("search_my_team_idp")

        // Once a refresh has finished loading, show either the list or the empty state
        lifecycleScope.launch {
            // Only the refresh state is watched, and distinctUntilChanged drops repeats, so this
            // runs once per finished refresh and not on each appended page.
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .filter { it is LoadState.NotLoading }
                .collectLatest {
                    // itemCount is read after the refresh finished, so zero means the whole result
                    // set is empty for the current search and filter.
                    when (adapter.itemCount > 0) {
                        true -> {
                            binding.tvTotal.visibility = View.VISIBLE
                            // Registers the one-shot listener again on each non-empty refresh; it
                            // removes itself after the next page update, so the listener does not
                            // pile up.
                            adapter.addOnPagesUpdatedListener(onItemRefreshAction)
                        }

                        false -> {
                            // With no items the loading view must be dismissed here, because the
                            // one-shot listener is never added in this branch.
                            setNoMember()
                            binding.loadingView.showContent()
                        }
                    }
                }
        }

        binding.rvItemHistory.adapter = adapter
    }

    /**
     * submitData suspends until the next submission, so it runs in lifecycleScope; a null value is
     * ignored, and the empty layout is hidden ahead of the new data.
     */
    private fun handleTeamMemberPlanList(data: PagingData<IDPTeamMemberPlan>?) {
        lifecycleScope.launch {
            data?.let {
                binding.layoutNoContent.gone()
                adapter.submitData(it)
            }
        }
    }

    /**
     * Builds the header text as the "total" word, a space, then the users text chosen by
     * MessageFormatHelper for the count; a null count is shown as 0.
     */
    private fun handleTotal(total: Int?) {
        binding.tvTotal.text = String.format(
            "%s %s",
            dict.getDict("total"),
            MessageFormatHelper.messageChoice(dict.getDict("users"), total ?: 0),
        )
    }

    // Runs once after the first page update: scrolls to the top and shows the list
    private var onItemRefreshAction: () -> Unit = {
        binding.run {
            // Removes itself first, so later page updates such as appended pages do not scroll the
            // list back to the top.
            removeOnItemRefreshAction()

            // The list is reused across searches and filters, so without this it could keep the
            // scroll position of the old result.
            rvItemHistory.scrollToPosition(0)

            rvItemHistory.visible()
            layoutNoContent.gone()

            loadingView.showContent()
        }
    }

    private fun isFilterNotEmpty(): Boolean {
        // A status counts as chosen when its value is above -1; the filter is active if either the
        // plan status or the progress status is chosen.
        return (selectedFilter.planStatus.value as Int) > -1 || (selectedFilter.progressStatus.value as Int) > -1
    }

    private fun removeOnItemRefreshAction() {
        adapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    /**
     * Rebinds the whole action bar because only bind can set the icon; both branches keep the same
     * click handler and differ only in the filled versus outline drawable.
     */
    private fun setFilterIcon() {
        when (isFilterNotEmpty()) {
            true -> {
                binding.actionBarView.bind(
                    activity = this@IDPTeamMemberPlanActivity,
                    iconRight = {
                        setOnClickWithDebounce {
                            startForResult.launch(
                                FilterPlanStatusActivity.startActivityIntent(
                                    this@IDPTeamMemberPlanActivity,
                                    selectedFilter,
                                ),
                            )
                        }
                        setImageResource(R.drawable.ic_baseline_filter_fill)
                        visible()
                    },
                    title = dict.getDict("idp_team_plan"),
                    pref = pref,
                )
            }

            else -> {
                binding.actionBarView.bind(
                    activity = this@IDPTeamMemberPlanActivity,
                    iconRight = {
                        setOnClickWithDebounce {
                            startForResult.launch(
                                FilterPlanStatusActivity.startActivityIntent(
                                    this@IDPTeamMemberPlanActivity,
                                    selectedFilter,
                                ),
                            )
                        }
                        setImageResource(R.drawable.ic_baseline_filter_outline)
                        visible()
                    },
                    title = dict.getDict("idp_team_plan"),
                    pref = pref,
                )
            }
        }
    }

    /**
     * Called only when a finished refresh has zero items; hides the count and the list and fills
     * the empty view for one of three cases.
     */
    private fun setNoMember() {
        binding.apply {
            tvTotal.visibility = View.GONE
            layoutNoContent.visibility = View.VISIBLE
            rvItemHistory.visibility = View.GONE

            // Filter is checked before search, so with both active the user sees the clear-filters
            // option and not the search message.
            when (isFilterNotEmpty()) {
                true -> {
                    // The search box stays visible so the user can still change the keyword while
                    // a filter hides all results.
                    layoutEtSearch.visibility = View.VISIBLE

                    icIconNoResult.setImageResource(R.drawable.ic_baseline_filter_off)
                    tvNoContent.text = dict.getDict("no_results_found")
                    tvDecs.text = dict.getDict("no_plan_filter_desc")

                    tvClearFilter.apply {
                        text = dict.getDict("clear_all_filters")
                        setTextColorExt(
                            ColorsUtils.getColorConfigHexString(
                                pref.getGlobalColorPrimary(),
                                ColorShade.SHADE_500,
                            ),
                        )
                    }
                    tvClearFilter.visibility = View.VISIBLE

                    tvClearFilter.setOnClickListener {
                        // Resets both statuses to fresh FilterStatusDetail objects, then reloads
                        // page 1 with the same keyword and puts back the outline icon.
                        selectedFilter.planStatus = FilterStatusDetail()
                        selectedFilter.progressStatus = FilterStatusDetail()

                        binding.loadingView.showLoading()
                        viewModel.input.callTeamMemberPlanListList(
                            IDPTeamMemberPlanRequest(
                                page = 1,
                                searchKey = searchKey.ifBlank { null },
                                filter = selectedFilter,
                            ),
                        )

                        setFilterIcon()
                    }
                }

                else -> {
                    // Without a filter, searchFlag tells a search with no match apart from a team
                    // with no plans at all.
                    when (searchFlag) {
                        true -> {
                            layoutEtSearch.visibility = View.VISIBLE

                            icIconNoResult.setImageResource(R.drawable.ic_baseline_contact_search)

                            // The dictionary entry is used as a format pattern with the keyword
                            // inserted, so a search for "ann" shows that word in the message.
                            tvNoContent.text = String.format(
                                dict.getDict("chat_search_not_result_xx"),
                                searchKey,
                            )

                            tvDecs.text = dict.getDict("no_result_suggest")

                            tvClearFilter.visibility = View.GONE
                        }

                        else -> {
                            // Neither filter nor search is active, so the search box is hidden and
                            // the texts are blanked rather than showing a "no results" message.
                            layoutEtSearch.visibility = View.GONE

                            icIconNoResult.setImageDrawable(null)
                            tvNoContent.text = ""
                            tvDecs.text = ""
                            tvClearFilter.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * search is shared by the debounced typing stream and the keyboard search action, so both
     * paths follow the same rules.
     */
    private fun setupSearch() {
        fun search(keyword: String) {
            when (keyword.isNotEmpty()) {
                true -> {
                    // A keyword equal to the applied one is ignored, so the debounced stream and a
                    // keyboard search on the same text do not send two requests; for example "ann
                    // " and "ann" both trim to "ann".
                    when (searchKey != keyword) {
                        true -> {
                            searchFlag = true
                            searchKey = keyword

                            binding.loadingView.showLoading()
                            viewModel.input.callTeamMemberPlanListList(
                                IDPTeamMemberPlanRequest(
                                    page = 1,
                                    searchKey = searchKey.ifBlank { null },
                                    filter = selectedFilter,
                                ),
                            )
                        }

                        else -> {}
                    }
                }

                else -> {
                    // An empty keyword always clears the search state and reloads without a search
                    // key, keeping the current filter.
                    searchKey = ""
                    searchFlag = false

                    binding.loadingView.showLoading()
                    viewModel.input.callTeamMemberPlanListList(
                        IDPTeamMemberPlanRequest(
                            page = 1,
                            filter = selectedFilter,
                        ),
                    )
                }
            }
        }

        // Shows a clear icon in the search field; clearing the text emits an empty keyword, which
        // drops the search after the debounce.
        binding.layoutEtSearch.apply {
            setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
            setEndIconDrawable(R.drawable.ic_ui_icon_close_circle_18)
        }

        // Sends the trimmed text only after 1000 ms without a new change, so typing "anna" quickly
        // gives one request and not four.
        binding.etSearch.textChanges()
            .debounce(1000)
            .onEach { search(it.toString().trim()) }
            .launchIn(lifecycleScope)

        // The keyboard search action skips the debounce and searches at once; the keyboard is
        // hidden first.
        binding.layoutEtSearch.editText?.setOnEditorActionListener { view, i, _ ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()

                    search(view.text.toString().trim())

                    // Returning true consumes the action; any other action returns false and is
                    // left to the default handling.
                    true
                }

                else -> false
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; the filter starts empty and the
         * search starts blank.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    IDPTeamMemberPlanActivity::class.java,
                ),
            )
        }
    }
}
