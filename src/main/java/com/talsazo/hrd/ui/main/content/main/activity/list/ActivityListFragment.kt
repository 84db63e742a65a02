/*
 * Shows a paged list of activities, either standalone with its own toolbar or embedded in another
 * screen, and lets the user filter it. The arguments set `type`, which picks the presenter call
 * that `loadData` makes for the page in `page_next`. The presenter answers through
 * `setActivityList`: the first page builds the adapter and RecyclerView, and later pages arrive
 * through the load-more path, which uses a null placeholder row in `mResultsList`. A result from
 * the filter screen resets the list to page 1 and reloads it. Calls must run in the order set in
 * `onViewCreated`, because `getArgs` needs the binding and most methods need `mDataManager`, which
 * is assigned only in `setViewColor`.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list

import analytics.AnalyticEvent
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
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
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONArray
import javax.inject.Inject

class ActivityListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(),
    ActivityListView,
    BaseOnLoadMoreListener,
    ActivityFullViewHolder.ClickListener,
    ListenerUtils.MultiContentListener {
    /**
     * Assigned only in `setViewColor`, and read by `loadData`, `setContentVisible`, `setToolBar`,
     * the menu tint and the error alert, so any of these throws if it runs before `setViewColor`.
     */
    private lateinit var mDataManager: DataManager

    @Inject
    lateinit var presenter: ActivityListPresenter

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Taken from the response `count` in `setResultsList` and handed to the adapter only when page
     * 1 builds it.
     */
    private var total = 0
    @Inject
    lateinit var adapter: ActivityListAdapter
    /**
     * An empty or unknown value falls through to the general list call in `loadData` and to the
     * non-program filter mode.
     */
    private var type = ""
    private var isShowTotal: Boolean = false
    /**
     * True only when a title argument was given, and then the home button goes back.
     */
    private var isStandAlone: Boolean = true
    /**
     * Holds every loaded page plus, while a later page loads, one null placeholder row at the end;
     * the adapter is given this same list.
     */
    private var mResultsList: ArrayList<Activity?> = arrayListOf()
    private var mFilterList: ArrayList<Filter> = arrayListOf()
    private var isCalledFilter: Boolean = false
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Page that the next `loadData` requests. A value of 1 means first page, where the loading
     * view is shown and the adapter is rebuilt; later values come from the response's `next`.
     */
    private var page_next = 1
    /**
     * Keeps the scroll listener from starting a second page load while one is pending; it is
     * cleared on success or cancel.
     */
    private var isLoadMore = false
    /**
     * List size right after the placeholder is added, so the placeholder sits at `indexLoading -
     * 1`; -1 means no placeholder. Example: with 10 items, adding null gives size 11, so
     * indexLoading is 11 and the placeholder is at 10.
     */
    private var indexLoading = -1
    private var contentId: Int = 0
    private var contentTypeId: Int = 0
    private var title: String = ""
    /**
     * Sent with the category, content program and general list calls, and replaced by the filter
     * screen's result.
     */
    private var filterData: HashMap<String, Any?> = hashMapOf()
    private var filterDataSubCategory: HashMap<String, String> = hashMapOf()
    private var mFilterCategoryList: ArrayList<SubCategory> = arrayListOf()
    /**
     * Used only by the instructor and content provider calls; a missing argument gives "".
     */
    private val contentType: String by lazy { arguments?.getString(ARGS_CONTENT_TYPE) ?: "" }

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        private const val ARGS_SHOW_TOTAL = "ARGS_SHOW_TOTAL"

        /**
         * Standalone variant: the presence of ARGS_TITLE later makes the toolbar visible. The flag
         * is added after `arguments` is set, but it goes into the same Bundle object, so it still
         * reaches `getArgs`.
         */
        fun newInstance(
            title: String,
            filter: HashMap<String, String>? = null,
            isShowTotal: Boolean = false,
        ): ActivityListFragment {
            val fragment = ActivityListFragment()
            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            args.putSerializable(ARGS_FILTER, filter)
            fragment.arguments = args
            args.putBoolean(ARGS_SHOW_TOTAL, isShowTotal)

            return fragment
        }

        /**
         * Embedded variant: with no title, `getArgs` hides the toolbar, and `type` picks the
         * loader.
         */
        fun newInstance(
            contentId: Int,
            contentTypeId: Int,
            contentType: String?,
            type: String,
        ): ActivityListFragment {
            val fragment = ActivityListFragment()
            val args = Bundle()
            args.putInt(ARGS_CONTENT_ID, contentId)
            args.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            args.putString(ARGS_TYPE, type)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting in `onCreate` makes `presenter` and `adapter` exist before `onViewCreated`
        // uses them.
        fragmentComponent().inject(this)
    }

    /**
     * Passes the shared `mResultsList`, so pages appended later reach the adapter through the same
     * list.
     */
    fun setAdapter() {
        adapter.setAdapter(context2, mDataManager, mResultsList, total, isShowTotal)
        adapter.setClickListener(this, this)
    }

    private fun setContentVisible() {
        if (mResultsList.isEmpty()) {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            binding.layoutNoContent.visibility = View.GONE
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Defaults to a hidden toolbar and `isStandAlone` false, then flips both if a title is
     * present. Missing ints read as 0, and it touches `binding`, so it must run after the view
     * exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun getArgs() {
        arguments?.let {
            contentId = it.getInt(ARGS_CONTENT_ID)
            contentTypeId = it.getInt(ARGS_CONTENT_TYPE_ID)
            type = it.getString(ARGS_TYPE) ?: ""
            isShowTotal = it.getBoolean(ARGS_SHOW_TOTAL)

            binding.includeToolBar.toolBar.visibility = View.GONE
            isStandAlone = false

            if (it.getString(ARGS_TITLE) != null) {
                title = it.getString(ARGS_TITLE) ?: ""
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                isStandAlone = true
            }

            if (it.getSerializable(ARGS_FILTER) != null)
                filterData = it.getSerializable(ARGS_FILTER) as HashMap<String, Any?>
        }
    }

    /**
     * Only page 1 swaps the loading view back to content; later pages show progress through the
     * placeholder row.
     */
    override fun hideLoading() {
        when (page_next) {
            1 -> {
                binding.loadingView.showContent()
            }
        }
    }

    /**
     * When offline, `cancelLoadMore` drops any placeholder and clears `isLoadMore`, so a later
     * scroll can try again.
     */
    override fun loadData() {
        // check network
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when (type) {
                "category" -> {
                    presenter.callCategoryActivityList(
                        contentId,
                        contentTypeId,
                        page_next,
                        filterData
                    )
                }
                "instructor" -> {
                    presenter.callInstructorActivityList(contentId, contentType, page_next)
                }
                "contentprovider" -> {
                    presenter.callContentProviderActivityList(contentId, contentType, page_next)
                }
                LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                    presenter.callContentProgramActivityList(
                        contentId,
                        contentTypeId,
                        page_next,
                        filterData
                    )
                }
                else -> {
                    presenter.callActivityList(page_next, filterData)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onActivityItemClicked(mActivity: Activity) {
        ActivityDetailActivity.startActivity(context2, mActivity.id)

        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("activity_card"))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the filter screen. Going back to page 1 with an empty list makes
        // `setActivityList` rebuild the adapter from scratch.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            setCallApiSuccess(false)
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_filter, menu)

        // Tints each menu icon with the header text colour, except for the instructor type.
        if (type != "instructor") {
            for (i in 0 until menu.size()) {
                val drawable = menu.getItem(i).icon
                if (drawable != null) {
                    drawable.mutate()
                    drawable.setColorFilter(
                        Color.parseColor(mDataManager.getHeaderTextColor()),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * The placeholder is added at once, but the insert notification is posted to the RecyclerView
     * so it runs after the current scroll callback.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * `setResultsList` has already appended the new page after the placeholder, so its index is
     * unchanged. Example: 10 items plus null at 10, then 10 new ones give size 21; removeAt(10)
     * leaves 20.
     */
    override fun onLoadMoreSuccess() {
        when (indexLoading) {
            -1 -> {
                isLoadMore = false
                indexLoading = -1
            }
            else -> {
                mResultsList.removeAt(indexLoading - 1)
                adapter.addAll(mResultsList)
                isLoadMore = false
                indexLoading = -1
            }
        }
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int,
    ) {
        ContentUtils.startStandAloneActivity(context2, false, contentType.code, contentId, isSchedule, vdoType)
    }

    /**
     * The filter mode depends on `type`. This fragment is passed so the result comes back to
     * `onActivityResult`, together with the current `filterData` and the lists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isStandAlone) {
                    context2.onBackPressed()
                }
            }
            R.id.menu_search -> {
                when (type) {
                    LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                        NewFilterActivity.startActivity(NewFilterActivity.TYPE_LASTEST_ONLY, context2, this, mFilterList, filterData, mFilterCategoryList = mFilterCategoryList)
                    }
                    else -> {
                        NewFilterActivity.startActivity(NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR, context2, this, mFilterList, filterData, mFilterCategoryList = mFilterCategoryList)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The order matters: attach so presenter callbacks have a view, then `getArgs`, then `bindUI`,
     * which leads to `setViewColor` setting `mDataManager`, and only then `loadData`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        getArgs()
        bindUI()
        loadData()

        // analytic
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_activity"))
    }

    /**
     * Results are appended before the page check. Page 1 builds a new adapter and scroll listener,
     * while other pages only remove the placeholder.
     */
    override fun setActivityList(mBaseResponseList: BaseResponseList) {
        this.setResultsList(mBaseResponseList)
        setContentVisible()
        when (page_next) {
            1 -> {
                setAdapter()
                setRecyclerView()
            }
            else -> {
                onLoadMoreSuccess()
            }
        }
    }

    override fun setFilterList(mFilterList: ArrayList<Filter>) {
        isCalledFilter = true
        this.mFilterList = mFilterList
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        // A load starts only when none is pending, the first visible item is not 0 and the latest
        // response has a `next`; a null `next` ends paging.
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { firstVisibleItem, totalItemCount ->

            if (!isLoadMore && firstVisibleItem <= totalItemCount + 1 &&
                (firstVisibleItem != 0 && totalItemCount != -1)
            ) {
                mBaseResponseList.next?.let {
                    isLoadMore = true
                    onLoadMore(it)
                }
            }
        }
    }

    /**
     * The raw results go through JSONArray into JSON text and are then parsed by Gson into
     * `Activity` objects appended to the shared list. `count!!` throws if the response has no
     * count.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        val typeFeed = object : TypeToken<ArrayList<Activity?>>() {}.type
        val data = Gson().fromJson<ArrayList<Activity?>>(
            JSONArray(mBaseResponseList.results).toString(),
            typeFeed
        )
        mResultsList.addAll(data)

        this.total = this.mBaseResponseList.count!!
    }

    override fun setToolBar() {
        val toolbar: Toolbar = binding.includeToolBar.toolBar
        val mTextView: TextViewCustom = binding.includeToolBar.tvTitle

        // `title` is used as a dictionary key, not shown as given.
        setToolBarHome(
            toolbar,
            mTextView,
            mDataManager.getDict(title),
            mDataManager
        )
    }

    /**
     * Called back through `presenter.setViewColor()` from `bindUI`; this is the only place
     * `mDataManager` is assigned.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(
            mDataManager.getHeaderBackgroundColor()
        )
    }

    /**
     * Logs the error, removes any placeholder, then lets `ServiceResult` show the error.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    /**
     * Later pages do not use the full loading view, because the placeholder row shows progress.
     */
    override fun showLoading() {
        if (page_next == 1) {
            binding.loadingView.showLoading()
        }
    }

    /**
     * Removes the placeholder at `indexLoading - 1` and refreshes the whole adapter, then resets
     * the flags so the next scroll can request the page again.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) {
            mResultsList.removeAt(indexLoading - 1)
            binding.rvItem.post { adapter.notifyDataSetChanged() }
            indexLoading = -1
        }
        isLoadMore = false
    }

    /**
     * Same cleanup as `showError`, then an alert for the response code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(
            context2,
            responseCode,
            mDataManager
        )
    }
}
