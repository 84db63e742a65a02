/*
 * Shows paged search results in a list and lets the user filter them, open an item, or add one to
 * a playlist. Arguments from newInstance choose one of three search calls on the injected
 * presenter, which answers through setQuerySearch. The first response fills mResultsList and
 * builds the adapter and scroll listener, and each later response appends a page. Paging puts a
 * null footer row into mResultsList and records its position in indexLoading, and
 * onLoadMoreSuccess removes that row once the page arrives or the request fails. isCallApiSuccess
 * separates the first load from page loads and lets a recreated view reuse the kept list.
 */
package com.talsazo.hrd.ui.main.search.viewpager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

/**
 * Serves as the presenter's view, the adapter's click target and the playlist-add listener;
 * setAdapter passes this for all three click roles.
 */
class NewMultiContentItemFragment :
    BaseFragment<ViewRecyclerviewToolbarBinding>(), SearchItemView, BaseOnLoadMoreListener,
    ListenerUtils.MultiContentListener, SearchTotalViewHolder.ClickListener,
    LearningPlaylistUtils.AddContentToPlaylist {

    @Inject
    lateinit var presenter: NewSearchItemPresenter

    @Inject
    lateinit var searchAdapter: NewSearchItemAdapter

    /**
     * True from the scroll trigger until the page or its failure is handled, which blocks further
     * page requests; onViewCreated resends the request if the view is rebuilt while it is true.
     */
    private var isLoadMore = false
    private lateinit var mBaseResponseList: BaseResponseList
    private var keyword = ""
    /**
     * getArgs replaces this value, and Bundle.getInt gives 0 when the key is absent; loadData only
     * acts on 1, 2 and 3.
     */
    private var searchType = 99
    private var contentId = 0
    private var mFilterList = arrayListOf<Filter>()
    private var mFilterContentTypeList = arrayListOf<BaseContentType>()
    private var filterData = hashMapOf<String, Any?>()
    /**
     * Rows handed to the adapter; a null entry marks the loading footer.
     */
    private var mResultsList = arrayListOf<Any?>()
    /**
     * The page that loadData requests: reset to 1 when the filters change, and set from the
     * response's next value when paging.
     */
    private var page_next = 1
    /**
     * While a page loads this is the list size just after the footer was added, so the footer sits
     * at indexLoading - 1; otherwise it is -1.
     */
    private var indexLoading = -1
    private var playlist: Playlist? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Stays 0 when newInstance got no value; onAddToPlaylistClicked only sends a request for 1, 2
     * or 99.
     */
    private var playlistRequestType: Int = 0
    /**
     * Assigned only in setViewColor(DataManager) and read in bindUI, loadData and setAdapter, so
     * it must be set before bindUI reads it.
     */
    private lateinit var mDataManager: DataManager

    override fun getViewBinding(
                                inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarBinding =
        ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // A view rebuilt after the first response reuses the kept list instead of fetching page
        // one again.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setAdapter()
            setRecyclerView()
        }
        // A page request that was pending when the old view went away is sent again for the same
        // page_next.
        if (isLoadMore) {
            loadData()
        }
    }

    override fun bindUI() {
        // mDataManager is read on the lines below, so this call must already have delivered it
        // through setViewColor.
        presenter.setViewColor()
        binding.apply {
            includeToolBar.root.visibility = View.GONE
            viewNoResult.tvNoContent.text = mDataManager.getDict("no_results_suggest")
            viewNoResult.tvNoResults.text =
                String.format(
                    mDataManager.getDict("for_xx"),
                    keyword
                )
            viewNoResult.imgSearch.setImageDrawableExt(R.drawable.img_search_centerall)
            viewNoResult.imgSearch.setImageTintListResExt(R.color.brown_gray)
        }
    }

    fun setAdapter() {
        // The total uses the latest response's count, or 0 when it is null. The cast passes
        // mResultsList itself, not a copy.
        searchAdapter.setAdapter(
            mDataManager,
            // Null rows are the loading footer; the adapter checks each row.
            mResultsList as ArrayList<Any>,
            mBaseResponseList.count ?: 0,
            searchType,
            playlistRequestType
        )
        searchAdapter.setClickListener(this, this, this)
    }

    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvItem.apply {
            this.layoutManager = layoutManager
            adapter = searchAdapter
            // Animations are off, so the footer insert and removal and the full reloads through
            // addAll redraw at once.
            itemAnimator = null
        }.setScrollListenerLoadmore(layoutManager) { visibleItemCount, lastInScreen ->
            if (!isLoadMore && visibleItemCount <= lastInScreen + 1) {
                // The outer check passes once the last visible position reaches the end:
                // visibleItemCount 20 and lastInScreen 19 give 20 <= 20. A zero count or
                // NO_POSITION sends no request.
                if (visibleItemCount != 0 && lastInScreen != RecyclerView.NO_POSITION) {
                    // There is no request when the response has no next page; next is converted
                    // with toInt, so it must hold a number.
                    mBaseResponseList.next?.let {
                        onLoadMore(it.toInt())
                        // While this is true, later scroll events start no second request for the
                        // same page.
                        isLoadMore = true
                    }
                }
            }
        }
    }

    /**
     * Passes the current filters, the chosen values and the per-type results to the filter screen;
     * onActivityResult reads the new values from the "filter_data" extra.
     */
    override fun filterClick() {
        Logger.d("CheckFieldForFilter:FilterData:$filterData" + "mFilterList:$mFilterList" + "mFilterContentTypeList:$mFilterContentTypeList")
        NewFilterActivity.startActivity(
            NewFilterActivity.TYPE_SEARCH,
            context,
            this,
            mFilterList,
            filterData,
            mFilterContentTypeList
        )
    }

    fun getArgs() {
        arguments?.apply {
            keyword = getString(ARGS_KEY_WORD).orEmpty()
            searchType = getInt(ARGS_SEARCH_TYPE)
            contentId = getInt(ARGS_CONTENT_ID)
            // filterData keeps its empty default when no filter map was supplied.
            getSerializable(ARGS_FILTER_DATA)?.let {
                filterData = it as HashMap<String, Any?>
            }
            playlist = getParcelable(ARGS_PLAYLIST)
            playlistRequestType = getInt(ARGS_PLAYLIST_REQUEST_TYPE)
        }
    }

    override fun hideLoading() {
        // The presenter drives only the full-screen loader before the first response; later pages
        // show the footer row instead.
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun loadData() {
        // Without a network the pending footer is removed, so a later scroll can trigger paging
        // again.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when (searchType) {
                SEARCH_TYPE_HOME -> {
                    presenter.callNewSearchContent(page_next, keyword, filterData as HashMap<String, Any>)
                }
                SEARCH_TYPE_SUB_CATEGORY -> {
                    presenter.callSubCategorySearch(contentId, page_next, keyword, filterData as HashMap<String, Any>)
                }
                SEARCH_TYPE_ADD_TO_PLAYLIST -> {
                    // Add-to-playlist mode needs the playlist argument; a null playlist throws
                    // here.
                    presenter.callPlaylistExploreContentSearch(
                        playlist!!.id,
                        page_next,
                        keyword,
                        filterData as HashMap<String, Any>
                    )
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun showLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A failed response clears any pending footer before the alert is shown.
        cancelLoadMore()
        ServiceResult.onAlertError(
            context,
            responseCode,
            mDataManager
        )
    }

    override fun setNotificationAddToPlaylistSuccess(playlistContentSetting: PlaylistContentSetting) {
        Logger.d("Add ${playlistContentSetting.content?.name} to ${playlist?.name} success")
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 1 with RESULT_OK restarts the search from page one with the returned filters;
            // clearing isCallApiSuccess makes the next setQuerySearch rebuild the adapter.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    searchAdapter.mAddedList.clear()
                    isCallApiSuccess = false
                    page_next = 1
                    mResultsList.clear()
                    filterData = data?.getSerializableExtra("filter_data") as (HashMap<String, Any?>)
                    loadData()
                }
            }
        }
    }

    /**
     * With 20 rows the footer makes 21 entries and indexLoading becomes 21, so the footer is at
     * index 20. The insert notice is posted because this runs inside a scroll callback.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            searchAdapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * Handles the first page by replacing the rows and the filters. Results pass through JSONArray
     * and Gson into untyped rows, and a null filter_list becomes an empty filter list.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        mFilterContentTypeList = mBaseResponseList.content_type_results ?: arrayListOf()
        mResultsList.clear()
        mResultsList.addAll(
            Gson().fromJson(
                JSONArray(mBaseResponseList.results)
                    .toString(), object : TypeToken<List<Any?>>() {}.type
            )
        )
        mFilterList = Gson().fromJson(
            JSONArray(mBaseResponseList.filter_list ?: arrayListOf<Any>())
                .toString(), object : TypeToken<ArrayList<Filter>>() {}.type
        )
    }

    /**
     * Appends after the footer row, which onLoadMoreSuccess then removes. Each page replaces the
     * content-type results, while mFilterList keeps the first page's values.
     */
    fun setResultsListLoadMore(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        mFilterContentTypeList = mBaseResponseList.content_type_results ?: arrayListOf()
        mResultsList.addAll(
            Gson().fromJson(
                JSONArray(mBaseResponseList.results)
                    .toString(), object : TypeToken<List<Any?>>() {}.type
            )
        )
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        // The row is marked as added before the network check, so it is marked even when no
        // request is sent.
        searchAdapter.onItemAdded(position)
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // Types 1 and 2 use the by-request call and pass the type on, 99 adds directly, and
            // any other value sends nothing.
            when (playlistRequestType) {
                1,
                2,
                -> {
                    presenter.callAddContentToPlayListByRequest(
                        playlist!!.id,
                        contentTypeId,
                        contentId,
                        playlistRequestType
                    )
                }
                99 -> {
                    presenter.callAddContentToPlayList(
                        playlist!!.id,
                        contentTypeId,
                        contentId
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached here and attached again in onViewCreated, so the presenter has a view only
        // while this view exists.
        presenter.detachView()
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int,
    ) {
        ContentUtils.startStandAloneActivity(
            context, false,
            contentType.code, contentId, isSchedule, vdoType
        )
    }

    /**
     * With no footer pending, only the flags are reset. Otherwise 20 rows, the footer and 20 new
     * rows make 41 entries; removeAt(20) leaves 40, and the whole list goes to the adapter.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mResultsList.removeAt(indexLoading - 1)
        searchAdapter.addAll(mResultsList as ArrayList<Any>)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Posting puts this behind the footer insert notice that onLoadMore posted to the same
        // view.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated uses presenter and searchAdapter.
        fragmentComponent().inject(this)
    }

    override fun setQuerySearch(mBaseResponseList: BaseResponseList) {
        // The first response builds the list; every later one is handled as a page.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setResultsList(mBaseResponseList)
            setAdapter()
            setRecyclerView()
        } else {
            setResultsListLoadMore(mBaseResponseList)
            onLoadMoreSuccess()
        }
        // The empty view depends only on this response's results.
        if (!mBaseResponseList.results.isNullOrEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    companion object {
        const val ARGS_KEY_WORD = "ARGS_KEY_WORD"
        const val ARGS_SEARCH_TYPE = "ARGS_SEARCH_TYPE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_FILTER_DATA = "ARGS_FILTER_DATA"
        const val ARGS_PLAYLIST = "ARGS_PLAYLIST"
        const val ARGS_PLAYLIST_REQUEST_TYPE = "ARGS_PLAYLIST_REQUEST_TYPE"
        const val SEARCH_TYPE_HOME = 1
        const val SEARCH_TYPE_SUB_CATEGORY = 2
        const val SEARCH_TYPE_ADD_TO_PLAYLIST = 3

        /**
         * playlistRequestType is stored only when it is given, so a missing value reads back as 0
         * in getArgs.
         */
        fun newInstance(
                keyword: String,
                searchType: Int,
                contentId: Int = 0,
                playlist: Playlist? = null,
                playlistRequestType: Int? = null,
                filterData: HashMap<String, Any?> = HashMap(),
        ) = NewMultiContentItemFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_KEY_WORD, keyword)
                putInt(ARGS_SEARCH_TYPE, searchType)
                putInt(ARGS_CONTENT_ID, contentId)
                putSerializable(ARGS_FILTER_DATA, filterData)
                putParcelable(ARGS_PLAYLIST, playlist)
                if (playlistRequestType != null)
                    putInt(ARGS_PLAYLIST_REQUEST_TYPE, playlistRequestType)
            }
        }
    }
}
