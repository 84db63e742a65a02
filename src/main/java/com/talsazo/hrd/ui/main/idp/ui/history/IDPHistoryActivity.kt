/*
 * Shows the paged history of one plan in two tabs: change log at position 0 and progress log at
 * position 1. Each tab keeps its own IDPFilterRequest. Tab switches, results from
 * IDPFilterActivity and the clear-filter link all rebuild the shared filterData map from the
 * current tab's filter and ask the view model to fetch that tab's logs. The view model's response
 * is passed to handleLogsData, which feeds PagingData to the adapter. The adapter's load-state
 * listener drives the progress dialog and the empty layout, while setupFilter styles the filter
 * controls and empty texts depending on whether the current tab has a filter.
 */
package com.talsazo.hrd.ui.main.idp.ui.history

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setSelectedTabIndicatorColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.request.idp.IDPFilterRequest
import com.talsazo.hrd.data.model.request.idp.IDPHistoryRequest
import com.talsazo.hrd.databinding.ActivityHistoryIdpBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlanStatusFilterSelected
import com.talsazo.hrd.ui.main.idp.ui.filter.IDPFilterActivity
import com.talsazo.hrd.ui.main.idp.ui.history.adapter.IDPHistoryAdapter
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayout
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IDPHistoryActivity : BaseActivity<ActivityHistoryIdpBinding>() {

    companion object {
        private const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"
        /**
         * Extra key under which the filter screen's result is read back as an IDPFilterRequest.
         */
        const val IDP_FILTER = "IDP_FILTER"

        /**
         * Only builds the intent with the plan id; the caller must start it.
         */
        fun startActivityIntent(
            activity: Activity,
            planID: Int
        ): Intent {
            val intent = Intent(activity, IDPHistoryActivity::class.java)
            intent.putExtra(EXTRA_PLAN_ID, planID)
            return intent
        }
    }

    override fun getViewBinding(): ActivityHistoryIdpBinding {
        return ActivityHistoryIdpBinding.inflate(layoutInflater)
    }

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    private val viewModel by viewModel<IDPHistoryViewModel>()

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    private val adapter by lazy {
        IDPHistoryAdapter()
    }

    /**
     * Falls back to 0 when the intent has no extras, and getInt also yields 0 when the key is
     * absent.
     */
    private val planId by lazy {
        intent.extras?.getInt(EXTRA_PLAN_ID) ?: 0
    }

    /**
     * 0 selects the change log and any other value the progress log; only tabListener changes it.
     */
    private var tabPosition = 0
    /**
     * One map serves both tabs, so every fetch path clears it and refills it from the current
     * tab's filter before passing it in a request.
     */
    private val filterData = hashMapOf<String, Any>()
    /**
     * One-shot flag: when set, the next handleLogsData call first submits empty data, then clears
     * the flag.
     */
    private var isToTop: Boolean = false
    /**
     * Stored per tab so that switching back to a tab restores its filter; null means no filter for
     * that tab.
     */
    private var changeLogFilter: IDPFilterRequest? = null
    private var progressLogFilter: IDPFilterRequest? = null

    /**
     * RESULT_OK applies the returned filter to the current tab, while code 99 removes it; any
     * other result code is ignored.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    isToTop = true
                    filterData.clear()
                    val dataFilterSelected =
                        when {
                            // API 33 and later use the typed getParcelableExtra overload, and
                            // older versions use the untyped one.
                            Build.VERSION.SDK_INT >= 33 -> {
                                result.data?.getParcelableExtra(
                                    IDP_FILTER,
                                    IDPFilterRequest::class.java
                                )
                            }

                            else -> {
                                result.data?.getParcelableExtra<Parcelable>(IDP_FILTER)
                                    ?: IDPTeamMemberPlanStatusFilterSelected()
                            }
                        }
                    // Stores the filter for the visible tab, flattens it into filterData, then
                    // fetches with that map.
                    if (tabPosition == 0) {
                        changeLogFilter = dataFilterSelected as IDPFilterRequest?
                        setDataFilter(changeLogFilter)
                        viewModel.input.fetchIDPChangeLogs(
                            IDPHistoryRequest(
                                planId = planId,
                                filter = filterData
                            )
                        )
                    } else {
                        progressLogFilter = dataFilterSelected as IDPFilterRequest?
                        setDataFilter(progressLogFilter)
                        viewModel.input.fetchIDPProgressLogs(
                            IDPHistoryRequest(
                                planId = planId,
                                filter = filterData
                            )
                        )
                    }
                    // Restyles the filter button and empty texts now that the tab's filter has
                    // changed.
                    setupFilter()
                }

                // Result code 99 resets the filter of the current tab
                99 -> {
                    // When filterData is empty, the stored tab filter is left untouched and no
                    // fetch is made, but the styling is still refreshed below.
                    if (filterData.isNotEmpty()) {
                        isToTop = true
                        filterData.clear()
                        if (tabPosition == 0) {
                            changeLogFilter = null
                            viewModel.input.fetchIDPChangeLogs(
                                IDPHistoryRequest(
                                    planId = planId
                                )
                            )
                        } else {
                            progressLogFilter = null
                            viewModel.input.fetchIDPProgressLogs(
                                IDPHistoryRequest(
                                    planId = planId
                                )
                            )
                        }
                    }
                    setupFilter()
                }
            }
        }

    /**
     * The trailing Unit makes the with block, and so this override, return Unit.
     */
    override fun initView() = with(binding) {
        super.initView()
        initToolbar()
        setupTab()
        setupEmpty()
        tvFilter.text = dict.getDict("filter")
        // Works like result code 99, but it refetches even when filterData is already empty, and
        // it does not set isToTop.
        tvClearFilter.setOnDelayClickable {
            filterData.clear()
            if (tabPosition == 0) {
                changeLogFilter = null
                viewModel.input.fetchIDPChangeLogs(
                    IDPHistoryRequest(
                        planId = planId
                    )
                )
            } else {
                progressLogFilter = null
                viewModel.input.fetchIDPProgressLogs(
                    IDPHistoryRequest(
                        planId = planId
                    )
                )
            }
            setupFilter()
        }

        // Passes the tab index and that tab's stored filter so the filter screen can open on the
        // current selection.
        btnFilter.setOnDelayClickable {
            val filterRequest =
                if (tabPosition == 0)
                    changeLogFilter
                else
                    progressLogFilter
            startForResult.launch(
                IDPFilterActivity.startActivityIntent(
                    this@IDPHistoryActivity,
                    tabPosition,
                    filterRequest
                )
            )
        }
        setupAdapter()
        setupFilter()
        Unit
    }

    /**
     * Subscribes to results first, then issues the first unfiltered change-log fetch, which
     * matches the default tabPosition of 0.
     */
    override fun observer() {
        super.observer()
        with(viewModel) {
            observe(response) {
                handleLogsData(it)
            }
            observe(loading) {
                handleLoading(it)
            }
            viewModel.input.fetchIDPChangeLogs(
                IDPHistoryRequest(
                    planId = planId
                )
            )
        }
    }

    private fun setupAdapter() = with(binding) {
        rvHistory.adapter = adapter.apply {
            // This listener runs on every load-state change of the adapter, for both tabs.
            addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading) {
                    // The dialog is shown only while a refresh is loading; append loads do not
                    // show it.
                    dialogProgress.showDialog()
                } else {
                    dialogProgress.dismissDialog()
                }
                // The empty layout is considered only after the source refresh has finished and no
                // further pages remain, so it never shows while data is still arriving.
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached
                ) {
                    if (adapter.itemCount < 1) {
                        layoutNotFound.visibility = View.VISIBLE
                        // The clear link shows only if the current tab has a stored filter, since
                        // only then can clearing change the result.
                        tvClearFilter.visibility =
                            if ((if (tabPosition == 0) changeLogFilter != null else progressLogFilter != null)) View.VISIBLE else View.GONE
                        tvClearFilter.text = dict.getDict("clear_all_filters")
                        tvClearFilter.setTextColorExt(
                            ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500)
                        )
                    } else {
                        layoutNotFound.visibility = View.GONE
                    }
                } else {
                    layoutNotFound.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The response may be null, and then only the isToTop reset can happen.
     */
    private fun handleLogsData(item: PagingData<IDPHistoryResponse>?) = with(binding) {
        lifecycleScope.launch {
            if (isToTop) {
                // Submitting empty data first drops the previous tab's or filter's rows before the
                // new data arrives.
                adapter.submitData(PagingData.empty())
                isToTop = false
            }
            item?.let {
                adapter.submitData(lifecycle, item)
                // Waits 200 ms and posts the scroll so it runs after the new items are laid out.
                // The scroll to top happens on every non-null response, not only when isToTop is
                // set.
                delay(200)
                rvHistory.post {
                    rvHistory.scrollToPosition(0)
                }
            }
        }
    }

    private fun initToolbar() = with(binding.mainToolBar) {
        closeButton.setOnClickListener {
            finish()
        }
        title.text = dict.getDict("history")
    }

    private fun setupTab() = with(binding) {
        // Clearing first keeps a repeated call from adding the tabs twice.
        tlHistory.removeAllTabs()
        val tabData = arrayListOf<String>()
        // The order of adding sets the positions: change log is 0 and progress log is 1, which
        // match every tabPosition check.
        tabData.add(dict.getDict("change_log"))
        tabData.add(dict.getDict("progress_log"))
        tabData.forEach {
            val tab = tlHistory.newTab()
            tab.setupCustomTab(it)
            tlHistory.addTab(tab)
        }
        // All tabs start grey in setTabText, so the selected tab is recolored here by hand.
        val tab = tlHistory.getTabAt(tlHistory.selectedTabPosition)
        tab?.let {
            setTabTextColor(it, pref.globalColorPrimary)
        }
        tlHistory.setSelectedTabIndicatorColorExt(pref.globalColorPrimary)
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection does not trigger a fetch. The first fetch comes from observer instead.
        tlHistory.addOnTabSelectedListener(tabListener)
    }

    private fun setupEmpty() = with(binding) {
        tvEmpty1.text = dict.getDict("idp_no_progress_log")
        tvEmpty2.text = dict.getDict("no_progress_log_suggest")
        tvClearFilter.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
    }

    /**
     * Reads tabPosition, so callers must update it before calling this, as onTabSelected does.
     */
    private fun setupFilter() = with(binding) {
        val isShowClearFilter =
            if (tabPosition == 0)
                changeLogFilter != null
            else
                progressLogFilter != null
        // A filtered tab gets primary-colored icons, text and button, the no-results texts and the
        // second icon. An unfiltered tab gets grey styling and the default empty texts.
        if (isShowClearFilter) {
            tvEmpty1.text = dict.getDict("no_results_found")
            tvEmpty2.text = dict.getDict("no_history_log_filtered_desc")
            img1.setImageTintListExt(pref.globalColorPrimary)
            img2.setImageTintListExt(pref.globalColorPrimary)
            tvFilter.setTextColorExt(pref.globalColorPrimary)
            btnFilter.setColorStrokeGradientDrawableExt(
                2,
                ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500),
                colorBGString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50),
            )
            layoutImg2.visibility = View.VISIBLE
        } else {
            tvEmpty1.text = dict.getDict("idp_no_progress_log")
            tvEmpty2.text = dict.getDict("no_progress_log_suggest")
            layoutImg2.visibility = View.GONE
            img1.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500))
            tvFilter.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900))
            // Unlike the branch above, this branch passes color resource ids instead of hex
            // strings.
            btnFilter.setColorStrokeGradientDrawableExt(
                width = 2,
                color = R.color.grey_800,
                colorBgInt = R.color.white
            )
        }
    }

    /**
     * Adds only fields that are non-empty, so a null filter or one with all fields empty leaves
     * filterData empty. The map is not cleared here; callers clear it first. For example,
     * structure values 3 and 5 become "3,5,", and dropLast removes the final comma to give "3,5".
     */
    private fun setDataFilter(dataFilter: IDPFilterRequest?) {
        dataFilter?.let {
            if (it.dateStart.isNotEmpty())
                filterData["date_start"] = it.dateStart
            if (it.dateEnd.isNotEmpty())
                filterData["date_end"] = it.dateEnd
            it.structure?.let { structure ->
                if (structure.isNotEmpty())
                    filterData["structure"] = listToString(structure).dropLast(1)
            }
            it.change?.let { change ->
                if (change.isNotEmpty())
                    filterData["change"] = listToString(change).dropLast(1)
            }
            it.information?.let { information ->
                if (information.isNotEmpty())
                    filterData["information"] = listToString(information).dropLast(1)
            }
        }
    }

    /**
     * distinct drops equal FilterStatusDetail entries before joining, and each value is followed
     * by a comma, including the last.
     */
    private fun listToString(list: List<FilterStatusDetail>): String {
        return list.distinct().joinToString("") { "${it.value}," }
    }

    /**
     * Handles a tab change: it records the new position, sets isToTop, clears filterData and
     * rebuilds it from the selected tab's stored filter, then fetches that tab's logs.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabTextColor(tab, pref.globalColorPrimary)
            tabPosition = tab.position
            isToTop = true
            filterData.clear()
            if (tab.position == 0) {
                // setupFilter runs after tabPosition is updated, so it styles the controls for the
                // newly selected tab.
                setupFilter()
                setDataFilter(changeLogFilter)
                viewModel.input.fetchIDPChangeLogs(
                    IDPHistoryRequest(
                        planId = planId,
                        filter = filterData
                    )
                )
            } else {
                setupFilter()
                setDataFilter(progressLogFilter)
                viewModel.input.fetchIDPProgressLogs(
                    IDPHistoryRequest(
                        planId = planId,
                        filter = filterData
                    )
                )
            }
        }

        // Unselected tabs go back to the same grey shade that setTabText applies.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTextColor(
                tab,
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            )
        }

        // Reselecting a tab only recolors it and does not refetch.
        override fun onTabReselected(tab: TabLayout.Tab) {
            setTabTextColor(tab, pref.globalColorPrimary)
        }
    }

    /**
     * The custom layout must contain a TextViewCustom with id tv_title; otherwise the text and
     * color calls silently do nothing.
     */
    private fun TabLayout.Tab.setupCustomTab(tabText: String) {
        setCustomView(R.layout.layout_tab_idp_history)
        setTabText(this, tabText)
    }

    /**
     * Every tab starts grey, and the selected color is applied afterwards by setupTab or the
     * listener.
     */
    private fun setTabText(tab: TabLayout.Tab, text: String) {
        val tabTextView =
            tab.customView?.findViewById<TextViewCustom>(R.id.tv_title)
        tabTextView?.setTextColorExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.GREY),
                ColorShade.SHADE_900
            )
        )
        tabTextView?.text = text
        tabTextView?.gravity = Gravity.START
        // The font is applied to the whole label, because the full text is passed as the part to
        // style.
        tabTextView?.setPartialFont(text, R.font.poppins_medium)
    }

    /**
     * Does nothing if the tab has no custom view or no tv_title.
     */
    private fun setTabTextColor(tab: TabLayout.Tab, color: String) {
        val tabTextView = tab.customView?.findViewById<TextViewCustom>(R.id.tv_title)
        tabTextView?.setTextColorExt(color)
    }
}
