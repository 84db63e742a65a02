/*
 * Shows one page-by-page list of a class program's items in a RecyclerView, either upcoming or
 * past depending on the type argument. The fragment asks the presenter for a page, and the
 * presenter calls setClassesProgramList back on the main thread. The first page builds the adapter
 * and scroll listener, and later pages append to the shared mResultsList. Paging adds a null row
 * to mResultsList as a loading placeholder, tracked by indexLoading, while isLoadMore keeps a
 * second next-page request from starting. Tapping a row logs an analytics event and opens
 * ClassesDetailActivity for that id.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type

import analytics.AnalyticEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.ClassesProgram
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class ClassesProgramTypeListFragment : BaseFragment<ViewRecyclerviewBinding>(), ClassesProgramTypeListView, BaseOnLoadMoreListener, ClassesProgramTypeListAdapter.ClickListener {
    @Inject
    lateinit var presenter: ClassesProgramTypeListPresenter

    /**
     * Set only by setViewColor, which the presenter calls during bindUI; loadData and setAdapter
     * read it, so bindUI must run before either of them.
     */
    private lateinit var mDataManager: DataManager

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    @Inject
    lateinit var adapter: ClassesProgramTypeListAdapter
    /**
     * Holds every item loaded so far across pages, plus a null loading row while a next page is
     * pending; the adapter is refilled from this list.
     */
    private val mResultsList: ArrayList<ClassesProgram?> = ArrayList()
    /**
     * Size of mResultsList right after the null row was added, so the row sits at indexLoading -
     * 1; -1 means no loading row is present.
     */
    private var indexLoading: Int = -1
    /**
     * Page to request next; while it is 1, the full-screen loading view is toggled and a response
     * builds the adapter instead of appending.
     */
    private var page_next: Int = 1
    private var isLoadMore: Boolean = false
    private var classesProgramId: Int = 0
    private var type: Int = 0
    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var layoutManager: LinearLayoutManager
    private var total: Int = 0

    companion object {
        fun newInstance(classesProgramId: Int, type: Int): ClassesProgramTypeListFragment {
            val fragment = ClassesProgramTypeListFragment()

            val args = Bundle()
            args.putInt(ARGS_TYPE, type)
            args.putInt(ARGS_CLASS_PROGRAM_ID, classesProgramId)
            fragment.arguments = args

            return fragment
        }

        const val ARGS_CLASS_PROGRAM_ID = "ARGS_CLASS_PROGRAM_ID"
        const val ARGS_TYPE = "ARGS_TYPE"

        const val TYPE_UPCOMING = 0
        const val TYPE_PAST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun showLoading() {
        if (page_next == 1)
            binding.loadingView.showLoading()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
        cancelLoadMore()
    }

    /**
     * Undoes onLoadMore after a failed or skipped request: it clears isLoadMore so scrolling can
     * retry, and removes the null row in a posted task, which is queued after the addAll posted by
     * onLoadMore.
     */
    private fun cancelLoadMore() {
        isLoadMore = false
        if (indexLoading == -1) return
        val position = indexLoading - 1
        indexLoading = -1
        binding.rvItem.post {
            mResultsList.removeAt(position)
            adapter.addAll(mResultsList)
        }
    }

    override fun hideLoading() {
        if (page_next == 1)
            binding.loadingView.showContent()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Order matters: bindUI makes the presenter hand back the DataManager that loadData needs
        // for its network check.
        getArgs()
        bindUI()
        loadData()
    }

    fun setAdapter() {
        adapter.setAdapter(context, mDataManager, mResultsList, total)
        adapter.setClickListener(this)
    }

    private fun setContentVisible() {}

    override fun bindUI() {
        presenter.setViewColor()
    }

    fun getArgs() {
        arguments?.let {
            classesProgramId = it.getInt(ARGS_CLASS_PROGRAM_ID)
            type = it.getInt(ARGS_TYPE)
        }
    }

    override fun loadData() {
        // Without a connection no request is made and any pending loading row is removed; a type
        // other than TYPE_UPCOMING or TYPE_PAST sends nothing.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when(type){
                TYPE_UPCOMING ->{
                    presenter.callContentProgramUpcomingList(classesProgramId, page_next)
                }
                TYPE_PAST ->{
                    presenter.callContentProgramPastList(classesProgramId, page_next)
                }

            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Called by the scroll listener with the next page number from the last response. Example:
     * with 10 items loaded, the null row makes the size 11, so indexLoading is 11 and the row is
     * at index 10.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next

        mResultsList.add(null)
        // addAll also counts the loading row into the adapter's size.
        binding.rvItem.post {
            adapter.addAll(mResultsList)
        }
        indexLoading = mResultsList.size

        loadData()
    }

    /**
     * New items are appended first; then the first page wires the adapter and RecyclerView, while
     * later pages drop the loading row through onLoadMoreSuccess.
     */
    override fun setClassesProgramList(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)

        setContentVisible()

        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else
            onLoadMoreSuccess()
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        // Requests the next page only when no request is running and the last response carried a
        // next page number, so a null next ends paging. isLoadMore is set before onLoadMore so
        // that later scroll events do not start a second request.
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { index, total ->
            if (!isLoadMore
                    && index <= total + 1
                    && index != 0
                    && total != -1
            ) {
                mBaseResponseList.next?.let {
                    isLoadMore = true
                    onLoadMore(it)
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        // results arrive as raw objects; round-trip them through JSON to get typed items
        val results = mBaseResponseList.results
        val typeToken = object : TypeToken<List<ClassesProgram>>() {}.type
        val items: List<ClassesProgram> = Gson().fromJson(JSONArray(results).toString(), typeToken)
        mResultsList.addAll(items)
        // The response count is stored as total and passed to the adapter in setAdapter; !! throws
        // if it is null.
        total = this.mBaseResponseList.count!!
    }

    /**
     * The new page's items were appended after the null row, so indexLoading - 1 still points at
     * it. Example: [10 items, null, 10 new] removes index 10, which leaves 20 items.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }

        // drop the null placeholder added in onLoadMore
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)

        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Logs the select-item analytics event before opening the detail screen for the tapped id.
     */
    override fun onClassesItemClicked(classesId: Int) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("class_card"))

        ClassesDetailActivity.startActivity(context, classesId)
    }
}
