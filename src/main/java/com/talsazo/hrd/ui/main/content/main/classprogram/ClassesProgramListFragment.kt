/*
 * Shows a paged list of class programs in a RecyclerView and requests more pages as the user
 * scrolls. onViewCreated attaches the presenter, reads the toolbar, filter and explore flags from
 * the arguments, then calls loadData. Results come back through setClassesProgramList, which
 * appends them and either builds the adapter for page 1 or removes the loading row for later
 * pages. page_next, isLoadMore and indexLoading together track the single page in flight, and a
 * null entry in mResultsList marks the loading row. A filter result under request code 1 resets
 * paging and reloads.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram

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
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.databinding.ViewToolbarBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramFullViewHolder
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.searchcontent.SearchContentActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.GsonUtil
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger

class ClassesProgramListFragment : BaseFragment<ViewRecyclerviewBinding>(),
    ClassesProgramListView,
        BaseOnLoadMoreListener,
        ClassesProgramFullViewHolder.ClickListener,
        ListenerUtils.MultiContentListener {

    companion object {

        const val ARGS_IS_TOOL_BAR = "ARGS_IS_TOOL_BAR"
        fun newInstance(): ClassesProgramListFragment {
            return ClassesProgramListFragment()
        }

        fun newInstance(isShowToolBar: Boolean = false): ClassesProgramListFragment {
            val fragment = ClassesProgramListFragment()
            val bundle = Bundle().apply {
                putBoolean(ARGS_IS_TOOL_BAR, isShowToolBar)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The filter is stored under "ARGS_FILTER" and the explore flag under "ARGS_IS_EXPLORE";
         * onViewCreated reads both back by these literal keys.
         */
        fun newInstance(filter: HashMap<String, String>? = null, isShowToolBar: Boolean = false, isFromExplore:Boolean = false): ClassesProgramListFragment {
            val fragment = ClassesProgramListFragment()
            val bundle = Bundle().apply {
                putSerializable("ARGS_FILTER", filter)
                putBoolean("ARGS_IS_EXPLORE", isFromExplore)
                putBoolean(ARGS_IS_TOOL_BAR, isShowToolBar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var adapter:ClassesProgramListAdapter
    lateinit var presenter: ClassesProgramListPresenter
    private lateinit var mDataManager: DataManager
    private lateinit var layoutManager : LinearLayoutManager
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Holds every loaded item, in order; the only null entry is the loading row added by
     * onLoadMore.
     */
    private val mResultsList = ArrayList<Classes?>()
    private var mDialogProgressCustom: DialogProgressCustom? = null
    private var isFromExplore = false
    private var total = 0

    /**
     * Value 1 means the first page: it decides whether the full-screen loading view is used and
     * whether the adapter is rebuilt rather than extended.
     */
    private var page_next = 1
    private var isLoadMore = false
    /**
     * Set to the list size right after the null row is added, so the row sits at indexLoading - 1;
     * -1 means no row. Example: 10 items plus null gives size 11, indexLoading 11, row at index
     * 10.
     */
    private var indexLoading = -1
    /**
     * Sent as the query for every request; its "search" entry also fills the explore no-result
     * message.
     */
    private var filterData = HashMap<String, Any?>()
    private val filterDataSubCategory = HashMap<String, String>()
    private val mFilterCategoryList  = ArrayList<SubCategory>()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }
    fun setAdapter() {
        adapter.setAdapter(context, mDataManager, mResultsList, total)
        adapter.setClickListener(this, this)
    }

    private fun noContentExplore() {
        binding.viewNoResult.root.visibility = View.GONE
        binding.viewNoResultSearch.run {
            imgSearch.run {
                setImageDrawableExt(R.drawable.ic_not_found_2)
                backgroundTintList = null
                imageTintList = null
            }
            // If filterData has no "search" entry, toString on the null value puts the text "null"
            // into the message.
            tvNoContent.text = String.format(mDataManager.getDict("chat_search_not_result_xx"), filterData["search"].toString())
            tvNoResults.text = mDataManager.getDict("no_result_suggest")
        }
        binding.layoutNoContent.visibility = View.VISIBLE
    }

    private fun setContentVisible(){
        with(binding){
            // When opened from explore, an empty list shows the search-style empty view and hides
            // the list instead of the generic message.
            if (isFromExplore && (mResultsList.isNullOrEmpty())) {
                rvItem.visibility = View.GONE
                noContentExplore()
                return
            }
            // The generic empty state leaves rvItem's visibility as it was.
            if (mResultsList.isNullOrEmpty()) {
                viewNoResult.run {
                    tvNoContent.text = mDataManager.getDict("no_contents")
                }
                layoutNoContent.visibility = View.VISIBLE
            }else{
                layoutNoContent.visibility = View.GONE
                rvItem.visibility = View.VISIBLE
            }
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    override fun hideLoading() {
        // Later pages are shown by the loading row, so only the first page touches the full-screen
        // loading view.
        if (page_next == 1){
            binding.loadingView.showContent()
        }
    }

    override fun loadData() {
        // Without a network, no request is made and the pending loading row is withdrawn so
        // scrolling can try again.
        if (NetWorkUtils.isNetworkAvailable(context,true,mDataManager)) presenter.callContentProgramClassesList(page_next, filterData as HashMap<String, Any>)
        else cancelLoadMore()
    }

    private fun cancelLoadMore() {
        // The row is removed from the list at once, but the adapter is told on the next frame
        // through post, after the current layout or scroll pass.
        if (indexLoading != -1) {
            val index = indexLoading - 1
            mResultsList.removeAt(index)
            binding.rvItem.post { adapter.notifyItemRemoved(index) }
            indexLoading = -1
        }
        // Cleared even when no row existed, so the scroll listener can trigger a new page.
        isLoadMore = false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1 ->{
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // Paging restarts from page 1 with an empty list, so the reply goes
                            // through setAdapter and setRecyclerView instead of onLoadMoreSuccess.
                            isCallApiSuccess = false
                            page_next = 1
                            mResultsList.clear()
                            filterData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
                            loadData()
                        }
                    }
            }

        }
    }

    override fun onClassesProgramItemClicked(mClasses: Classes) {
        ClassesProgramDetailActivity.startActivity(activity = context, classesProgramId = mClasses.id)
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("classprogram_card"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses presenter and adapter.
        fragmentComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_filter, menu)

        val search = menu.findItem(R.id.action_search)
        search?.isVisible = true
        menu.findItem(R.id.action_filter)?.isVisible = true
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            // mutate keeps the color filter from changing the same drawable used elsewhere; icons
            // are tinted with the header text color.
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Order matters: the null row is added and its position recorded before the request, so
     * success or failure can find and remove it.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // a null entry stands for the loading row at the end of the list
        mResultsList.add(null)
        binding.rvItem.post(Runnable { adapter.notifyItemInserted(mResultsList.size - 1) })
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * New results were appended after the null row, so it is still at indexLoading - 1. Example:
     * 10 items, null at 10, 10 new appended gives 21; removing index 10 leaves 20 for addAll.
     */
    override fun onLoadMoreSuccess() {
        // No row was recorded, so there is nothing to remove and only the flag is reset.
        if (indexLoading == -1){
            isLoadMore = false
            return
        }
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        ContentUtils.startStandAloneActivity(context, false, contentType.code, contentId, isSchedule, vdoType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.action_filter ->{
                // The current filterData is handed to the filter screen; onActivityResult treats
                // request code 1 with RESULT_OK as a new filter.
                NewFilterActivity.startActivity(NewFilterActivity.TYPE_CLASSES_PROGRAM,context, this, ArrayList(), filterData,null,mFilterCategoryList,null)
            }
            R.id.action_search ->{
                SearchContentActivity.startActivity(context, 4)
            }
            android.R.id.home -> context.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()

        val binding = ViewToolbarBinding.inflate(layoutInflater ,this.binding.root,false)
        val bundle = arguments
        if (bundle?.getBoolean(ARGS_IS_TOOL_BAR, false) == true) {
            binding.run {
                setToolBarHome(toolBar, tvTitle, mDataManager.getDict("all_class_programs"), mDataManager)
            }
        } else {
            binding.root.visibility = View.GONE
        }


        // Arguments are read before loadData so the first request already uses the passed filter
        // and explore flag.
        bundle?.run {
            if (getSerializable("ARGS_FILTER") != null) {
                filterData = getSerializable("ARGS_FILTER") as HashMap<String, Any?>
            }
            if (getSerializable("ARGS_IS_EXPLORE") != null) {
                isFromExplore = getSerializable("ARGS_IS_EXPLORE") as Boolean
            }
        }
        loadData()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_classprogram"))
    }

    /**
     * Results are appended before visibility is updated, so the empty check sees the combined
     * list.
     */
    override fun setClassesProgramList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)
        setContentVisible()
        if(page_next == 1){
            setAdapter()
            setRecyclerView()
        }else{
            onLoadMoreSuccess()
        }
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context = context)
    }

    fun setRecyclerView() {
        with(binding) {
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter

            rvItem.setScrollListenerLoadmore(layoutManager){ lastVisible, lastTotal ->
                if (!isLoadMore && lastVisible <= (lastTotal +1) && lastVisible != 0 && lastTotal != -1) {
                    val next = mBaseResponseList.next
                    // A null next means the last response had no further page, so nothing is
                    // requested.
                    if (next != null){
                        isLoadMore = true
                        onLoadMore(next)
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // The raw results are converted through GsonUtil into Classes and appended, never
        // replacing earlier pages; the count is required to be non-null here.
        mResultsList.addAll(GsonUtil.fromJsonArrayTokenType<ArrayList<Classes>>(mBaseResponseList.results as List<Any>))
        total = this.mBaseResponseList.count!!
    }

    override fun setViewColor(mDataManager: DataManager) {
        // mDataManager is assigned only here, so reading it before this callback fails on the
        // lateinit.
        this.mDataManager = mDataManager
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // A failed request also withdraws the loading row so paging can resume.
        cancelLoadMore()
        ServiceResult.onThrowableException(context,error)
    }

    override fun showLoading() {
        if (page_next == 1){
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A non-success response is treated like an error for paging: the loading row goes and
        // isLoadMore is cleared.
        cancelLoadMore()
        ServiceResult.onAlertError(context,responseCode, mDataManager)
    }

}
