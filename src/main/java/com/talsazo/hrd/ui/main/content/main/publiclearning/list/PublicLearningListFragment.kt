/*
 * Shows a paged list of public learning items in a RecyclerView and opens each item's detail
 * screen when tapped. An injected presenter makes the requests and calls back into the view
 * methods here. onViewCreated attaches the presenter, reads the arguments and styles the screen,
 * then loadData picks one presenter call based on the type argument. The first response builds the
 * adapter and recycler, and later responses finish a load-more. mResultsList, page_next,
 * indexLoading, isLoadMore and isCallApiSuccess are the paging state shared by the scroll
 * listener, the callbacks and the filter-result handler.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list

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
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Serves as the presenter's view, the load-more listener and the click listener for both plain and
 * multi-type items.
 */
class PublicLearningListFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(),
    PublicLearningListView,
    BaseOnLoadMoreListener,
    PublicLearningFullViewHolder.ClickListener,
    ListenerUtils.MultiContentListener{

    @Inject
    lateinit var presenter: PublicLearningListPresenter

    @Inject
    lateinit var adapter: PublicLearningListAdapter

    /**
     * Assigned only in setViewColor, so any method reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager:DataManager

    /**
     * Last page response; its next value drives the scroll listener, and its count feeds total.
     */
    private lateinit var mBaseResponseList:BaseResponseList

    private var contentSourceId:Int = 0
    private var contentId:Int = 0
    private var contentTypeId:Int = 0
    private var isCalledFilter: Boolean = false
    /**
     * Blocks the scroll listener from starting a second page while one is pending;
     * onLoadMoreSuccess clears it.
     */
    private var isLoadMore: Boolean = false
    private var isShowTag: Boolean = false
    private var isShowTotal:Boolean = false
    /**
     * Starts true, and getArgs sets it false unless a title argument exists; only when true does
     * the home button go back.
     */
    private var isStandAlone:Boolean = true
    private lateinit var layoutManager: LinearLayoutManager
    private var total: Int = 0
    /**
     * Selects which presenter request loadData makes; empty falls through to the default public
     * learning call.
     */
    private var type: String = ""

    private val contentType: String by lazy { arguments?.getString(
        ARGS_CONTENT_TYPE)?:"" }

    /**
     * Entries are nullable because a null is appended as the loading row while a further page is
     * requested.
     */
    private var mResultsList: ArrayList<PublicLearning?> = arrayListOf()
    private var mFilterList: ArrayList<Filter> = arrayListOf<Filter>()
    private var mFilterCategoryList: ArrayList<SubCategory> = arrayListOf()
    /**
     * Starts at 1, is set from the response's next value in onLoadMore, and is reset to 1 when a
     * filter result arrives.
     */
    private var page_next = 1
    /**
     * -1 means no loading row is pending; otherwise it holds the list size right after the null
     * was appended, so the row sits at indexLoading - 1.
     */
    private var indexLoading = -1
    private var title : String = ""

    /**
     * Sent with each request and to the filter screen; replaced by the argument filter or by the
     * filter screen's result.
     */
    private var filterData : HashMap<String, Any?> = hashMapOf()
    private var filterDataSubCategory : HashMap<String, String> = hashMapOf()

    companion object {
        const val ARGS_TITLE:String = "ARGS_TITLE"
        const val ARGS_FILTER:String = "ARGS_FILTER"
        const val ARGS_CONTENT_TYPE_ID:String = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_SOURCE_ID:String = "ARGS_CONTENT_SOURCE_ID"
        const val ARGS_CONTENT_ID:String = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE:String = "ARGS_CONTENT_TYPE"
        const val ARGS_TYPE:String = "ARGS_TYPE"

        // Builds a standalone list for one content source; the title makes the toolbar visible.
        // isShowTotal and isShowTag are set on the instance, not in the arguments, so getArgs
        // never reads them.
        fun newInstance(
            title:String,
            contentSourceId:Int,
            filter: HashMap<String, String>? = null,
            isShowTotal:Boolean = false,
            isShowTag:Boolean = false
        ): PublicLearningListFragment = PublicLearningListFragment().apply {
            arguments = Bundle().also { args ->
                args.putString(
                    ARGS_TITLE, title)
                args.putSerializable(ARGS_FILTER,filter)
                args.putInt(ARGS_CONTENT_SOURCE_ID,contentSourceId)
            }
            this.isShowTotal = isShowTotal
            this.isShowTag = isShowTag
        }

        // Builds an embedded list with no title, so getArgs hides the toolbar; type chooses the
        // presenter call in loadData.
        fun newInstance(
            contentId:Int, contentTypeId:Int, contentType:String?, type:String
        ):PublicLearningListFragment = PublicLearningListFragment().apply {
            arguments = Bundle().also { args ->
                args.putInt(ARGS_CONTENT_ID,contentId)
                args.putInt(ARGS_CONTENT_TYPE_ID,contentTypeId)
                args.putString(ARGS_CONTENT_TYPE,contentType)
                args.putString(ARGS_TYPE,type)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    /**
     * Passes the shared result list, total and the total flag to the adapter and registers this
     * fragment as both click listeners.
     */
    fun setAdapter() {
        adapter.setAdapter(context, mDataManager, mResultsList, total, isShowTotal)
        adapter.setClickListener(this, this)
    }

    /**
     * The empty state uses the "no_contents" dictionary text and appears only when mResultsList
     * holds nothing.
     */
    private fun setContentVisible(){
        with(binding){
            if(mResultsList.isNotEmpty()){
                layoutNoContent.visibility = View.GONE
            }else{
                viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
                layoutNoContent.visibility = View.VISIBLE
            }
        }

    }

    private fun setUITag(){
        with(binding) {
            // The filter tag row is shown only when isShowTag was passed to newInstance.
            layoutFilter.visibility = if (isShowTag) View.VISIBLE else View.GONE
            filterTag.setBackgroundTintListExt(
                StatusBarColors.getColorConfigHexString(
                    mDataManager.secondaryColor, ColorShade.SHADE_50
                )
            )
            filterTag.setTextColorExt(mDataManager.secondaryColor)
            filterTag.text = "หลักสูตรจาก Acme"
            tvNameFilter.text = mDataManager.getDict("filter_by") + " : "
        }
    }

    /**
     * setUITag reads mDataManager, so the presenter's setViewColor step must run first and lead to
     * setViewColor here.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        setUITag()
    }

    /**
     * Missing int keys read as 0 and a missing type reads as "". The toolbar is hidden unless a
     * title is present.
     */
    fun getArgs() {
        val args = arguments

        if(args != null){
            contentId = args.getInt(ARGS_CONTENT_ID)
            contentTypeId = args.getInt(ARGS_CONTENT_TYPE_ID)
            contentSourceId = args.getInt(ARGS_CONTENT_SOURCE_ID)
            type = args.getString(ARGS_TYPE)?:""
            binding.includeToolBar.toolBar.visibility = View.GONE
            this.isStandAlone = false

            if(args.getString(ARGS_TITLE) != null){
                title = args.getString(ARGS_TITLE)?:""
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
                this.isStandAlone = true
            }

            if(args.getSerializable(ARGS_FILTER) != null){
                // With no filter argument, filterData keeps its empty map.
                filterData = args.getSerializable(ARGS_FILTER) as HashMap<String, Any?>
            }
        }
    }

    /**
     * Only the first load swaps the full loading view back to content; later pages use the null
     * row in the list.
     */
    override fun hideLoading() {
        with(binding){
            if(!isCallApiSuccess){
                loadingView.showContent()
            }
        }

    }

    /**
     * Example: type "instructor" calls the instructor request with page_next. Without a network,
     * cancelLoadMore removes any pending loading row so paging can restart.
     */
    override fun loadData() {
        if(NetWorkUtils.isNetworkAvailable(context,true,mDataManager)) {
            when (type) {
                "category" -> {
                    presenter.callCategoryLearningPathList(contentId, contentTypeId, page_next, filterData as HashMap<String, Any>)
                }
                "instructor" -> {
                    presenter.callInstructorLearningPathList(contentId, contentType, page_next)
                }
                "contentprovider" -> {
                    presenter.callContentProviderLearningPathList(contentId, contentType, page_next)
                }
                LearningProgramDetailActivity.CONTENT_PROGRAM -> {
                    presenter.callContentProgramLearninPathList(
                        contentId, contentTypeId, page_next, filterData as HashMap<String, Any>
                    )
                }
                else -> {
                    presenter.callPublicLearningList(page_next, contentSourceId, filterData)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    /**
     * Request code 1 with RESULT_OK starts over. Clearing isCallApiSuccess makes the next response
     * rebuild the adapter, and page 1 is requested with the returned filter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isCallApiSuccess = false
            page_next = 1
            mResultsList.clear()
            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated uses presenter and adapter.
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_newincoming,menu)

        // A non-zero content source hides every menu item.
        if(contentSourceId != 0){
            for(i in 0 until menu.size()){
                val item = menu.getItem(i)
                item.isVisible = false
            }
        }

        for(i in 0 until menu.size()){
            val item = menu.getItem(i)
            val drawable: Drawable? = item.icon
            // mutate keeps the header tint from changing a drawable shared with other users of the
            // same resource.
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * The null row is appended before the request. notifyItemInserted is posted so it runs after
     * the current scroll callback. Example: with 10 items, the null lands at index 10 and
     * indexLoading becomes 11.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post{ adapter.notifyItemInserted(mResultsList.size -1) }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * With indexLoading at -1, only the flags are reset. Otherwise the new results were already
     * appended after the null row, so the row is still at indexLoading - 1. Example: 21 entries
     * with the null at 10; removeAt(10) leaves 20, and the whole list is handed to the adapter.
     */
    override fun onLoadMoreSuccess() {
        if(indexLoading == -1){
            isLoadMore = false
            indexLoading = -1
            return
        }
        val removeIndex = indexLoading - 1
        mResultsList.removeAt(removeIndex)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Posted so it runs after any pending insert notification, and only when a loading row exists.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    /**
     * Opens the standalone screen for the item's content type code, keeping this activity open.
     */
    override fun onMultiTypeItemClicked(
        contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            context, isFinishActivity = false, contentType = contentType.code,
            contentId = contentId, isSchedule = isSchedule, vdoType = vdoType
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> if(isStandAlone) { context.onBackPressed() }
            // Hands the filter screen the cached filter lists and current selection; its result
            // comes back through onActivityResult.
            R.id.action_filter -> NewFilterActivity.startActivity(
                activityType = 17,
                activity = context,
                fragment = this,
                mFilterList = mFilterList,
                filterData = filterData,
                mFilterCategoryList = mFilterCategoryList
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPublicLearningItemClicked(mPublicLearning: PublicLearning) {
        PublicLearningActivity.startActivity(
            context, mPublicLearning.id
        )
    }

    /**
     * The presenter is attached before any request. getArgs runs before bindUI so the title and
     * toolbar visibility are set before styling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        context?.invalidateOptionsMenu()

        // Skips the initial request when data was already loaded for this fragment instance, e.g.
        // after its view is recreated; the new RecyclerView is then given the loaded list.
        if(!isCallApiSuccess){
            loadData()
        }else{
            setAdapter()
            setRecyclerView()
            setContentVisible()
        }

        if(isLoadMore){
            loadData()
        }
    }

    /**
     * Caches the filter options later handed to the filter screen.
     */
    override fun setFilterList(
        mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>
    ) {
        isCalledFilter = true
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
    }

    /**
     * Results are appended before branching. The first response builds the adapter and recycler,
     * and each later one completes a load-more.
     */
    override fun setPublicLearningList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        if(!isCallApiSuccess){
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        }else{
            onLoadMoreSuccess()
        }
    }

    /**
     * A page is requested only when none is pending, start <= end + 1, start is non-zero, end is
     * not -1, and the last response has a next value. A null next ends paging.
     */
    fun setRecyclerView() {
        with(binding){
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.setScrollListenerLoadmore(layoutManager) { start, end ->
                if (!isLoadMore) {
                    if (start <= end + 1) {
                        if (start != 0 && end != -1) {
                            mBaseResponseList.next?.let {
                                onLoadMore(it.toInt())
                                isLoadMore = true
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Appends rather than replaces, so a filter reset must clear the list first, as
     * onActivityResult does.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList){
        this.mBaseResponseList = mBaseResponseList
        // Raw results are serialized back to JSON and parsed into PublicLearning items
        val gson = Gson()
        val type: Type = object : TypeToken<List<PublicLearning>>() {}.type
        // The raw results are written back to JSON so Gson can parse them into PublicLearning
        // items.
        val json = JSONArray(mBaseResponseList.results).toString()
        val results: List<PublicLearning> = gson.fromJson(json, type)
        mResultsList.addAll(results)
        total = this.mBaseResponseList.count!!
    }

    /**
     * title is a dictionary key; its text is inserted into the "all_xx" pattern.
     */
    override fun setToolBar() {
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle,
            String.format(mDataManager.getDict("all_xx"),
                mDataManager.getDict(title)), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    /**
     * Besides reporting the error, it removes any pending loading row so scrolling can request the
     * page again.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    /**
     * The full loading view appears only before the first successful load, and the empty state is
     * hidden while loading.
     */
    override fun showLoading() {
        with(binding){
            if(!isCallApiSuccess){
                loadingView.showLoading()
            }
            layoutNoContent.visibility = View.GONE
        }

    }

    /**
     * Like showError, it removes the loading row before showing the alert for the response code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context!!, responseCode, mDataManager)
    }

}
