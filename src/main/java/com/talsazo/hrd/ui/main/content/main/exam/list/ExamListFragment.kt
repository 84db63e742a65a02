package com.talsazo.hrd.ui.main.content.main.exam.list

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
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

/**
 * Shows a paged list of exams, either as a stand-alone screen with a toolbar and title or embedded
 * under a category, instructor, content provider or program, picked by the type argument.
 */
class ExamListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), ExamListView,
    BaseOnLoadMoreListener, ExamFullViewHolder.ClickListener, ListenerUtils.MultiContentListener {

    @Inject
    lateinit var presenter: ExamListPresenter

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_TYPE = "ARGS_TYPE"

        /**
         * Stand-alone variant: the title makes getArgs show the toolbar, and filter seeds
         * filterData for the first request.
         */
        fun newInstance(
            title: String,
            filter: HashMap<String, String>? = null,
            isShowTotal: Boolean = false
        ): ExamListFragment {
            val instance = ExamListFragment()

            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            args.putSerializable(ARGS_FILTER, filter)
            instance.arguments = args
            // isShowTotal is set on the instance, not in the bundle, and is later handed to the
            // adapter in setAdapter.
            instance.isShowTotal = isShowTotal

            return instance
        }

        /**
         * Embedded variant: there is no title, so the toolbar stays hidden, and type picks the
         * presenter call in loadData.
         */
        fun newInstance(
            contentId: Int,
            contentTypeId: Int,
            contentType: String?,
            type: String
        ): ExamListFragment {
            val instance = ExamListFragment()

            val args = Bundle()
            args.putInt(ARGS_CONTENT_ID, contentId)
            args.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            args.putString(ARGS_TYPE, type)

            instance.arguments = args
            return instance
        }
    }

    private val contentType: String by lazy { arguments?.getString(ARGS_CONTENT_TYPE) ?: "" }
    private lateinit var mDataManager: DataManager
    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var adapter: ExamListAdapter

    private var total = 0
    private var contentId = 0
    private var contentTypeId = 0
    private var type = ""
    /**
     * Holds Exam rows, plus null entries that act as load-more placeholders at the end of the
     * list.
     */
    private var mResultsList = arrayListOf<Exam?>()
    private var isStandAlone = true
    private var mFilterList = arrayListOf<Filter>()
    private var mFilterCategoryList = arrayListOf<SubCategory>()
    /**
     * Page sent with the next request; it starts at 1 and is replaced by the response's next value
     * during load-more.
     */
    private var page_next = 1
    private var isLoadMore = false
    /**
     * Set to the list size right after a placeholder is appended, so the placeholder sits at
     * indexLoading - 1; -1 means none is pending.
     */
    private var indexLoading = -1
    private var isCalledFilter = false
    private var title = ""
    private var isShowTotal = false
    private var filterData: HashMap<String, Any?> = HashMap()
    private var filterDataSubCategory: HashMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses presenter and adapter.
        fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // The first page is requested only while no response has been applied yet.
        if (!isCallApiSuccess) {
            loadData()
        }
        // A load-more that was still pending when the view was recreated is requested again.
        if (isLoadMore) {
            loadData()
        }
    }

    override fun bindUI() {
        // setToolBar reads mDataManager, which is assigned in setViewColor, so the colour step has
        // to deliver its DataManager first.
        presenter.setViewColor()
        presenter.setToolBar()

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_test"))
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict(title),
            mDataManager
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Back navigation from the toolbar home button only applies in stand-alone mode.
            android.R.id.home -> if (isStandAlone) context2.onBackPressed()
            R.id.action_filter -> {
                when (type) {
                    // Program lists open the filter screen with TYPE_LASTEST_ONLY; every other
                    // type uses TYPE_IS_MANDATORY_NO_INSTRUCTOR. Both pass the current filter
                    // options and selections.
                    LearningProgramDetailActivity.CONTENT_PROGRAM -> NewFilterActivity.startActivity(NewFilterActivity.TYPE_LASTEST_ONLY, context2, this, mFilterList, filterData, mFilterCategoryList = mFilterCategoryList)
                    else -> NewFilterActivity.startActivity(NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR, context2, this, mFilterList, filterData, mFilterCategoryList = mFilterCategoryList)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_toolbar_menu, menu)
        // Icons are tinted with the header text colour except on instructor lists. mutate() gives
        // each icon its own state, so the tint does not spread to other uses of the same drawable.
        if (type != "instructor") {
            for (i in 0 until menu.size()) {
                val drawable: Drawable? = menu.getItem(i).icon
                val wrappedDrawable: Drawable? = drawable
                wrappedDrawable?.mutate()
                wrappedDrawable?.setColorFilter(
                    Color.parseColor(mDataManager.headerTextColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        ContentUtils.startStandAloneActivity(context2, false, contentType.code, contentId, isSchedule, vdoType)
    }

    override fun onExamItemClicked(mExam: Exam) {
        ExamDetailActivity.startActivity(context2, mExam.id, "exam.exam")
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("test_card"))
    }

    /**
     * Appends a null placeholder row and records its position before requesting the page. For
     * example, with 10 rows the null goes to index 10, indexLoading becomes 11 and the request
     * asks for page_next.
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
     * Runs after setResultsList has appended the new page behind the placeholder. In the example,
     * page two fills indexes 11 to 20, so removeAt(10) drops the null before the whole list is
     * handed to the adapter.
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
     * Undoes onLoadMore when a request fails or cannot be sent. The index is captured and
     * indexLoading is cleared at once, while the removal and the isLoadMore reset wait for the
     * posted runnable.
     */
    private fun cancelLoadMore() {
        if (indexLoading == -1) return
        val index = indexLoading - 1
        indexLoading = -1
        binding.rvItem.post {
            mResultsList.removeAt(index)
            adapter.notifyItemRemoved(index)
            isLoadMore = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed result with request code 1 restarts paging from page 1. It clears the rows
        // and the success flag, so the next response rebuilds the adapter, then reloads with the
        // returned filter_data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isCallApiSuccess = false
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    fun getArgs() {
        arguments?.let {
            // Missing keys read as 0 or an empty type. Whenever arguments exist, the toolbar is
            // hidden and the screen counts as embedded unless a title is present.
            contentId = it.getInt(ARGS_CONTENT_ID)
            contentTypeId = it.getInt(ARGS_CONTENT_TYPE_ID)
            type = it.getString(ARGS_TYPE) ?: ""
            binding.includeToolBar.toolBar.visibility = View.GONE
            isStandAlone = false

            if (it.getString(ARGS_TITLE) != null) {
                title = it.getString(ARGS_TITLE) ?: ""
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                isStandAlone = true
            }

            if (it.getSerializable(ARGS_FILTER) != null) {
                filterData = it.getSerializable(ARGS_FILTER) as HashMap<String, Any?>
            }
        }
    }

    override fun showLoading() {
        // The full-screen loader appears only before the first successful load, so a load-more
        // request keeps the existing list on screen.
        if (!isCallApiSuccess) {
            binding.loadingView.showLoading()
        }
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView.showContent()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // The load-more placeholder is removed before the error alert is shown.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    override fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        // Keeps the filter options from the presenter so the filter screen can be opened with
        // them.
        isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // TEST LIST
    fun setAdapter() {
        adapter.setAdapter(context2, mDataManager, mResultsList, total, isShowTotal)
        adapter.setClickListener(this, this)
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(context2)
            this@ExamListFragment.layoutManager = layoutManager as LinearLayoutManager
            adapter = this@ExamListFragment.adapter
        }

        // The callback receives its counts from setScrollListenerLoadmore. A page is requested
        // only when none is in flight, the counts meet the end-of-list test and the last response
        // had a next value. isLoadMore is then set to block repeat triggers.
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { visibleItemCount, pastVisibleItems ->
            if (!isLoadMore && visibleItemCount <= (pastVisibleItems + 1) && visibleItemCount != 0 && pastVisibleItems != -1) {
                mBaseResponseList.next?.let {
                    onLoadMore(it.toInt())
                    isLoadMore = true
                }
            }
        }
    }

    override fun loadData() {
        val context = context2
        // Without a network connection no request is made, and any pending placeholder is removed.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when (type) {
                "category" -> {
                    // Category and program requests send the filter map, while instructor and
                    // provider requests send only id, content type and page. Any other type loads
                    // the general exam list with filters.
                    presenter.callCategoryExamList(contentId,contentTypeId, page_next, filterData as HashMap<String, Any>)
                }
                "instructor" -> {
                    presenter.callInstructorExamList(contentId, contentType, page_next)
                }
                "contentprovider" -> {
                    presenter.callContentProviderExamList(contentId, contentType, page_next)
                }
                LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                    presenter.callContentProgramExamList(contentId, contentTypeId, page_next, filterData as HashMap<String, Any>)
                }
                else -> presenter.callExamList(page_next, filterData as HashMap<String, Any>)
            }
        } else {
            cancelLoadMore()
        }
    }

    /**
     * The first response builds the adapter and RecyclerView over mResultsList. Later responses
     * are load-more pages that finish through onLoadMoreSuccess.
     */
    override fun setExamList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()

        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
            return
        }

        onLoadMoreSuccess()
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // The raw results are turned into a JSON array string and parsed back with Gson as Exam
        // objects, then appended after any rows already held.
        mResultsList.addAll(Gson().fromJson<ArrayList<Exam>>(JSONArray(mBaseResponseList.results).toString(), object :
            TypeToken<ArrayList<Exam>>() {}.type))
        // count is unwrapped with !!, so a response without count throws here.
        total = this.mBaseResponseList.count!!
    }

    private fun setContentVisible() {
        // An empty list after a response shows the dictionary's no_contents message in place of
        // the list.
        if (mResultsList.isEmpty()) {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        } else binding.layoutNoContent.visibility = View.GONE
    }
}
