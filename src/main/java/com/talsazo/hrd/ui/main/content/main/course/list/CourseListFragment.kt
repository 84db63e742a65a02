/*
 * Shows a paged list of courses in a RecyclerView and opens course, content, filter and search
 * screens from it. getArgs reads the fragment arguments, and the type argument decides which
 * presenter request loadData makes. The presenter reports back through the view callbacks:
 * setCourseList builds the adapter and RecyclerView on page 1, and on later pages removes the
 * loading row that onLoadMore appended. mResultsList, page_next, indexLoading and isLoadMore share
 * that paging state, and the error and offline paths clear it through cancelLoadMore. mDataManager
 * is lateinit and is assigned only in setViewColor, so that callback must arrive before loadData,
 * setAdapter, setToolBar or the options menu read it.
 */
package com.talsazo.hrd.ui.main.content.main.course.list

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
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.search.searchcontent.SearchContentActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class CourseListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), CourseListView,
    BaseOnLoadMoreListener, CourseFullViewHolder.ClickListener,
    ListenerUtils.MultiContentListener {

    @Inject
    lateinit var presenter: CourseListPresenter

    @Inject
    lateinit var adapter: CourseListAdapter

    /**
     * isShowTotal and isTalsazoX go to the adapter, and isTalsazoX is also sent as the
     * "is_coniclex" filter entry. isStandAlone decides whether the toolbar home button closes the
     * host activity.
     */
    private var isShowTotal = false
    private var isTalsazoX = false
    private var isFromExplore = false
    private var isStandAlone = true
    private var title = ""
    /**
     * Selects the branch in loadData: "category", "instructor", "contentprovider", the
     * content-program type, or anything else for the general list.
     */
    private var type = ""

    private var contentId = 0
    private var contentTypeId = 0


    /**
     * Only the third newInstance overload stores this argument, and only the instructor and
     * content-provider requests read it.
     */
    private val contentType by lazy {
        arguments?.getString(ARGS_CONTENT_TYPE).orEmpty()
    }

    /**
     * The page to request next. A value of 1 means a fresh list: it shows the full-screen loading
     * view and rebuilds the adapter instead of appending.
     */
    private var page_next = 1
    /**
     * Holds the list size just after the null loading row was appended, so that row sits at
     * indexLoading - 1. A value of -1 means no loading row is present.
     */
    private var indexLoading = -1
    /**
     * The count from the latest response, or 0 when the response has none.
     */
    private var total = 0
    /**
     * Set while a next-page request is in flight, so that scrolling does not start a second one.
     */
    private var isLoadMore = false
    private var isCalledFilter = false

    /**
     * Passed as the query to most presenter calls. loadData adds "is_coniclex" to it, and
     * noContentExplore reads "search" from it.
     */
    private var filterData: HashMap<String, Any?> = HashMap()
    private var filterDataSubCategory = HashMap<String, String>()
    private var mFilterList: ArrayList<Filter> = ArrayList()
    private var mFilterCategoryList: ArrayList<SubCategory> = ArrayList()

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Entries are nullable because a null entry is the loading row shown at the bottom during
     * load-more.
     */
    private var mResultsList: ArrayList<Course?> = ArrayList()
    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var mDataManager: DataManager

    companion object {
        const val ARGS_IS_EXPLORE = "ARGS_IS_EXPLORE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_IS_TALSAZO_X = "ARGS_IS_TALSAZO_X"
        private const val ARGS_IS_SHOW_TOTAL = "ARGS_IS_SHOW_TOTAL"

        /**
         * Besides writing the argument, sets isShowTotal directly on the instance. getArgs later
         * uses that field only as the fallback when the argument is absent.
         */
        fun newInstance(
            title: String,
            filter: HashMap<String, String>? = null,
            isShowTotal: Boolean = false,
            isTalsazoX: Boolean = false
        ): CourseListFragment {
            val mFragment = CourseListFragment()
            mFragment.arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putSerializable(ARGS_FILTER, filter)
                putBoolean(ARGS_IS_TALSAZO_X, isTalsazoX)
                putBoolean(ARGS_IS_SHOW_TOTAL, isShowTotal)
            }
            mFragment.isShowTotal = isShowTotal
            return mFragment
        }

        fun newInstance(
            title: String,
            filter: HashMap<String, String>? = null,
            isShowTotal: Boolean = false,
            isTalsazoX: Boolean = false,
            isFromExplore: Boolean = false
        ): CourseListFragment {
            val mFragment = CourseListFragment()
            mFragment.arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putSerializable(ARGS_FILTER, filter)
                putBoolean(ARGS_IS_TALSAZO_X, isTalsazoX)
                putBoolean(ARGS_IS_EXPLORE, isFromExplore)
                putBoolean(ARGS_IS_SHOW_TOTAL, isShowTotal)
            }
            mFragment.isShowTotal = isShowTotal
            return mFragment
        }

        /**
         * Puts no title, so getArgs hides the toolbar and leaves the fragment non-standalone.
         * Filter data is not stored either, so requests start with only the "is_coniclex" entry.
         */
        fun newInstance(
            contentId: Int,
            contentTypeId: Int,
            contentType: String?,
            type: String
        ): CourseListFragment {
            val mFragment = CourseListFragment()
            mFragment.arguments = Bundle().apply {
                putInt(ARGS_CONTENT_ID, contentId)
                putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
                putString(ARGS_CONTENT_TYPE, contentType)
                putString(ARGS_TYPE, type)
            }
            return mFragment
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
        // Injection has to happen here because onViewCreated uses presenter and adapter straight
        // away.
        fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // A request is made unless isCallApiSuccess() returns true while no load-more is pending.
        if (!isCallApiSuccess() || isLoadMore) {
            loadData()
        }
        analyticsHelper.logEvent(
            AnalyticEvent.ScreenViewEvent("all_course")
        )
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Starts from hidden toolbar and non-standalone, and switches both only when a title argument
     * exists. Missing int arguments read as 0. For example, a fragment built with the third
     * overload keeps its toolbar GONE and ignores the home button.
     */
    fun getArgs() {
        arguments?.apply {
            contentId = getInt(ARGS_CONTENT_ID)
            contentTypeId = getInt(ARGS_CONTENT_TYPE_ID)
            type = getString(ARGS_TYPE).orEmpty()
            binding.includeToolBar.toolBar.visibility = View.GONE
            isStandAlone = false
            isTalsazoX = getBoolean(ARGS_IS_TALSAZO_X)
            isShowTotal = getBoolean(ARGS_IS_SHOW_TOTAL, isShowTotal)
            isFromExplore = getBoolean(ARGS_IS_EXPLORE)

            if (getString(ARGS_TITLE) != null) {
                title = getString(ARGS_TITLE).orEmpty()
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                isStandAlone = true
            }
            if (getSerializable(ARGS_FILTER) != null) {
                // newInstance stores a HashMap<String, String>. Generic types are erased at
                // runtime, so reading it back as HashMap<String, Any?> succeeds.
                filterData = getSerializable(ARGS_FILTER) as HashMap<String, Any?>
            }
        }
    }

    /**
     * Gives the adapter the mResultsList reference itself along with the current total. It is
     * called only when page 1 arrives.
     */
    fun setAdapter() {
        adapter.apply {
            setAdapter(
                context2,
                mDataManager,
                mResultsList,
                total,
                isShowTotal,
                isTalsazoX
            )
            setClickListener(this@CourseListFragment, this@CourseListFragment)
        }
    }

    override fun loadData() {
        // This runs on every request and overwrites any previous value, so the flag is always sent
        // with the current isTalsazoX.
        filterData.put("is_coniclex", isTalsazoX)
        // Offline, no request is sent, and cancelLoadMore removes any loading row so paging can
        // start again.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when (type) {
                "category" -> {
                    presenter.callCategoryCourseList(
                        contentId,
                        contentTypeId,
                        page_next,
                        filterData as HashMap<String, Any>
                    )
                }

                "instructor" -> {
                    // The instructor and content-provider requests ignore filterData, so filter
                    // changes do not affect these lists.
                    presenter.callInstructorCourseList(contentId, contentType, page_next)
                }

                "contentprovider" -> {
                    presenter.callContentProviderCourseList(contentId, contentType, page_next)
                }

                LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                    presenter.callContentProgramCourseList(contentId, contentTypeId, page_next, filterData as HashMap<String, Any>)
                }

                else -> {
                    presenter.callCourseList(page_next, filterData as HashMap<String, Any>)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    /**
     * Example: with 10 courses, onLoadMore appends null (size 11) and sets indexLoading to 11, so
     * index 10 is removed here. The work is posted, so it runs after the insert notification that
     * onLoadMore also posted.
     */
    private fun cancelLoadMore() {
        val index = indexLoading
        if (index == -1) return
        binding.rvItem.post {
            mResultsList.removeAt(index - 1)
            adapter.notifyItemRemoved(index - 1)
            isLoadMore = false
            indexLoading = -1
        }
    }

    /**
     * setResultsList appends first, so on later pages the list holds the old items, then the
     * loading row, then the new items until onLoadMoreSuccess removes the row.
     */
    override fun setCourseList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }


    /**
     * Keeps the filter options for the filter screen. They are handed to NewFilterActivity
     * unchanged.
     */
    override fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    /**
     * Home acts only in standalone mode. The content-program list opens the filter screen in
     * latest-only mode, and every other list opens it in mandatory mode. The fragment itself is
     * passed to NewFilterActivity, and onActivityResult acts only on request code 1 with
     * RESULT_OK.
     */
    override fun onOptionsItemSelected(mItem: MenuItem): Boolean {
        when (mItem.itemId) {
            android.R.id.home -> {
                if (isStandAlone) {
                    context2.onBackPressed()
                }
            }

            R.id.menu_filter -> {
                if (type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_LASTEST_ONLY,
                        context2,
                        this,
                        mFilterList,
                        filterData,
                        mFilterCategoryList = mFilterCategoryList
                    )
                } else {
                    NewFilterActivity.startActivity(
                        NewFilterActivity.TYPE_IS_MANDATORY,
                        context2,
                        this,
                        mFilterList,
                        filterData,
                        mFilterCategoryList = mFilterCategoryList
                    )
                }
            }

            R.id.menu_search -> {
                SearchContentActivity.startActivity(context2, 1)
            }

        }
        return super.onOptionsItemSelected(mItem)
    }

    /**
     * When opened from explore, an empty result hides the list and shows the search-style empty
     * state. Otherwise an empty result shows the generic "no_contents" text, and a non-empty one
     * hides the empty layout.
     */
    private fun setContentVisible() {
        if (isFromExplore && mResultsList.isEmpty()) {
            binding.rvItem.visibility = View.GONE
            noContentExplore()
        } else if (mResultsList.isEmpty()) {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            binding.layoutNoContent.visibility = View.GONE
        }
    }

    private fun noContentExplore() {
        binding.viewNoResult.root.visibility = View.GONE
        binding.viewNoResultSearch.apply {
            imgSearch.apply {
                setImageDrawableExt(R.drawable.img_not_result)
                backgroundTintList = null
                imageTintList = null
            }
            // If filterData has no "search" entry, toString() on the null value puts the text
            // "null" into the message.
            tvNoContent.text = String.format(
                mDataManager.getDict("chat_search_not_result_xx"),
                filterData["search"].toString()
            )
            tvNoResults.text = mDataManager.getDict("no_result_suggest")
        }
        binding.layoutNoContent.visibility = View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter holds the view only while the
        // view exists.
        presenter.detachView()
    }

    override fun onCourseItemClicked(mCourse: Course) {
        CourseDetailActivity.startActivity(context2, mCourse.id)
        analyticsHelper.logEvent(
            AnalyticEvent.SelectItemEvent("course_card")
        )
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            context2,
            false,
            contentType.code,
            contentId,
            isSchedule,
            vdoType
        )
    }

    /**
     * Appends the null loading row and records the list size after it in indexLoading. This is the
     * index that cancelLoadMore and onLoadMoreSuccess subtract 1 from.
     */
    override fun onLoadMore(nextPage: Int) {
        page_next = nextPage
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size

        loadData()
    }

    /**
     * Later pages are signalled by the loading row instead of the full-screen loading view, so
     * only page 1 switches it.
     */
    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView.showContent()
        }
    }

    override fun setToolBar() {
        if (isFromExplore) {
            binding.includeToolBar.toolBar.visibility = View.GONE
        } else {
            val toolBar = binding.includeToolBar.toolBar
            val tvTitle = binding.includeToolBar.tvTitle
            val title =
                String.format(mDataManager.getDict("all_courses"))
            setToolBarHome(toolBar, tvTitle, title, mDataManager)
        }
    }

    /**
     * The LinearLayoutManager is also stored in the fragment field, because the scroll callback
     * needs it. The next page is requested only when the last response has a non-null next.
     */
    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager =
                object : LinearLayoutManager(context2) {}.also { this@CourseListFragment.layoutManager = it }
            adapter = this@CourseListFragment.adapter
            // Request the next page once the list is scrolled near its end
            setScrollListenerLoadmore(this@CourseListFragment.layoutManager) { visibleItemCount, totalItemCount ->
                if (!isLoadMore && visibleItemCount <= (totalItemCount + 1) && visibleItemCount != 0 && totalItemCount != -1) {
                    mBaseResponseList.next?.let {
                        onLoadMore(it)
                        // If loadData fails at once because the network is down, cancelLoadMore
                        // resets isLoadMore inside a posted block. That block runs after this
                        // assignment, so the flag does not stay stuck at true.
                        isLoadMore = true
                    }
                }
            }
        }
    }

    /**
     * Example: 10 courses, a loading row at index 10, and 10 new courses appended give size 21.
     * Removing index 10 leaves 20, and the whole list is then passed to adapter.addAll. With no
     * loading row recorded, only the flags are reset.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Clears the loading row before the error is reported, so a later scroll can request the page
     * again.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun showLoading() {
        if (page_next == 1) {
            binding.loadingView.showLoading()
        }
        binding.layoutNoContent.visibility = View.GONE
    }

    /**
     * This is the only place where mDataManager is assigned. It also colours the toolbar with the
     * header background colour.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val toolBar = binding.includeToolBar.toolBar
        toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    /**
     * Except for the instructor list, icons are tinted with the header text colour. Calling
     * mutate() first keeps the tint off other users of the same drawable, and Color.parseColor
     * throws IllegalArgumentException on an unparseable colour string.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_filter, menu)

        menu.findItem(R.id.menu_search)?.let {
            it.isVisible = true
        }
        menu.findItem(R.id.menu_filter)?.isVisible = true
        if (type != "instructor") {
            for (i in 0 until menu.size()) {
                menu.getItem(i)?.let {
                    it.icon?.let { icon ->
                        icon.mutate()
                        icon.setColorFilter(
                            Color.parseColor(mDataManager.headerTextColor),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns results into a JSON array string, parses it with Gson into Course objects, and appends
     * them without clearing. That is why onActivityResult clears the list before reloading page 1.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        mResultsList.addAll(
            Gson().fromJson<List<Course>>(
                JSONArray(mBaseResponseList.results).toString(), object : TypeToken<List<Course>>() {}.type
            )
        )
        total = this.mBaseResponseList.count ?: 0
    }

    /**
     * A confirmed filter result resets to page 1, clears the list, replaces filterData with the
     * returned "filter_data" map and reloads. Since page_next is 1, setCourseList then rebuilds
     * the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data")
                    as HashMap<String, Any?>
            loadData()
        }
    }
}
