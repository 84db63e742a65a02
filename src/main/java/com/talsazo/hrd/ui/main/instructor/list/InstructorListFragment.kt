/*
 * Shows a paged two-column grid of instructors in one of three modes: a keyword search, the
 * explore list, or one content provider's list, chosen from the arguments read in onCreate.
 * loadData asks the presenter for page page_next, and the presenter answers through
 * setInstructorList. That method appends typed results to mResultsList, builds the adapter and
 * RecyclerView on the first success, and otherwise finishes a load-more. Scrolling near the end
 * calls onLoadMore, which appends a null placeholder row and records its position in indexLoading
 * so that onLoadMoreSuccess or cancelLoadMore can remove it later. When the filter screen returns
 * with request code 1, the list is cleared and reloaded from page 1 using the new filter data.
 */
package com.talsazo.hrd.ui.main.instructor.list

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * Acts as the presenter's view and as the click and load-more listener for the adapter, the
 * total-count row and the scroll helper.
 */
class InstructorListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(),
    InstructorListView,
    InstructorListAdapter.ClickListener, BaseOnLoadMoreListener,
    SearchTotalViewHolder.ClickListener {

    @Inject
    lateinit var presenter: InstructorListPresenter

    private lateinit var mDataManager: DataManager
    private var providerId = 0
    /**
     * "provider.provider" or "explore.explore" selects the presenter call in loadData and the
     * home-button action; any other value outside search mode makes loadData request nothing.
     */
    private var type = ""
    /**
     * Count from the latest response, 0 when absent; the adapter only receives it when setAdapter
     * runs.
     */
    private var total = 0
    private var isNewSearch = false
    private val mFilterList = ArrayList<Filter>()
    /**
     * Replaced as a whole by the filter screen's result and sent with explore and search requests.
     */
    private var filterData = HashMap<String, Any?>()
    private val filterDataSubCategory = HashMap<String, String>()
    private val mFilterCategoryList = ArrayList<SubCategory>() // for filter activity
    @Inject
    lateinit var adapter: InstructorListAdapter
    private var keyword: String = ""
    private val mResultsList = ArrayList<Instructor?>()
    /**
     * Page requested by the next loadData; it starts at 1, takes the response's next value in
     * onLoadMore and is reset to 1 after filtering.
     */
    private var page_next = 1
    /**
     * Lets the scroll listener start only one extra-page request at a time; onLoadMoreSuccess
     * clears it.
     */
    private var isLoadMore = false
    /**
     * -1 means no placeholder row; otherwise it holds the list size just after the null was
     * appended, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading: Int = -1
    private var isShowTotal = false
    /**
     * Latest response; the scroll listener reads next from it, and setInstructorList sets it
     * before setRecyclerView first runs.
     */
    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var layoutManager: GridLayoutManager


    companion object {
        /**
         * List mode for a provider or the explore screen; isNewSearch stays false and keyword
         * stays empty.
         */
        fun newInstance(providerId: Int, type: String, isShowTotal: Boolean = false): InstructorListFragment {
            val fragment = InstructorListFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_TYPE, type)
            bundle.putInt(ARGS_PROVIDER_ID, providerId)
            fragment.arguments = bundle
            // isShowTotal is set on a field, not in arguments. getArgs reads back type and
            // providerId, and also search mode and keyword when they are present.
            fragment.isShowTotal = isShowTotal
            return fragment
        }

        /**
         * Search mode always shows the total row; values go both into arguments and directly into
         * fields.
         */
        fun newInstance(isNewSearch: Boolean = false, keyword: String = ""): InstructorListFragment {
            val fragment = InstructorListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARGS_IS_NEW_SEARCH, isNewSearch)
            bundle.putString(ARGS_KEYWORD, keyword)
            fragment.arguments = bundle
            fragment.isNewSearch = isNewSearch
            fragment.keyword = keyword
            fragment.isShowTotal = true
            return fragment
        }

        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_PROVIDER_ID = "ARGS_PROVIDER_ID"
        const val ARGS_IS_NEW_SEARCH = "ARGS_IS_NEW_SEARCH"
        const val ARGS_KEYWORD = "ARGS_KEYWORD"
    }

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding =
        ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)

    /**
     * mDataManager is lateinit and is read by bindUI, the menu and loadData; bindUI calls
     * presenter.setViewColor before it reads it.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before getArgs and any use of presenter or adapter.
        fragmentComponent().inject(this)
        getArgs()
    }

    fun setAdapter() {
        adapter.setAdapter(context2, mResultsList, total, isShowTotal, isNewSearch)
        adapter.setClickListener(this, this)
    }

    override fun bindUI() {
        with(binding) {
            presenter.setViewColor()
            viewNoResult.tvNoContent.text = mDataManager.getDict("no_results_suggest")
            // An empty keyword hides the quoted line; a keyword such as java shows as "java".
            if (keyword.isEmpty()) {
                viewNoResult.tvNoResults.visibility = View.GONE
            } else {
                viewNoResult.tvNoResults.text = String.format("\"%s\"", keyword)
                viewNoResult.tvNoResults.visibility = View.VISIBLE
            }
            viewNoResult.imgSearch.setImageDrawableExt(R.drawable.ic_search_large)
            viewNoResult.imgSearch.setImageTintListResExt(R.color.colorGray)

            // Search mode has no toolbar at all, so setToolBar is never asked for.
            if (isNewSearch) {
                includeToolBar.root.visibility = View.GONE
            } else {
                presenter.setToolBar()
            }
        }
    }


    fun getArgs() {
        arguments?.let {
            type = it.getString(ARGS_TYPE) ?: ""
            providerId = it.getInt(ARGS_PROVIDER_ID)
            // Defaults are the current field values, so values set by newInstance survive when a
            // key is missing.
            isNewSearch = it.getBoolean(ARGS_IS_NEW_SEARCH, isNewSearch)
            keyword = it.getString(ARGS_KEYWORD) ?: keyword
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Provider mode finishes the host activity, explore mode goes back, and other types do
            // nothing here.
            android.R.id.home -> when (type) {
                "provider.provider" -> {
                    context2.finish()
                }
                "explore.explore" -> {
                    context2.onBackPressed()
                }
            }
            R.id.filter -> {
                // This menu path passes the category list; filterClick opens the content-list type
                // without it. onActivityResult handles request code 1.
                NewFilterActivity.startActivity(NewFilterActivity.TYPE_LASTEST_ONLY,
                    context2,
                    this,
                    mFilterList,
                    filterData,
                    mFilterCategoryList = mFilterCategoryList)
            }
        }
        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun filterClick() {
        NewFilterActivity.startActivity(NewFilterActivity.TYPE_CONTENT_LIST, context2, this, mFilterList, filterData)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter_explore, menu)
        val size: Int = menu.size()
        for (i in 0 until size) {
            val drawable: Drawable? = menu.getItem(i).icon
            // Mutating first keeps the tint from spreading to other users of the same drawable
            // resource.
            drawable?.mutate()
            drawable?.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_instructor"))
        bindUI()
        // When the view is recreated after a successful load, the kept mResultsList is shown again
        // instead of being refetched.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setAdapter()
            setRecyclerView()
        }
        // A load-more still marked in progress is requested again for page_next.
        if (isLoadMore) {
            loadData()
        }
    }


    override fun setInstructorList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        // The first success builds the list; later ones remove the placeholder through
        // onLoadMoreSuccess.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
        // Visibility follows only this response's page, not the whole accumulated list.
        if (mBaseResponseList.results.isNullOrEmpty()) {
            binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            binding.layoutNoContent.visibility = View.GONE
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // Results arrive as raw objects; round-trip them through JSON to get typed instructors
        val listType = object : TypeToken<List<Instructor?>>() {}.type
        val results: List<Instructor?> = Gson().fromJson(JSONArray(mBaseResponseList.results).toString(), listType)
        // Pages accumulate; only onActivityResult clears the list.
        mResultsList.addAll(results)
        total = mBaseResponseList.count ?: 0
    }

    fun setRecyclerView() {
        layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // In search mode position 0 spans both columns and every other row takes one;
                // otherwise view type 1 takes one column and any other type spans both.
                return if (isNewSearch) {
                    if (position == 0) {
                        2
                    } else {
                        1
                    }
                } else {
                    when (adapter.getItemViewType(position)) {
                        1 -> 1
                        else -> 2
                    }
                }
            }
        }


        binding.rvItem.apply {
            setLayoutManager(this@InstructorListFragment.layoutManager)
            setPadding(8, 0, 8, 0)
            setAdapter(this@InstructorListFragment.adapter)
            setScrollListenerLoadmore(this@InstructorListFragment.layoutManager) { currentItem: Int, totalItemCount: Int ->
                if (!isLoadMore && currentItem <= totalItemCount + 1) {
                    mBaseResponseList.next?.let {
                        onLoadMore(it)
                        // This is set after onLoadMore has already called loadData; a failure path
                        // resets it later through a posted onLoadMoreSuccess.
                        isLoadMore = true
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Without a network, any placeholder row is removed and nothing is requested.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when {
                // Search mode wins over type; the provider request ignores filterData.
                isNewSearch -> {
                    presenter.callNewSearchInstructor(page_next, keyword, filterData as HashMap<String, Any>)
                }
                type == "explore.explore" -> {
                    presenter.callInstructorList(page_next, filterData as HashMap<String, Any>)
                }
                type == "provider.provider" -> {
                    presenter.callContentProviderInstructorList(providerId, page_next)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onInstructorListItemClicked(mInstructor: Instructor, imgInstructor: View) {
        InstructorDetailActivity.startActivity(context2, mInstructor.id)
    }

    override fun setToolBar() {
        if (type == "explore.explore") {
            binding.includeToolBar.apply {
                setToolBarHome(toolBar, tvTitle, mDataManager.getDict("instructor.instructor"), mDataManager)
                setHasOptionsMenu(true)
            }
        } else {
            binding.includeToolBar.toolBar.visibility = View.GONE
            setHasOptionsMenu(false)
        }
    }

    override fun hideLoading() {
        // The full-screen loading view is used only before the first success; later pages rely on
        // the placeholder row.
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Drops any placeholder row before reporting the error.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // The null entry is the loading placeholder; notifying is posted so it runs outside the
        // scroll callback.
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        // Example: with 20 results the placeholder sits at index 20 and indexLoading becomes 21.
        indexLoading = mResultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // With no placeholder, only the flags are reset.
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
        } else {
            // Removes the placeholder at indexLoading - 1, then passes the whole list to the
            // adapter.
            mResultsList.removeAt(indexLoading - 1)
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posting makes the reset run after the scroll listener sets isLoadMore to true.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resetting isCallApiSuccess makes the next success rebuild the adapter and RecyclerView
        // for the filtered list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isCallApiSuccess = false
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }
}
