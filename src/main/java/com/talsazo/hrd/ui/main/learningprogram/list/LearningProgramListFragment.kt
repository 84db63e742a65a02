/*
 * Shows a paged list of learning programs, either as a full list with its own toolbar or, when
 * created for a new search, as keyword search results without one. Loading goes through the
 * presenter; its responses come back through setLearningProgramList, which sets up the adapter on
 * the first success and appends later pages. Paging keeps a null placeholder row at the end of
 * mResultsList while a page is in flight, and isLoadMore and indexLoading track it. A filter
 * screen result clears the list and reloads from page 1 with the new filter map.
 */
package com.talsazo.hrd.ui.main.learningprogram.list

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class LearningProgramListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), LearningProgramListView, BaseOnLoadMoreListener, LearningProgramListAdapter.ClickListener, SearchTotalViewHolder.ClickListener {

    @Inject
    lateinit var presenter: LearningProgramListPresenter
    @Inject
    lateinit var adapter: LearningProgramListAdapter
    private lateinit var mDataManager: DataManager
    /**
     * Set true once the scroll listener starts a page request and cleared in onLoadMoreSuccess, so
     * scrolling can't start a second request while one is pending.
     */
    private var isLoadMore = false
    private lateinit var layoutManager: LinearLayoutManager
    private var mFilterList: ArrayList<Filter> = ArrayList()
    private lateinit var mBaseResponseList: BaseResponseList
    private var total = 0
    private var isNewSearch = false
    var keyword = ""
    private var filterData = HashMap<String, Any>()
    private var mFilterCategoryList = ArrayList<SubCategory>()
    private var filterDataSubCategory = HashMap<String, String>()
    /**
     * Holds the loaded programs plus, during paging, one trailing null as the loading row; this
     * list is passed to the adapter.
     */
    private var mResultsList = ArrayList<LearningProgram?>()
    private var page_next = 1
    /**
     * -1 means no loading row; otherwise it is the list size just after the null was added, so the
     * row sits at indexLoading - 1.
     */
    private var indexLoading = -1

    companion object {
        /**
         * isNewSearch selects the search request in loadData and hides the toolbar in bindUI.
         */
        fun newInstance(isNewSearch: Boolean = false, keyword: String = "") = LearningProgramListFragment().apply {
            this.isNewSearch = isNewSearch
            this.keyword = keyword
        }
    }

    fun setAdapter() {
        // Reads mDataManager, which is only assigned in setViewColor, so that must have run first.
        adapter.setAdapter(context2, mDataManager, mResultsList, total, isNewSearch)
        adapter.setClickListener(this, this)
    }

    private fun setContentVisible() {
        if (mResultsList.isNotEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    override fun bindUI() {
        presenter.setViewColor()
        binding.viewNoResult.apply {
            // mDataManager is read here only after presenter.setViewColor() on the line above.
            tvNoContent.text = mDataManager.getDict("no_results_suggest")
            tvNoResults.text = String.format("\"%s\"", keyword)
            imgSearch.setImageDrawableExt(R.drawable.ic_no_result_search)
            imgSearch.setImageTintListResExt(R.color.color_bd)
        }
        if (isNewSearch) {
            binding.includeToolBar.root.visibility = View.GONE
        } else {
            presenter.setToolBar()
        }
    }

    override fun filterClick() {
        NewFilterActivity.startActivity(NewFilterActivity.TYPE_CONTENT_LIST, context2, this@LearningProgramListFragment, mFilterList, filterData as HashMap<String, Any?>)
    }

    override fun hideLoading() {
        // Only the first load uses the full-screen loading view; later pages show the placeholder
        // row instead.
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            if (isNewSearch) {
                presenter.callNewSearchLearningProgram(page_next, keyword, filterData)
            } else {
                presenter.callLearningProgramList(page_next, filterData)
            }
        } else {
            // Without a network no request is made, so any pending loading row is taken away here.
            cancelLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the filter screen; only RESULT_OK reloads.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        page_next = 1
                        mResultsList.clear()
                        // A missing or non-map extra falls back to an empty filter.
                        // isCallApiSuccess stays true, so the response goes through
                        // onLoadMoreSuccess with indexLoading at -1 and no row is removed.
                        filterData = data?.getSerializableExtra("filter_data") as? HashMap<String, Any> ?: HashMap()
                        loadData()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_right, menu)
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            // mutate keeps the color filter on this item's drawable instead of every user of the
            // same resource.
            drawable?.mutate()
            drawable?.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()),
                    PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onLearningProgramListItemClicked(mLearningProgram: LearningProgram) {
        LearningProgramDetailActivity.startActivity(context2, mLearningProgram.id)
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("learningprogram_card"))
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // a null entry stands for the loading row while the next page is fetched
        mResultsList.add(null)
        // The notification is posted to run later instead of inside the scroll callback that
        // called onLoadMore.
        binding.rvItem.post { adapter.notifyItemInserted(mResultsList.size.minus(1)) }
        // Example: with 10 items the null makes the size 11, so indexLoading is 11 and the row is
        // at index 10.
        indexLoading = mResultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // -1 covers a reload with no loading row, such as after a filter change or when
        // cancelLoadMore has already cleared it.
        if (indexLoading == -1) {
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        } else {
            // Removes the placeholder by position. New items were appended after it, so it is
            // still at indexLoading - 1.
            mResultsList.removeAt(indexLoading - 1)
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Reuses onLoadMoreSuccess to drop the loading row and reset isLoadMore after a failed or
        // skipped page, with no new data.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.filter -> {
                NewFilterActivity.startActivity(NewFilterActivity.TYPE_LASTEST_ONLY, context2, this, mFilterList, filterData as HashMap<String, Any?>, mFilterCategoryList = mFilterCategoryList)
            }
            android.R.id.home -> {
                context2.onBackPressed()
            }
        }
        // The filter and home items are handled above, but the result still comes from super.
        return super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
        // Reloads when the view is rebuilt before any response has succeeded; after one, the new
        // view gets the loaded list.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setContentVisible()
            setAdapter()
            setRecyclerView()
        }
        // A page request that was in flight when the view was destroyed is sent again for the new
        // view.
        if (isLoadMore) {
            loadData()
        }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_learningprogram"))
    }

    override fun setLearningProgramList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        // The first success builds the adapter and RecyclerView. Later ones are pages or filter
        // reloads whose items were already appended by setResultsList.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { visibleItemCount, totalItemCount ->
            if (!isLoadMore && visibleItemCount <= totalItemCount + 1 && visibleItemCount != 0 && totalItemCount != -1 && mBaseResponseList.next?.let {
                        onLoadMore(it.toInt())
                        isLoadMore = true
                    } != null) {
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        val type = object : TypeToken<ArrayList<LearningProgram>>() {}.type
        // Results are turned into a JSON string, then parsed with Gson into LearningProgram
        // objects. They are appended rather than replacing the list, so pages build up until
        // onActivityResult clears them.
        mResultsList.addAll(Gson().fromJson<ArrayList<LearningProgram>>(JSONArray(mBaseResponseList.results).toString(), type))
        // A missing count counts as 0.
        total = this.mBaseResponseList.count ?: 0
    }

    override fun setToolBar() {
        binding.includeToolBar.apply {
            setToolBarHome(toolBar, tvTitle, mDataManager.getDict("all_learning_program"), mDataManager)
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.apply {
            toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        }

    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Any loading row is cleared before the error is shown, so paging can start again.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A non-success response code is handled like an error: the loading row is cleared, then
        // an alert is shown.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

}
