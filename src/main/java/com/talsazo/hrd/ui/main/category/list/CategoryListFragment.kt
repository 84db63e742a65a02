/*
 * Shows categories in a two-column grid, either as a standalone screen with a toolbar and sort
 * menu or, when `isNewSearch` is set, as a toolbar-less list searched by `keyword`. `loadData`
 * asks the presenter for one page, and the presenter answers through `setCategoryList`, which
 * parses the results into `resultsList`. The first answer builds the adapter and grid; later
 * answers finish a load-more through `onLoadMoreSuccess`. Paging is started by the scroll
 * listener, which reads `next` from the last response and adds a null placeholder row. Sorting and
 * filtering clear the list, reset the page to 1 and reset `isCallApiSuccess` before reloading.
 */
package com.talsazo.hrd.ui.main.category.list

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class CategoryListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), CategoryListView,
    CategoryListAdapter.ClickListener, BaseOnLoadMoreListener,
    SearchTotalViewHolder.ClickListener {

    /**
     * Assigned only in `setViewColor`, so any dictionary or color lookup made before that call
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var dataManager: DataManager
    private lateinit var myLayoutManager: GridLayoutManager

    @Inject
    lateinit var presenter: CategoryListPresenter

    @Inject
    lateinit var adapter: CategoryListAdapter

    /**
     * True while a next-page request is pending; the scroll listener checks it so that repeated
     * scroll events request that page only once.
     */
    private var isLoadMore: Boolean = false
    private var total: Int = 0
    /**
     * Holds the latest response, whose `next` value the scroll listener reads to choose the page
     * to request.
     */
    private lateinit var baseResponseList: BaseResponseList
    private val filterList = ArrayList<Filter>()
    /**
     * Query parameters for every request. The sort menu writes the "ordering" key, and a filter
     * result replaces the whole map.
     */
    private var filterData = HashMap<String, Any?>()
    /**
     * A null entry is the loading placeholder row added by `onLoadMore` at the end of the list.
     */
    private val resultsList = ArrayList<Category?>()
    private var page_next = 1
    /**
     * -1 means no placeholder is present. Otherwise it is the list size after the placeholder was
     * added: with 20 items, adding null gives 21, so the placeholder sits at index 20.
     */
    private var indexLoading = -1
    private var isNewSearch = false
    private var keyword = ""

    companion object {
        /**
         * The values are set on the instance rather than through arguments, and `bindUI`,
         * `loadData` and the span lookup read them.
         */
        fun newInstance(isNewSearch: Boolean = false, keyword: String = ""): CategoryListFragment {
            val categoryListFragment = CategoryListFragment()
            categoryListFragment.isNewSearch = isNewSearch
            categoryListFragment.keyword = keyword
            return categoryListFragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here because `presenter` and `adapter` are first used in
        // `onViewCreated`.
        fragmentComponent().inject(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_category"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()

        // When this instance already received a response, for example after its view was
        // recreated, the grid is rebuilt from the kept `resultsList` without fetching again.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setAdapter()
            setRecyclerView()
        }
        if (isLoadMore) {
            loadData()
        }
    }

    override fun bindUI() {
        with(binding.viewNoResult) {
            // This must come before the `getDict` call on the next line, which reads
            // `dataManager`.
            presenter.setViewColor()
            tvNoContent.text = dataManager.getDict("no_results_suggest")
            // Wraps the keyword in quotes, so abc is shown as "abc".
            tvNoResults.text = String.format("\"%s\"", keyword)
            imgSearch.setImageDrawableExt(R.drawable.ic_blank_search)
            imgSearch.setImageTintListResExt(R.color.grey3)
            if (isNewSearch) {
                binding.includeToolBar.root.visibility = View.GONE
            } else {
                presenter.setToolBar()
            }
        }
    }

    fun setAdapter() {
        adapter.apply {
            setAdapter(context2, dataManager, resultsList, total, isNewSearch)
            setClickListener(this@CategoryListFragment, this@CategoryListFragment)
        }
    }

    /**
     * The "no content" layout depends only on the results of the response just received.
     */
    override fun setCategoryList(baseResponseList: BaseResponseList) {
        setResultsList(baseResponseList)
        if (isCallApiSuccess.not()) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
        if (baseResponseList.results.isNullOrEmpty()) {
            binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            binding.layoutNoContent.visibility = View.GONE
        }
    }

    fun setResultsList(baseResponseList: BaseResponseList) {
        this.baseResponseList = baseResponseList
        // The raw results are written back to JSON text, then Gson parses that text into typed
        // `Category` objects.
        val type = object : TypeToken<List<Category>>() {}.type
        val categories: List<Category> =
            Gson().fromJson(JSONArray(baseResponseList.results).toString(), type)
        // Appends rather than replaces, so pages accumulate until a sort or filter clears the
        // list.
        resultsList.addAll(categories)
        // A missing count gives a total of 0.
        total = baseResponseList.count?.toInt() ?: 0
    }

    fun setRecyclerView() = with(binding) {
        myLayoutManager = GridLayoutManager(context, 2)
        // In the normal screen, view type 1 takes one column and every other type spans both. In a
        // new search, position 0 spans both columns and every other row takes one.
        myLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isNewSearch.not()) {
                    when (adapter.getItemViewType(position)) {
                        1 -> 1
                        else -> 2
                    }
                } else {
                    when (position) {
                        0 -> 2
                        else -> 1
                    }
                }
            }
        }

        rvItem.layoutManager = myLayoutManager
        rvItem.setPadding(4, 0, 4, 0)
        rvItem.adapter = adapter
        // This fires once the last item is visible: with 20 items and last visible index 19, 20 <=
        // 20 holds. When `next` is null there are no more pages, and `isLoadMore` stays false.
        rvItem.setScrollListenerLoadmore(myLayoutManager) { totalItemCount, lastVisibleItem ->
            if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1)) {
                baseResponseList.next?.let {
                    onLoadMore(it.toInt())
                    isLoadMore = true
                }
            }
        }
    }

    override fun loadData() {
        // With no network, nothing is requested and the current list is left unchanged.
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            if (isNewSearch) {
                presenter.callNewSearchCategory(page_next, keyword, filterData as HashMap<String, Any>)
            } else {
                presenter.callCategoryList(page_next, filterData as HashMap<String, Any>)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated menu is cleared and rebuilt in code, so only the items added below are
        // shown.
        inflater.inflate(R.menu.menu_no_icon, menu)
        menu.getItem(0).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.clear()
        // A disabled title row above the three sort choices.
        menu.add("sort by").isEnabled = false
        menu.add("Latest").setOnMenuItemClickListener {
            // The values "latest", "name" and "-name" are sent as the ordering parameter of the
            // next request.
            filterData["ordering"] = "latest"
            onFilterClicked()
            return@setOnMenuItemClickListener true
        }
        menu.add("A - Z").setOnMenuItemClickListener {
            filterData["ordering"] = "name"
            onFilterClicked()
            return@setOnMenuItemClickListener true
        }
        menu.add("Z - A").setOnMenuItemClickListener {
            filterData["ordering"] = "-name"
            onFilterClicked()
            return@setOnMenuItemClickListener true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar's up arrow by acting as a back press.
        if (item.itemId == android.R.id.home) {
            context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onFilterClicked() {
        // Clearing the flag makes the next `setCategoryList` rebuild the adapter and grid, and
        // lets `showLoading` display the full-screen spinner again.
        isCallApiSuccess = false
        page_next = 1
        resultsList.clear()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isCallApiSuccess = false
            page_next = 1
            resultsList.clear()
            // The returned map replaces `filterData` completely, so an ordering chosen earlier is
            // kept only if the map carries it.
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun filterClick() {
        NewFilterActivity.startActivity(
            NewFilterActivity.TYPE_CONTENT_LIST,
            context2,
            this,
            filterList,
            filterData
        )
    }

    override fun setToolBar() {
        with(binding) {
            setToolBarHome(
                includeToolBar.toolBar,
                includeToolBar.tvTitle,
                dataManager.getDict("category.category"),
                dataManager
            )
            includeToolBar.toolBar.overflowIcon =
                ContextCompat.getDrawable(context2, R.drawable.ic_category_menu_icon)
            // `mutate` keeps the color filter on this drawable instance instead of on other users
            // of the same resource. `parseColor` throws if the header color string is not a valid
            // color.
            includeToolBar.toolBar.overflowIcon?.mutate()?.setColorFilter(
                Color.parseColor(dataManager.getHeaderTextColor()),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun setViewColor(dataManager: DataManager) {
        this.dataManager = dataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
    }

    /**
     * Only the first page shows the full-screen spinner; later pages show the placeholder row
     * instead.
     */
    override fun showLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, dataManager)
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun onCategoryListItemClicked(mCategory: Category) {
        NewCategoryDetailActivity.startActivity(context2, mCategory.id)
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        resultsList.add(null)
        // The change notice is posted to run after the current scroll callback, because
        // RecyclerView disallows adapter changes while it is dispatching scroll events.
        binding.rvItem.post { adapter.notifyItemInserted(resultsList.size) }
        indexLoading = resultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // Without a placeholder, only the flags are reset, so scrolling can start a new page load.
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        // Removes the placeholder at `indexLoading` - 1 before passing the whole list to the
        // adapter.
        resultsList.removeAt(indexLoading - 1)
        adapter.addAll(resultsList)
        isLoadMore = false
        indexLoading = -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling back into a view whose binding no longer
        // exists.
        presenter.detachView()
    }
}
