/*
 * Shows content providers as a paged two-column grid, either as a standalone list with its own
 * toolbar or, in search mode, as results for a keyword. loadData sends the current page and
 * filters to the presenter, which answers through setContentProviderList. The first answer builds
 * the adapter and RecyclerView, and later answers finish a load-more through onLoadMoreSuccess.
 * The scroll listener, onLoadMore and the callbacks share the paging state in page_next,
 * indexLoading and isLoadMore, and a null entry in mResultsList marks the pending page.
 * mDataManager is assigned only in setViewColor, so that must run before bindUI or the menu read
 * it.
 */
package com.talsazo.hrd.ui.main.contentprovider.list

import analytics.AnalyticEvent
import logging2.Logger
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

import androidx.recyclerview.widget.GridLayoutManager

import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class ContentProviderListFragment :
	BaseFragment<ViewRecyclerviewToolbarBinding>(),
	ContentProviderListView,
	ContentProviderListAdapter.ClickListener,
	BaseOnLoadMoreListener,
	SearchTotalViewHolder.ClickListener {
	lateinit var presenter: ContentProviderListPresenter
	lateinit var listAdapter: ContentProviderListAdapter
	private lateinit var layoutManager: GridLayoutManager

	/**
	 * Set only through newInstance. When true, the toolbar is hidden, the search endpoint is
	 * called and grid position 0 spans both columns.
	 */
	private var isNewSearch = false
	/**
	 * Stops the scroll listener from starting a second page while one is pending.
	 * onLoadMoreSuccess clears it.
	 */
	private var isLoadMore = false
	private lateinit var mBaseResponseList: BaseResponseList
	private lateinit var mDataManager: DataManager
	private var total = 0
	private var mFilterList: ArrayList<Filter> = ArrayList()
	private var filterData: HashMap<String, Any?> = HashMap()

	private val filterDataSubCategory: HashMap<String, String> = HashMap()
	private var mFilterCategoryList: ArrayList<SubCategory> = ArrayList()

	private val mResultsList = ArrayList<ContentProvider?>()
	/**
	 * Page number passed to the presenter. It starts at 1, takes the response's next value through
	 * onLoadMore and goes back to 1 after a filter result.
	 */
	private var page_next = 1
	/**
	 * -1 means no placeholder is pending. Otherwise it holds the list size right after the null
	 * was appended. With 20 items, the null lands at index 20 and this becomes 21. The next page
	 * is then appended at 21 to 40, and removeAt(20) drops the null.
	 */
	private var indexLoading = -1
	private var keyword = ""

	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewRecyclerviewToolbarBinding {
		return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fragmentComponent().inject(this)
	}

	override fun bindUI() {
		presenter.setViewColor()
		binding.viewNoResult.apply {
			tvNoContent.text = mDataManager.getDict("no_results_suggest")
			tvNoResults.text = "\"$keyword\""
			imgSearch.setImageDrawableExt(2131231873)
			imgSearch.setImageTintListResExt(R.color.color_header_text)
		}

		if (isNewSearch) {
			binding.includeToolBar.root.visibility = View.GONE
		} else {
			presenter.setToolBar()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> requireActivity().onBackPressed()
			R.id.buttonFilter -> NewFilterActivity.startActivity(
				activityType = NewFilterActivity.TYPE_LASTEST_ONLY,
				activity = requireActivity(),
				fragment = this,
				mFilterList = mFilterList,
				filterData = filterData,
				mFilterCategoryList = mFilterCategoryList
			)
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.toolbar_filter, menu)
		for (i in 0 until menu.size()) {
			val drawable = menu.getItem(i).icon
			val colorFilter = PorterDuff.Mode.SRC_ATOP
			// Mutated first so the tint changes only this menu's copy of the icon, not the shared
			// drawable.
			drawable?.mutate()
			drawable?.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), colorFilter)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a successful request code 1 restarts paging. Clearing isCallApiSuccess makes the
		// next response rebuild the adapter and show the full-screen loading view, instead of
		// treating it as a further page.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			isCallApiSuccess = false
			page_next = 1
			mResultsList.clear()
			filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
			loadData()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presenter.detachView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.attachView(this)
		analyticsHelper.logEvent(
			AnalyticEvent.ScreenViewEvent("all_contentprovider")
		)
		bindUI()
		// When the view is recreated after data has already loaded, the kept mResultsList is
		// rebound without a new request.
		if (!isCallApiSuccess) {
			loadData()
		} else {
			setAdapter()
			setRecyclerView()
		}
		// A page request that was pending when the old view went away is sent again for the
		// current page_next.
		if (isLoadMore) {
			loadData()
		}
	}

	override fun onLoadMore(page_next: Int) {
		this.page_next = page_next
		// The null entry is the placeholder that onLoadMoreSuccess later removes at indexLoading -
		// 1.
		this.mResultsList.add(null)
		// Posted so the adapter is not notified from inside the scroll callback that called this
		// method.
		binding.rvItem.post {
			listAdapter.notifyItemInserted(mResultsList.size - 1)
		}

		indexLoading = mResultsList.size
		loadData()
	}

	override fun loadData() {
		if (NetWorkUtils.isNetworkAvailable(requireActivity(), true, mDataManager)) {
			if (isNewSearch) {
				presenter.callNewSearchProvider(page_next, keyword, filterData)
			} else {
				presenter.callContentProviderList(page_next, filterData)
			}
		} else {
			// Without a network no request is made, and any pending placeholder is removed.
			cancelLoadMore()
		}
	}

	override fun filterClick() {
		NewFilterActivity.startActivity(
			activityType = NewFilterActivity.TYPE_CONTENT_LIST,
			activity = requireActivity(),
			fragment = this,
			mFilterList = mFilterList,
			filterData = filterData
		)
	}

	override fun setViewColor(mDataManager: DataManager) {
		this.mDataManager = mDataManager
	}

	override fun showRequestNotSuccess(responseCode: Int) {
		cancelLoadMore()
		ServiceResult.onAlertError(requireActivity(), responseCode, mDataManager)
	}

	override fun showError(error: Throwable) {
		Logger.e(error.message.toString())
		cancelLoadMore()
		ServiceResult.onThrowableException(requireActivity(), error)
	}

	override fun showLoading() {
		// The full-screen loading view is used only before the first page. Later pages rely on the
		// placeholder row.
		if (!isCallApiSuccess) binding.loadingView.showLoading()
	}

	override fun hideLoading() {
		if (!isCallApiSuccess) binding.loadingView.showContent()
	}

	override fun setContentProviderList(mBaseResponseList: BaseResponseList) {
		// Results are appended before the placeholder is removed, which is why indexLoading - 1
		// still points at the null.
		setResultsList(mBaseResponseList)
		if (!isCallApiSuccess) {
			isCallApiSuccess = true
			setAdapter()
			setRecyclerView()
		} else {
			onLoadMoreSuccess()
		}

		// Visibility follows only the results of the latest response.
		if (mBaseResponseList.results.isNullOrEmpty()) {
			binding.layoutNoContent.visibility = View.VISIBLE
		} else {
			binding.layoutNoContent.visibility = View.GONE
		}
	}

	fun setAdapter() {
		listAdapter.setAdapter(requireActivity(), mDataManager, mResultsList, total, isNewSearch)
		listAdapter.setClickListener(this, this)
	}

	fun setRecyclerView() {
		layoutManager = GridLayoutManager(context, 2)
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// In search mode, position 0 spans both columns and every other position takes
				// one.
				if (isNewSearch) {
					return if (position == 0) 2 else 1
				} else {
					// Outside search mode, only view type 1 takes a single column, and every other
					// type spans both.
					return if (listAdapter.getItemViewType(position) == 1) 1 else 2
				}
			}
		}
		binding.rvItem.layoutManager = layoutManager
		binding.rvItem.setPadding(8, 0, 8, 0)
		binding.rvItem.adapter = listAdapter
		binding.rvItem.setScrollListenerLoadmore(layoutManager) { fullyVisibleItemPosition, lastVisibleItemPosition ->
			if (!isLoadMore && fullyVisibleItemPosition <= lastVisibleItemPosition + 1) {
				if (mBaseResponseList.next != null) {
					onLoadMore(mBaseResponseList.next!!.toInt())
					isLoadMore = true
				}
			}
		}
	}

	fun setResultsList(mBaseResponseList: BaseResponseList) {
		this.mBaseResponseList = mBaseResponseList

		// Convert and add mModelResponseCP data to ArrayList.
		val typeList = object : TypeToken<Collection<ContentProvider?>?>() {}.type
		// Results go through JSONArray to JSON text and are then parsed by Gson into
		// ContentProvider objects. Appending lets pages accumulate in one list.
		val mModelResponseCPArray = Gson().fromJson<Collection<ContentProvider>>(JSONArray(mBaseResponseList.results).toString(), typeList)
		mResultsList.addAll(mModelResponseCPArray)
		// A missing count becomes 0.
		total = this.mBaseResponseList.count ?: 0
	}

	override fun onContentProviderItemClicked(mContentProvider: ContentProvider) {
		ContentProviderDetailActivity.startActivity(requireActivity(), mContentProvider.id!!.toInt())
	}

	override fun onLoadMoreSuccess() {
		// A response with no pending placeholder, such as the first page or a reload, only resets
		// the paging flags.
		if (indexLoading == -1) {
			isLoadMore = false
			indexLoading = -1
			return
		}
		mResultsList.removeAt(indexLoading - 1)
		// The adapter is handed the whole accumulated list, not just the new page.
		listAdapter.addAll(mResultsList)
		isLoadMore = false
		indexLoading = -1
	}

	private fun cancelLoadMore() {
		// Posted to run after the current layout pass, and only when a placeholder is pending.
		if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
	}

	override fun setToolBar() {
		setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict("provider.provider"), mDataManager)
	}

	companion object {
		/**
		 * The defaults give the standalone list with a toolbar and no keyword.
		 */
		fun newInstance(isNewSearch: Boolean = false, keyword: String = ""): ContentProviderListFragment {
			val fragment = ContentProviderListFragment()
			fragment.isNewSearch = isNewSearch
			fragment.keyword = keyword
			return fragment
		}
	}
}
