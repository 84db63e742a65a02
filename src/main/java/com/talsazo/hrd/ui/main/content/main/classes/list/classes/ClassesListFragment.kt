/*
 * Shows a paged list of classes in a RecyclerView, fetching each page through the presenter from
 * an endpoint picked by the type argument and appending it to one shared list. On view creation
 * the arguments are read, the toolbar is styled, and loadData requests the current page. Each
 * response comes back through setClassesList, which builds the adapter and recycler view on the
 * first response and removes the load-more footer on later ones. Scrolling near the end appends a
 * null footer item and requests the next page, with isLoadMore and indexLoading tracking that
 * request. A result from the filter screen restarts paging from page 1 with the new filter.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes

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
import androidx.core.view.forEach
import androidx.core.view.isVisible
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
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.search.searchcontent.SearchContentActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

/**
 * Acts as its own view, load-more listener and click listener for both class cards and
 * mixed-content cards. setAdapter passes this fragment to the adapter for both listeners.
 */
class ClassesListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>() ,
    ClassesListView,
    BaseOnLoadMoreListener ,
    ClassesFullViewHolder.ClickListener,
    ListenerUtils.MultiContentListener {

    @Inject
    lateinit var adapter: ClassesListAdapter

    @Inject
    lateinit var presenter: ClassesListPresenter
    /**
     * A new one is created on every setRecyclerView call and shared with the scroll listener set
     * up there.
     */
    private  lateinit var layoutManager: LinearLayoutManager
    /**
     * Item count from the last response's count. It reaches the adapter only when the adapter is
     * first set up.
     */
    private  var total = 0
    private var classTypeFilter: String? = null
    private lateinit var mBaseResponseList: BaseResponseList

    /**
     * Holds every page's classes. A null entry is the footer placeholder shown while a next page
     * is being fetched.
     */
    private  var mResultsList = ArrayList<Classes?>()
    private var mFilterList =  ArrayList<Filter>()
    private var mFilterCategoryList = ArrayList<SubCategory>()

    /**
     * True from the moment scrolling triggers a next-page request until onLoadMoreSuccess clears
     * it, so the scroll listener sends one request at a time.
     */
    private var isLoadMore = false
    /**
     * Page sent with the next request. It starts at 1, is taken from the response's next value
     * when scrolling, and goes back to 1 when a filter is applied.
     */
    private var page_next = 1
    /**
     * -1 when no footer is pending; otherwise the list size right after the footer was added, so
     * the footer sits at indexLoading - 1. With 10 items, the footer goes to index 10 and
     * indexLoading becomes 11.
     */
    private var indexLoading = -1

    /**
     * Dictionary key for the toolbar title, taken from the first factory's classType.
     */
    private var classType = ""
    /**
     * Query filter sent with the general, category and program requests. The filter screen's
     * result replaces it whole, and its "search" entry fills the explore no-result message.
     */
    private var filterData = hashMapOf<String,Any?>()
    private var filterDataSubCategory = hashMapOf<String,String>()
    private var isCalledFilter = false
    private var isShowTotal = false
    /**
     * Chooses the endpoint in loadData and the mode of the filter screen. An empty value still
     * routes to the general class list.
     */
    private var type = ""
    private var contentId : Int = 0
    private var contentTypeId : Int = 0
    private var isFromExplore = false

    /**
     * Read lazily from the arguments. Only the second factory sets it, and only the instructor and
     * content provider requests use it.
     */
    private val contentType : String by lazy {
        arguments?.getString(ARGS_CONTENT_TYPE) ?: ""
    }

    /**
     * Assigned only in setViewColor. Everything that reads it (toolbar, empty states, menu tint,
     * error alerts, network check) must run after that callback.
     */
    private lateinit var mDataManager: DataManager

    companion object {

        const val ARGS_TYPE_CLASS = "ARGS_TYPE_CLASS"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"

        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_IS_TOOL_BAR = "ARGS_IS_TOOL_BAR"
        private const val ARGS_IS_SHOW_TOTAL = "ARGS_IS_SHOW_TOTAL"
        /**
         * Builds the general list. Filter, type, toolbar visibility and explore mode all go into
         * the arguments, where getArgs reads them back.
         */
        fun newInstance(classType: String  ,
                        filter : HashMap<String,String>? = null,
                        type: String? = null,
                        isToolBar : Boolean = false ,
                        isFromExplore: Boolean = false): ClassesListFragment {
            val fragment = ClassesListFragment()
            val args = Bundle()
            args.putString(ARGS_TYPE_CLASS, classType)
            args.putBoolean(ARGS_IS_TOOL_BAR, isToolBar)
            args.putSerializable(ARGS_FILTER, filter)
            args.putBoolean("ARGS_IS_EXPLORE", isFromExplore)
            args.putString(ARGS_TYPE, type)
            fragment.arguments = args
            // Kept in the arguments bundle as well so it survives recreation. The other factory
            // leaves it false unless its type is empty.
            args.putBoolean(ARGS_IS_SHOW_TOTAL, true)
            fragment.isShowTotal = true
            return fragment
        }

        /**
         * Builds a list scoped to one content item; loadData sends contentId with either
         * contentTypeId or contentType, depending on type. No toolbar flag is stored, so getArgs
         * hides the toolbar.
         */
        fun newInstance(contentId : Int ,contentTypeId : Int, contentType : String?, type: String): ClassesListFragment {
            val fragment = ClassesListFragment()
            val args = Bundle()
            args.putInt(ARGS_CONTENT_ID, contentId)
            args.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            args.putString(ARGS_TYPE, type)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of adapter or presenter, which starts in
        // onViewCreated.
        fragmentComponent().inject(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_class"))
    }

    /**
     * Clears the load-more state and drops the footer item. With no footer pending, it only resets
     * the flags. Otherwise the footer is still at indexLoading - 1 after the new page is appended
     * behind it: with 10 items, the footer is at 10 and indexLoading is 11; a 10-item page lands
     * at 11 to 20, and removeAt(10) removes the footer.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1){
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
     * Order matters: the toolbar code reads mDataManager, which only this fragment's setViewColor
     * assigns.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }
    override fun setToolBar() {
        // getArgs set this visibility from the toolbar argument, so fragments built without that
        // flag skip the home toolbar setup.
        if (binding.includeToolBar.toolBar.isVisible) {
            setToolBarHome(binding.includeToolBar.toolBar,binding.includeToolBar.tvTitle,mDataManager.getDict(classType),mDataManager)
        }
    }
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun onClassesItemClicked(mClasses: Classes) {
        // Opens the detail screen with the class id, then logs the card selection.
        context.let { ClassesDetailActivity.startActivity(it, mClasses.id) }
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("class_card"))
    }

    /**
     * Runs only on the first response, or the first one after a filter reset. The adapter gets the
     * list object itself, plus total and the display flags as they stand at that moment.
     */
    fun setAdapter() {
        adapter.setAdapter(context,
            mDataManager,
            mResultsList,
            total,
            isShowTotal,
            classTypeFilter)
        adapter.setClickListener(this,this)
    }

    /**
     * In explore mode, an empty result hides the list and shows the search-specific message.
     * Otherwise a non-empty list is shown with the empty view hidden. An empty list shows the
     * generic no-content text but leaves the list's visibility as it was.
     */
    private fun setContentVisible() {
        binding.apply {
            if (isFromExplore){
                if (mResultsList.isEmpty()) {
                    rvItem.visibility = View.GONE
                    noContentExplore()
                    return
                }
            }
            if (mResultsList.isNotEmpty()) rvItem.visibility = View.VISIBLE
            if (mResultsList.isNotEmpty()) layoutNoContent?.visibility = View.GONE else {
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                layoutNoContent?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the generic empty view for the search one and clears both tints so the duotone
     * drawable is drawn untinted. The search term from filterData goes into the dictionary
     * message.
     */
    private fun noContentExplore() {
        binding.apply {
            viewNoResult.root.visibility = View.GONE
            viewNoResultSearch.apply {
                imgSearch.setImageDrawableExt(R.drawable.ic_file_search_duotone)
                imgSearch.backgroundTintList = null
                imgSearch.imageTintList = null
                tvNoContent.text = String.format(
                    mDataManager.getDict("chat_search_not_result_xx"),
                    filterData["search"].toString()
                )
                tvNoResults.text = mDataManager.getDict("no_result_suggest")
            }
            layoutNoContent.visibility = View.VISIBLE
        }
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(context, false, contentType.code, contentId, isSchedule, vdoType)
    }

    /**
     * Appends the new page and updates the empty state, then chooses between first-time setup and
     * footer removal. isCallApiSuccess is false on the first response and after a filter reset, so
     * those responses rebuild the adapter and recycler view. Any other response is treated as a
     * next page.
     */
    override fun setClassesList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }
    /**
     * getArgs runs before bindUI because the toolbar setup depends on the visibility it sets. If
     * data was already loaded, as when the view is recreated, the recycler view is rebuilt with
     * the kept list, and a request is sent only if a next-page request was in flight.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        if (isCallApiSuccess) {
            setRecyclerView()
            if (!isLoadMore) return
        }
        loadData()
    }

    fun getArgs() {
        arguments?.let { bundle ->
            binding.includeToolBar.toolBar.isVisible = bundle.getBoolean(ARGS_IS_TOOL_BAR, false)
            contentId = bundle.getInt(ARGS_CONTENT_ID)
            contentTypeId = bundle.getInt(ARGS_CONTENT_TYPE_ID)
            // These flags only ever turn on here. isShowTotal becomes true when the show-total
            // flag is stored or when a type argument is present but empty.
            if (bundle.getBoolean(ARGS_IS_SHOW_TOTAL, false)) isShowTotal = true
            if (bundle.getString(ARGS_TYPE) != null) {
                type = bundle.getString(ARGS_TYPE).orEmpty()
                if (type.isEmpty()) isShowTotal = true
            }
            if (bundle.getString(ARGS_TYPE_CLASS) != null) classType = bundle.getString(ARGS_TYPE_CLASS) ?: ""
            if (bundle.getSerializable(ARGS_FILTER) != null) {
                @Suppress("UNCHECKED_CAST")
                filterData = bundle.getSerializable(ARGS_FILTER) as HashMap<String,Any?>
                classTypeFilter = bundle.getString(ARGS_FILTER)
            }
            // Only the first factory stores this flag, so isFromExplore stays false for scoped
            // lists.
            if (bundle.getSerializable("ARGS_IS_EXPLORE") != null) {
                isFromExplore = bundle.getSerializable("ARGS_IS_EXPLORE") as Boolean
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                context.onBackPressed()
            }
            R.id.action_search ->  SearchContentActivity.startActivity(context ,3)
            // Program lists open the filter screen in latest-only mode and every other type in
            // mandatory mode. The result comes back through onActivityResult.
            R.id.action_filter -> {
                 when (type){
                             LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                                 NewFilterActivity.startActivity(
                                         NewFilterActivity.TYPE_LASTEST_ONLY,
                                         context,
                                         this,
                                         mFilterList,
                                         filterData,
                                         mFilterCategoryList = mFilterCategoryList)
                          }
                          else ->{
                                 NewFilterActivity.startActivity(
                                         NewFilterActivity.TYPE_IS_MANDATORY,
                                         context,
                                         this,
                                         mFilterList,
                                         filterData,
                                         mFilterCategoryList = mFilterCategoryList)
                          }}
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        menu.findItem(R.id.action_search)?.isVisible = true
        menu.findItem(R.id.action_filter)?.isVisible = true
        // Instructor lists keep the default icon colors; every other type tints all menu icons
        // with the header text color.
        if (type != "instructor") {
            menu.forEach {
                val icon = it.icon
                // mutate keeps the tint from changing other drawables loaded from the same
                // resource.
                icon?.mutate()
                icon?.setColorFilter(
                        Color.parseColor(mDataManager.headerTextColor),
                        PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    //control of BaseFragment
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater,container,false)
    }

    /**
     * The full-screen loader appears only before the first response; later pages show the footer
     * item instead. The empty view is hidden either way.
     */
    override fun showLoading() {
        if (!isCallApiSuccess) binding.loadingView.showLoading()
        binding.layoutNoContent.visibility = View.GONE
    }
    override fun hideLoading() { if (!isCallApiSuccess) binding.loadingView.showContent() }
    /**
     * Both failure paths reset load-more, so the footer is removed and scrolling can request the
     * page again.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        resetLoadMore()
        ServiceResult.onThrowableException(context,error)
    }
    override fun showRequestNotSuccess(responseCode: Int) {
        resetLoadMore()
        ServiceResult.onAlertError(context,responseCode,mDataManager)
    }
    /**
     * Only a RESULT_OK result for request code 1 is handled. Paging restarts at page 1 with an
     * empty list, and clearing isCallApiSuccess makes the next response rebuild the adapter as on
     * first load.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1){
            when {
                resultCode == Activity.RESULT_OK -> {
                    isCallApiSuccess = false
                    page_next = 1
                    mResultsList.clear()
                    @Suppress("UNCHECKED_CAST")
                    filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
                    loadData()
                }
            }
        }
    }

    override fun loadData() {
        // Without a network nothing is requested, and any pending next-page footer is removed.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // "category" and the program type send contentId, contentTypeId and the filter.
            // "instructor" and "contentprovider" send contentId and contentType without the
            // filter. Any other type loads the general list with the filter only.
            when (type) {
                "category" -> presenter.callCategoryClassesList(contentId,contentTypeId,page_next,filterData as HashMap<String, Any>)
                "instructor" ->   presenter.callInstructorClassesList(contentId,contentType,page_next)
                "contentprovider" -> presenter.callContentProviderClassesList(contentId,contentType,page_next)
                LearningProgramDetailActivity.CONTENT_PROGRAM -> presenter.callContentProgramClassesList(contentId,contentTypeId,page_next,filterData as HashMap<String, Any>)
                else  ->       presenter.callClassesList(page_next,filterData as HashMap<String, Any>)
            }
        } else {
            resetLoadMore()
        }
    }

    /**
     * Posted, not run directly, so it lands after the footer notification that onLoadMore posts
     * and after the scroll listener sets isLoadMore. Run synchronously, an offline failure would
     * reset the state before it was set, leaving isLoadMore stuck true.
     */
    private fun resetLoadMore() {
        binding.rvItem.post { onLoadMoreSuccess() }
    }

    /**
     * Stores the requested page, adds the null footer and records indexLoading before sending the
     * request. The adapter notification is posted, so it runs after the current scroll callback.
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
     * Keeps the latest response because the scroll listener reads its next value. count must be
     * non-null, or the !! throws.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
       this.mBaseResponseList = mBaseResponseList
        // Results arrive as untyped objects; round-trip through JSON to get typed Classes
        val listType = object : TypeToken<List<Classes>>() {}.type
        val results: List<Classes> = Gson().fromJson(JSONArray(mBaseResponseList.results).toString(), listType)
        mResultsList.addAll(results)
        total = this.mBaseResponseList.count!!
    }

    /**
     * Each call creates a new layout manager and attaches the injected adapter again, so the kept
     * list reappears when the view is recreated.
     */
    fun setRecyclerView() {
        binding.apply {
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.setScrollListenerLoadmore(layoutManager) { visibleItemCount, firstVisibleItem ->
                if (!isLoadMore) {
                    // Fires only when visibleItemCount is at most firstVisibleItem + 1 and neither
                    // is at its empty value (0 or -1); for example, 5 and 4 pass, 5 and 3 do not.
                    // A response without a next value ends paging.
                    if (visibleItemCount <= firstVisibleItem + 1 && visibleItemCount != 0 && firstVisibleItem != -1) {
                        mBaseResponseList.next?.let {
                            onLoadMore(it.toInt())
                            // Set after onLoadMore returns. Any reset triggered inside it is
                            // posted, so the reset still runs later and clears this flag.
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaches the presenter that onViewCreated attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

}
