/*
 * Shows a point total, an activity count and a paged point history in one vertical list, with a
 * header row stacked above the history rows through a ConcatAdapter. initView asks the shared view
 * model for points and history, then builds the list, and observer sends the model's LiveData to
 * handlers that fill the header or replace or extend the history. Reaching the list's end adds a
 * null placeholder row and requests the next page. The placeholder is removed when that page
 * arrives, and isLoading blocks further requests until then.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.custom.dialog.custom.DialogGamificationDetail
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.databinding.FragmentGamificationPointHistoryBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.adapter.PointHistoryAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.adapter.PointHistoryHeaderAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel.PointHistoryViewModel
import com.talsazo.hrd.util.livedataevent.Event

class PointHistoryFragment :
    BaseBindingFragment<FragmentGamificationPointHistoryBinding>(),
    PointHistoryAdapter.PointHistoryListener,
    BaseOnLoadMoreListener {

    /**
     * The handlers below write to these lateinit adapters, so they must not run before
     * setupRecyclerview has assigned them.
     */
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var headerAdapter: PointHistoryHeaderAdapter
    lateinit var historyAdapter: PointHistoryAdapter
    lateinit var concatAdapter: ConcatAdapter

    val pointHistoryViewModel: PointHistoryViewModel by sharedViewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Both values are kept so that either update can rebuild the header with the latest pair.
     */
    var point = 0
    var activity = 0

    /**
     * onLoadMore sets this to true and handlePointHistory sets it back to false, which allows one
     * page request at a time.
     */
    var isLoading = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGamificationPointHistoryBinding {
        return FragmentGamificationPointHistoryBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(pointHistoryViewModel)
    }

    override fun initView() {
        super.initView()
        fetchData()
        setupRecyclerview()
        binding.tvNoPointHistory.text = dict.getDict("no_point_history")
    }

    private fun fetchData() {
        pointHistoryViewModel.input.callPointAndPointHistory()
    }

    private fun setupRecyclerview() {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        headerAdapter = PointHistoryHeaderAdapter(dict)
        historyAdapter = PointHistoryAdapter(dict, this)
        concatAdapter = ConcatAdapter(headerAdapter, historyAdapter)

        binding.rvPointHistoryHeader.also { rv ->
            rv.layoutManager = layoutManager
            rv.adapter = concatAdapter
        }.setScrollListenerLoadmore(layoutManager) { total, last ->
            // Request the next page once the end of the list is reached
            if (total <= last + 1 && total != 0 && last != -1 && !isLoading) {
                // If next is null, no request is made.
                val nextPage = pointHistoryViewModel.next
                nextPage?.let {
                    onLoadMore(it.toInt())
                }
            }
        }
    }

    override fun observer() {
        super.observer()

        // setDataToHeader reads these cached values.
        observe(pointHistoryViewModel.pointResponse, this::handlePoint)
        observe(pointHistoryViewModel.totalActivity, this::handleTotalActivity)
        observe(pointHistoryViewModel.loading, this::handleLoading)
        observe(pointHistoryViewModel.pointHistoryResponse, this::handlePointHistory)
        observe(pointHistoryViewModel.clearHistory, this::handleClearHistory)
    }

    private fun handlePoint(point: Int?) {
        point?.let {
            this.point = point
            setDataToHeader()
        }
    }

    private fun handleTotalActivity(total: Int?) {
        total?.let {
            activity = total
            setDataToHeader()
        }
    }

    private fun setDataToHeader() {
        // The header always holds exactly one pair. For example, point 120 and activity 0 give the
        // pair (120, 0), and the empty-history message is shown.
        headerAdapter.collection = mutableListOf(point to activity)
        headerAdapter.notifyDataSetChanged()

        if (activity == 0) {
            binding.tvNoPointHistory.visible()
        } else {
            binding.tvNoPointHistory.gone()
        }
    }

    private fun handlePointHistory(event: Event<List<PointHistories.History>>?) {
        event?.getContentIfNotHandled()?.let { response ->
            isLoading = false

            // Page 1 replaces the whole list. Later pages first remove the trailing null
            // placeholder and then append. For example, 10 rows plus the placeholder become 10
            // rows, then 20 after 10 new rows are added.
            if (pointHistoryViewModel.page == 1) {
                historyAdapter.collection = response.toMutableList()
            } else {
                historyAdapter.collection.removeLastOrNull()
                historyAdapter.collection.addAll(response)
            }

            historyAdapter.notifyDataSetChanged()
        }
    }

    private fun handleClearHistory(event: Event<Unit>?) {
        // The let block runs for any non-null event, whether its hasBeenHandled value is true or
        // false, so every clear event empties the list.
        event?.hasBeenHandled?.let {
            historyAdapter.collection = arrayListOf()
            historyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the row's detail text in a dialog with a localized title and cancel label, attached to
     * the parent fragment manager.
     */
    override fun onClicked(detail: String) {
        DialogGamificationDetail(
            detail,
            dict.getDict("detail"),
            dict.getDict("cancel")
        ).show(parentFragmentManager, DialogGamificationDetail::class.java.name)
    }

    override fun onLoadMore(page_next: Int) {
        isLoading = true
        // The null entry is the loading placeholder at the end of the list. With 20 rows it lands
        // at index 20, and that is the position reported as inserted.
        historyAdapter.collection.add(null)
        historyAdapter.notifyItemInserted(historyAdapter.collection.size - 1)
        // This asks for the page chosen by the view model, not for page_next.
        pointHistoryViewModel.input.callPointHistoryList()
    }

    /**
     * Nothing further happens after a successful load.
     */
    override fun onLoadMoreSuccess() {}

    companion object {
        fun newInstance() = PointHistoryFragment()
    }
}
