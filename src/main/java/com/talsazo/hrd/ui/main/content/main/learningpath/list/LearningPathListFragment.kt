/*
 * Shows a paged list of learning paths in a RecyclerView and picks which presenter request to send
 * from the ARGS_TYPE argument. onViewCreated attaches the presenter, reads the arguments, and asks
 * the presenter for colour and toolbar setup, which comes back through setViewColor and
 * setToolBar. loadData reads mDataManager, which is assigned only in setViewColor, so that
 * callback must happen first. The first setLearningPathList response builds the adapter and the
 * scroll listener. Later responses end a load-more, which adds a null placeholder row, requests
 * the next page and then removes that row again; a filter-screen result resets paging to page 1
 * and reloads.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list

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
import androidx.navigation.fragment.findNavController
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathFullViewHolder
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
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

class LearningPathListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), LearningPathListView,
    BaseOnLoadMoreListener, LearningPathFullViewHolder.ClickListener, ListenerUtils.MultiContentListener {

    companion object {
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_TITLE = "ARGS_TITLE"

        /**
         * Both keys are always written, even as empty strings, so getArgs takes both branches: an
         * empty type forces isShowTotal to true whatever was passed, and the title branch sets
         * isStandAlone to true.
         */
        fun newInstance(title: String = "", filter: HashMap<String, String>? = null, type: String = "", isShowTotal: Boolean = false) = LearningPathListFragment().apply {

            arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putSerializable(ARGS_FILTER, filter)
                putString(ARGS_TYPE, type)
            }

            this.isShowTotal = isShowTotal
            isShowToolbar = false
        }

        /**
         * No title key is stored here, so after getArgs clears isStandAlone in the type branch it
         * stays false.
         */
        fun newInstance(contentId: Int, contentTypeId: Int, contentType: String, type: String, isShowTotal: Boolean, isShowToolbar: Boolean) = LearningPathListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_CONTENT_ID, contentId)
                putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
                putString(ARGS_CONTENT_TYPE, contentType)
                putString(ARGS_TYPE, type)   //instructor, contentprovider,category
            }
            this.isShowToolbar = isShowToolbar
            this.isShowTotal = isShowTotal
        }
    }

    /**
     * Sent only with the instructor and content-provider requests; an empty string when the
     * argument is absent.
     */
    private val contentType by lazy { arguments?.getString(ARGS_CONTENT_TYPE) ?: "" }

    @Inject
    lateinit var presenter: LearningPathListPresenter

    @Inject
    lateinit var adapter: LearningPathListAdapter

    /**
     * Assigned in setViewColor; the network check, dictionary lookups and menu tinting all read
     * it.
     */
    private lateinit var mDataManager: DataManager
    private var contentId = 0
    private var contentTypeId = 0
    private var isShowTotal = false
    private var type = ""
    private var isStandAlone = true

    /**
     * The adapter receives this same list. A null entry is the loading row added by onLoadMore.
     */
    private var mResultsList = ArrayList<LearningPath?>()
    /**
     * Set by each response; the scroll listener reads its next value to decide whether another
     * page exists.
     */
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Blocks the scroll listener from starting a second page request while one is pending.
     */
    private var isLoadMore = false
    private lateinit var layoutManager: LinearLayoutManager
    private var mFilterList = ArrayList<Filter>()
    private var mFilterCategoryList = ArrayList<SubCategory>()
    private var isCalledFilter = false

    /**
     * The page number sent with the next request; onLoadMore replaces it and a filter result
     * resets it to 1.
     */
    private var page_next = 1
    /**
     * -1 means no placeholder is pending; otherwise it is the list size right after the
     * placeholder was added, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading = -1

    private var title = ""
    private var isShowToolbar = true

    /**
     * Filter map sent with the online, schedule, category and program requests, and handed to the
     * filter screen so it can show the current choices.
     */
    private var filterData: HashMap<String, Any?> = hashMapOf()
    private var filterDataSubCategory: HashMap<String, String> = hashMapOf()

    private var total = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated uses presenter and adapter.
        fragmentComponent().inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding = ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * The title check runs after the type check, so any title, even an empty one, turns
     * isStandAlone back on.
     */
    fun getArgs() {
        arguments?.let { bundle ->
            contentId = bundle.getInt(ARGS_CONTENT_ID)
            contentTypeId = bundle.getInt(ARGS_CONTENT_TYPE_ID)

            if (bundle.getString(ARGS_TYPE) != null) {
                type = bundle.getString(ARGS_TYPE) ?: ""
                binding.includeToolBar.toolBar.visibility = View.GONE

                isStandAlone = false
                isShowToolbar = false

                // An empty type comes from the title/filter factory, and in that mode the list
                // shows its total.
                if(type.isEmpty()) {
                    isShowTotal = true
                }
            }

            if(bundle.getSerializable(ARGS_FILTER) != null) {
                filterData = bundle.getSerializable(ARGS_FILTER) as HashMap<String, Any?>
            }

            if(bundle.getString(ARGS_TITLE) != null) {
                title = bundle.getString(ARGS_TITLE) ?: ""
                isStandAlone = true
            }

            if (isShowToolbar) {
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
            } else {
                binding.includeToolBar.toolBar.visibility
            }
        }
    }

    fun setAdapter() {
        // The list is passed by reference, so later appends to mResultsList are the adapter's data
        // too.
        adapter.setAdapter(context, mDataManager, mResultsList, total, isShowTotal)
        adapter.setClickListener(this, this)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context)

        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = this.adapter

        binding.rvItem.setScrollListenerLoadmore(layoutManager) { itemCount, lastItem ->
            if (!isLoadMore && itemCount <= lastItem + 1 && itemCount != 0 && lastItem != -1) {
                mBaseResponseList.next?.let { next ->
                    onLoadMore(next.toInt())
                    isLoadMore = true
                }
            }
        }
    }

    /**
     * The type string picks the endpoint, and any unrecognised type falls back to the general
     * list. When there is no network, a pending placeholder is removed so the list does not keep a
     * loading row.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when {
                (type == "online") -> {
                    presenter.callLearningPathList(page_next, filterData)
                }
                (type == "schedule") -> {
                    presenter.callScheduleLearningPathList(page_next, filterData as HashMap<String, Any>)
                }
                (type == "category") -> {
                    presenter.callCategoryLearningPathList(contentId, contentTypeId, page_next,
                        filterData as HashMap<String, Any>)
                }
                (type == "instructor") -> {
                    // These two requests send no filter map.
                    presenter.callInstructorLearningPathList(contentId, contentType, page_next)
                }
                (type == "contentprovider") -> {
                    presenter.callContentProviderLearningPathList(contentId, contentType, page_next)
                }
                (type == LearningProgramDetailActivity.CONTENT_PROGRAM) -> {
                    presenter.callContentProgramLearninPathList(contentId, contentTypeId, page_next,
                        filterData as HashMap<String, Any>)
                }
                else -> {
                    presenter.callLearningPathList(page_next, filterData)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    /**
     * The raw results are written back to JSON through JSONArray and parsed by Gson into
     * LearningPath objects, then appended to the existing pages. count must be non-null here.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        mResultsList.addAll(Gson().fromJson(JSONArray(this.mBaseResponseList.results).toString(),
            object :
                TypeToken<List<LearningPath>>() {}.type))

        total = this.mBaseResponseList.count!!
    }

    /**
     * Example: with 10 items, adding the placeholder makes size 11. The insert is announced at
     * position 10, and indexLoading becomes 11.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        // Posting moves the adapter notification out of the scroll callback that triggers this
        // method.
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)

        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * The new page is appended after the placeholder, so its index is still valid. Example: 10
     * items plus the placeholder at 10, plus 10 new items, gives size 21; removing index 10 leaves
     * 20, which is then pushed to the adapter.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            mResultsList.removeAt(indexLoading - 1)
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        } else {
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Removal is posted to the RecyclerView's queue and is skipped when no placeholder exists.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        getArgs()
        bindUI()

        // After a successful load the view can be recreated without a new request. A load-more
        // that was in flight is requested again.
        if (!isCallApiSuccess) {
            loadData()
        }

        if (isLoadMore) {
            loadData()
        }
    }

    private fun setContentVisible() {
        // A list holding only the null placeholder counts as non-empty here.
        if (mResultsList.isNotEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    override fun setLearningPathList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        // isCallApiSuccess is false on the first response and after a filter reset, so the adapter
        // and recycler are rebuilt then; otherwise the response completes a load-more.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    /**
     * Stores the filter options that the search menu passes to the filter screen.
     */
    override fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>) {
        this.isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    override fun onLearningPathItemClicked(mLearningPath: LearningPath) {
        PathwayDetailActivity.startActivity(context, mLearningPath.id)
    }

    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        ContentUtils.startStandAloneActivity(context, false,
            contentType.code,
            contentId,
            isSchedule = isSchedule,
            vdoType = vdoType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Only the standalone variant navigates back, and never for the schedule or online
                // types. The item still falls through to the base handling.
                if (type != "schedule" && type != "online" && isStandAlone) {
                    findNavController().popBackStack()
                }
            }
            R.id.menu_search -> {
                // The program type opens the filter screen in a different mode; both calls pass
                // the current filters and category options.
                if(type == LearningProgramDetailActivity.CONTENT_PROGRAM) {
                    NewFilterActivity.startActivity(NewFilterActivity.TYPE_LASTEST_ONLY, context, this, mFilterList, filterData, null, mFilterCategoryList)
                } else {
                    NewFilterActivity.startActivity(NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR, context, this, mFilterList, filterData, null, mFilterCategoryList)
                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)

        // Each menu icon is mutated before tinting so the colour filter stays on this instance of
        // the drawable, using the header text colour. The instructor type keeps the icons
        // untinted.
        if (type != "instructor") {
            val size = menu.size()
            for (x in 0 until size) {
                val drawable = menu.getItem(x).icon
                drawable?.mutate()
                drawable?.setColorFilter(Color.parseColor(mDataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result the list restarts at page 1 with the returned filter_data map. Clearing
        // isCallApiSuccess brings back the full-screen loader and makes the next response rebuild
        // the adapter.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.isCallApiSuccess = false
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun setToolBar() {
        // Only a visible toolbar gets a title, and title is used as a dictionary key rather than
        // shown directly.
        if (binding.includeToolBar.toolBar.visibility == View.VISIBLE) {
            setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict(title), mDataManager)
        }
    }

    /**
     * Keeps the DataManager supplied by the presenter, then colours the toolbar with its header
     * background colour.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    /**
     * Logs the message, drops any pending placeholder, then lets ServiceResult handle the error
     * for the user.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }


    override fun showLoading() {
        // The full-screen loader is used only before the first successful load; later pages show
        // the placeholder row instead.
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun hideLoading() {
        if(!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Removes any pending loading row before ServiceResult shows an alert for the response
        // code.
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches in onDestroyView because the presenter is attached again in onViewCreated
        // whenever the view is recreated.
        presenter.detachView()
    }

}
