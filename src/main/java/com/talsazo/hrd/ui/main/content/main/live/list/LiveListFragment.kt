/*
 * Shows a paged list of Live items in a RecyclerView and lets the user filter it. When the view is
 * created, the fragment attaches the presenter, reads its arguments, has the presenter supply
 * colours and the toolbar, then asks the presenter for a page of results. The presenter answers
 * through setLiveList, showError or showRequestNotSuccess. Paging state is shared across these
 * methods: mResultsList, page_next, indexLoading and isLoadMore. The filter screen returns its
 * choices through onActivityResult, which reloads the list from page 1.
 */
package com.talsazo.hrd.ui.main.content.main.live.list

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
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class LiveListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), LiveListView,
    BaseOnLoadMoreListener, ListenerUtils.MultiContentListener {

    @Inject
    lateinit var presenter: LiveListPresenter

    @Inject
    lateinit var adapter: LiveListAdapter

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mDataManager: DataManager
    /**
     * Holds the last page response. Its next field drives the load-more scroll listener, so it
     * must be set by setResultsList before the user scrolls.
     */
    private lateinit var mBaseResponseList: BaseResponseList
    private var total = 0
    private var isLoadMore = false
    private var isCalledFilter = false
    private var isShowTotal = false

    private val contentType: String by lazy { arguments?.getString(ARGS_CONTENT_TYPE) ?: "" }
    private var type = ""
    private var contentTypeId: Int = 0
    private var contentId: Int = 0

    private var mFilterList = ArrayList<Filter>()
    private var filterData = HashMap<String, Any?>()
    private var filterDataSubCategory = HashMap<String, String>()
    private var mFilterCategoryList: ArrayList<SubCategory> = ArrayList()

    /**
     * Shared list of loaded items. A null entry stands for the loading row while a further page is
     * being fetched.
     */
    private var mResultsList: ArrayList<Live?> = ArrayList()
    private var page_next: Int = 1
    /**
     * Size of mResultsList just after the loading row was added, or -1 when no page is pending.
     * The loading row therefore sits at indexLoading - 1.
     */
    private var indexLoading = -1
    private var title=""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarBinding =
        ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)

    /**
     * Called only for page 1, so the adapter is rebuilt with the current list, total and
     * show-total flag each time loading restarts.
     */
    fun setAdapter() {
        adapter.setAdapter(context, mDataManager, mResultsList, total, isShowTotal)
        adapter.setClickListener(this)
    }

    private fun setContentVisible() {
        binding.apply {
            if (mResultsList.isNotEmpty()) {
                layoutNoContent?.visibility = View.GONE
            } else {
                // The message text is looked up in the DataManager dictionary, so mDataManager
                // must already be set by setViewColor.
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                layoutNoContent?.visibility = View.VISIBLE
            }
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    fun getArgs() {
        arguments?.let {
            contentId = it.getInt(ARGS_CONTENT_ID)
            contentTypeId = it.getInt(ARGS_CONTENT_TYPE_ID)
            type = it.getString(ARGS_TYPE) ?: ""
            isShowTotal = it.getBoolean(ARGS_SHOW_TOTAL)
            // The toolbar is hidden by default and shown only when a title argument is present.
            // The first newInstance can pass a title; the second never does.
            binding.apply { includeToolBar.toolBar.visibility = View.GONE }
            if (it.getString(ARGS_TITLE) != null) {
                title = it.getString(ARGS_TITLE) ?: ""
                binding.apply { includeToolBar.toolBar.visibility = View.VISIBLE }
            }
            // filterData is replaced only when a filter was passed; otherwise it keeps its current
            // value.
            if (it.getSerializable(ARGS_FILTER) != null) {
                filterData = it.getSerializable(ARGS_FILTER) as java.util.HashMap<String, Any?>
            }
        }
    }

    override fun hideLoading() {
        binding.apply {
            // The full-screen loader is touched only for the first page. Later pages use the
            // loading row in the list instead.
            if (!isCallApiSuccess && page_next == 1) loadingView.showContent()
        }
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // Chooses the presenter call from type. The first newInstance stores the initial value
            // of type, which is an empty string, so that path always reaches the else branch.
            when (type) {
                "category" -> presenter.callCategoryLiveList(contentId, contentTypeId, page_next, filterData as HashMap<String, Any>)
                "instructor" -> presenter.callInstructorLiveList(contentId, contentType, page_next)
                "contentprovider" -> presenter.callContentProviderLiveList(contentId, contentType, page_next)
                LearningProgramDetailActivity.CONTENT_PROGRAM -> presenter.callContentProgramLiveList(contentId, contentTypeId, page_next, filterData as HashMap<String, Any>)
                else -> presenter.callLiveList(page_next, filterData as HashMap<String, Any>)
            }
        } else {
            // Without a network no request is made, so a pending loading row is removed here
            // instead of by a response.
            cancelLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the filter screen with RESULT_OK restarts at page 1 with an empty list.
        // The next setLiveList call then rebuilds the adapter and RecyclerView.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_filter, menu)
        // For the instructor type the menu is inflated but left untinted. For every other type
        // each icon is tinted with the header text colour.
        if (type != "instructor") {
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                val drawable = menuItem.icon
                // mutate lets this tint change only this drawable instance rather than the shared
                // drawable state.
                drawable?.mutate()
                drawable?.setColorFilter(
                    Color.parseColor(mDataManager.headerTextColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onLoadMore(page_next: Int) {
        // Example: with 10 items loaded, the null row makes the size 11 and indexLoading 11. When
        // the next 10 items are appended after the null row, it stays at index 10 and is removed
        // there.
        this.page_next = page_next
        // null entry is the loading row at the end of the list
        mResultsList.add(null)
        binding.apply {
            // The insert notification is posted so it runs after the current scroll callback
            // rather than during it.
            rvItem.post { adapter.notifyItemInserted(mResultsList.size - 1) }

        }
        indexLoading = mResultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // This does nothing when no page is pending, so repeated calls from errors or success are
        // harmless.
        if (indexLoading != -1) {
            // Removes the loading row. Resetting isLoadMore and indexLoading lets the scroll
            // listener request the next page again.
            mResultsList.removeAt(indexLoading - 1)
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1

        }
    }

    private fun cancelLoadMore() {
        // Used by the error paths and the no-network path, so a failed page does not leave the
        // loading row in the list.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        ContentUtils.startStandAloneActivity(context, false, contentType.code, contentId, isSchedule, vdoType)
        // Each card click opens the standalone content screen and logs a select-item event.
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("live_card"))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> context.onBackPressed()
            R.id.action_filter -> {
                // Content-program lists open the filter screen in content-list mode. All other
                // types use the non-mandatory mode and also pass the category list received from
                // setFilterList.
                if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_CONTENT_LIST,
                        context,
                        this,
                        mFilterList,
                        filterData
                    )
                } else {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_NO_IS_MANDATORY,
                        context,
                        this,
                        mFilterList,
                        filterData,
                        mFilterCategoryList = mFilterCategoryList
                    )
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // A recreated view starts again from page 1 with an empty list.
        page_next = 1
        mResultsList.clear()
        isLoadMore = false
        indexLoading = -1
        getArgs()
        bindUI()
        loadData()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_live"))

    }

    override fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        // Stores the filter options supplied by the presenter so they can be handed to the filter
        // screen when the filter action is chosen.
        isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    override fun setLiveList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        // Page 1 sets up the adapter and list from scratch. Any later page only removes the
        // loading row and hands the grown list to the adapter.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        binding.apply {
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.setScrollListenerLoadmore(
                layoutManager,
                { firstVisibleItemPosition, visibleItemCount ->
                    if (!isLoadMore && firstVisibleItemPosition <= visibleItemCount + 1) {
                        if (firstVisibleItemPosition != 0 && visibleItemCount != -1) {
                            mBaseResponseList.next?.let {
                                onLoadMore(it.toInt())
                                isLoadMore = true
                            };
                        }
                    }

                })
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // The results are turned into JSON text and parsed by Gson into Live objects, which are
        // appended after the existing items. total falls back to 0 when count is null.
        val listType = object : TypeToken<List<Live>>() {}.type
        mResultsList.addAll(Gson().fromJson<List<Live>>(JSONArray(mBaseResponseList.results).toString(), listType))
        total = mBaseResponseList.count ?: 0
    }

    override fun setToolBar() {
        binding.apply {
            setToolBarHome(
                includeToolBar.toolBar,
                includeToolBar.tvTitle,
                mDataManager.getDict(title),
                mDataManager
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Every other use of mDataManager depends on this assignment, because the field is
        // lateinit and is set only here.
        this.mDataManager = mDataManager
        binding.apply {
            includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        }
    }

    override fun showError(error: Throwable) {
        // Each failure is logged, clears any pending loading row, and is then handed to
        // ServiceResult to inform the user.
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {
        binding.apply {
            if (!isCallApiSuccess && page_next == 1) loadingView.showLoading()
            // The no-content layout is hidden on every request, including later pages, and is
            // shown again by setContentVisible if the list is still empty.
            layoutNoContent.visibility = View.GONE
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        // A non-success response code also removes the loading row before the alert is shown.
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    companion object {
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_TITLE="ARGS_TITLE"
        const val ARGS_SHOW_TOTAL = "ARGS_SHOW_TOTAL"

        /**
         * Builds the general list. The arguments carry the title, the filter map and the
         * show-total flag, but no content id, so loadData uses the default list call.
         */
        fun newInstance(title:String?=null,filter: HashMap<String, String>?=null,isShowTotal:Boolean=false): LiveListFragment {
            val liveListFragment = LiveListFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_TITLE,title)
            bundle.putString(ARGS_TYPE, liveListFragment.type)
            bundle.putSerializable(ARGS_FILTER, filter)
            liveListFragment.arguments = bundle

            // isShowTotal is stored on the instance and in the arguments bundle. It is passed to
            // the adapter in setAdapter.
            bundle.putBoolean(ARGS_SHOW_TOTAL, isShowTotal)
            liveListFragment.isShowTotal = isShowTotal
            return liveListFragment
        }

        /**
         * Builds a list scoped to one content id. type selects the presenter call in loadData;
         * contentType is used by the instructor and content-provider calls, and contentTypeId by
         * the category and content-program calls.
         */
        fun newInstance(
            contentId: Int,
            contentTypeId: Int,
            contentType: String?,
            type: String
        ): LiveListFragment {
            val liveListFragment = LiveListFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_CONTENT_ID, contentId)
            bundle.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            bundle.putString(ARGS_CONTENT_TYPE, contentType)
            bundle.putString(ARGS_TYPE, type)
            liveListFragment.arguments = bundle
            return liveListFragment
        }
    }
}
