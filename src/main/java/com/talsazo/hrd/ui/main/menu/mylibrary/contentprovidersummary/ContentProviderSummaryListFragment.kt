/*
 * Shows a paged, searchable list of content provider summaries, either for the user's own account
 * or for a team dashboard account chosen by the fragment arguments. onViewCreated attaches the
 * presenter and calls loadData, which picks the presenter call; the presenter answers through
 * setContentProviderList, showLoading, showError or showRequestNotSuccess. The first answer after
 * a reset (isCallApiSuccess false) builds the adapter and RecyclerView or shows the empty layout,
 * and later answers are treated as a finished load-more. Scrolling appends a null placeholder row
 * and asks for the next page, while errors or no network remove that row again; a search or clear
 * resets the page and list and starts over.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.contentprovidersummary.ContentProviderSummary
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentContentProviderSummaryListBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * Implements the view contract so the presenter can push loading state, errors and page results
 * back into this fragment.
 */
class ContentProviderSummaryListFragment :
    BaseFragment<FragmentContentProviderSummaryListBinding>(),ContentProviderSummaryListView {


    @Inject
    lateinit var presenter: ContentProviderSummaryListPresenter
    @Inject
    lateinit var adapter: ContentProviderSummaryAdapter
    private lateinit var dataManager: DataManager

    // A null entry marks the loading row while the next page is fetched
    private val mContentProviderSummaryList: ArrayList<ContentProviderSummary?> = arrayListOf()

    /**
     * Next page number from the last response; while it is null the scroll listener never starts a
     * load-more.
     */
    private var baseResponseNext: Int? = null
    /**
     * Page sent by loadData: reset to 1 by a search or clear, set from baseResponseNext by
     * onLoadMore.
     */
    private var page_next = 1
    /**
     * Search filter passed to the presenter; null means no filter, and blank input is turned into
     * null.
     */
    private var keyword: String? = null
    private var isTeamDashboard = false
    private var accountId = 0
    /**
     * Stays true only when the fragment has no arguments bundle, since getArgs overwrites it
     * otherwise.
     */
    private var isShowToolsBar = true
    /**
     * Blocks further load-more triggers until the pending page either succeeds or is cancelled.
     */
    private var isLoadMore = false
    /**
     * List size just after the placeholder was added, so the placeholder sits at indexLoading - 1;
     * -1 means no load-more is pending.
     */
    private var indexLoading = -1


    companion object {
        private const val ARGS_IS_TEAM_DASHBOARD = "ARGS_IS_TEAM_DASHBOARD"
        private const val ARGS_IS_SHOW_TOOLS_BAR = "ARGS_IS_SHOW_TOOLS_BAR"
        private const val ARGS_ACCOUNT_ID_TEAM_DASHBOARD = "ARGS_ACCOUNT_ID_TEAM_DASHBOARD"
        /**
         * accountId is only sent to the presenter when isTeamDashBoard is true.
         */
        fun newInstance(isTeamDashBoard: Boolean, accountId:Int, isShowToolsBar: Boolean = true): ContentProviderSummaryListFragment {
            val fragment = ContentProviderSummaryListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARGS_IS_TEAM_DASHBOARD, isTeamDashBoard)
            bundle.putBoolean(ARGS_IS_SHOW_TOOLS_BAR, isShowToolsBar)
            bundle.putInt(ARGS_ACCOUNT_ID_TEAM_DASHBOARD, accountId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With no bundle the fields keep their defaults; a missing key reads as false or 0.
     */
    private fun getArgs() {
        arguments?.let { b ->
            isTeamDashboard = b.getBoolean(ARGS_IS_TEAM_DASHBOARD)
            isShowToolsBar = b.getBoolean(ARGS_IS_SHOW_TOOLS_BAR)
            accountId =  b.getInt(ARGS_ACCOUNT_ID_TEAM_DASHBOARD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter or adapter are touched in onViewCreated.
        fragmentComponent().inject(this)
        getArgs()
        dataManager = dataManagerUtils.dataManager
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentContentProviderSummaryListBinding {
        return FragmentContentProviderSummaryListBinding.inflate(inflater, container, false) }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the cursor to the end of the text before showing or hiding the keyboard.
     */
    private fun isShowKeyboard(isShow: Boolean) {
        binding?.let { b ->
            val textLength = b.editTextSearch.text?.length ?: 0
            b.editTextSearch.setSelection(textLength)
            if (isShow) {
                InputMethodUtils.showSoftKeyboard(context2)
            } else {
                InputMethodUtils.hideSoftKeyboard(context2, b.editTextSearch)
            }
        }
    }

    /**
     * Clearing isCallApiSuccess makes showLoading use the full loading view and sends the next
     * result down the first-response path, which rebuilds the adapter and RecyclerView. The list
     * is emptied first so new results do not append to the old ones.
     */
    private fun loadDataWithSearchKeyWord() {
        isCallApiSuccess = false
        page_next = 1
        mContentProviderSummaryList.clear()
        loadData()
        isShowKeyboard(false)
    }

    fun setListener() {
        binding?.let { b ->
            b.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = b.editTextSearch.text.toString().trim()
                    if(keyword == "") keyword = null
                    loadDataWithSearchKeyWord()
                    // Shows the keyword in quotes, or empty quotes when it is null.
                    b.tvKeyword.text = String.format("\"%s\"", keyword ?: "")
                }
                // Returning false leaves the editor action unconsumed.
                false
            }

            b.btnClear.setOnClickListener {
                b.editTextSearch.text?.clear()
                keyword = null
                loadDataWithSearchKeyWord()
                b.tvKeyword.text = String.format("", keyword)
            }
        }

    }

    override fun bindUI() {
        binding?.let { b ->
            if (isShowToolsBar) {
                setToolBarHome(b.toolBar, b.tvTitle, dataManager.getDict("content_provider_summary"), dataManager)
                b.toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
            } else {
                b.toolBar.visibility = View.GONE
            }

                b.tvTitleContentProviderSummary.text = dataManager.getDict("content_provider_summary")
                b.tvNoContent.text = dataManager.getDict("no_results_suggest")
                b.layoutEditTextSearch.setColorStrokeGradientDrawableExt(2, 2131099833, 2131100485)
                b.editTextSearch.hint = dataManager.getDict("search")
                // The search field gets focus but the keyboard stays hidden until the user taps
                // it.
                b.editTextSearch.requestFocus()
                isShowKeyboard(false)
                setListener()
         }
    }

    /**
     * When offline no request is made, and any pending load-more placeholder is removed so paging
     * can resume later.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            if (isTeamDashboard)
                presenter.callTeamDashBoardAccountContentProvider(accountId,page_next,keyword)
            else
                presenter.callAccountContentProvider(page_next, keyword)
        } else {
            cancelLoadMore()
        }
    }
    fun setAdapter() {
        // The adapter is given this fragment's own list, so later changes to
        // mContentProviderSummaryList are what the adapter shows.
        adapter.setAdapter(context2, dataManager, mContentProviderSummaryList as ArrayList<ContentProviderSummary>)

    }

    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context2)
        binding?.apply {
            rvItemContentProviderSummary.layoutManager = linearLayoutManager
            rvItemContentProviderSummary.adapter = adapter
            binding?.rvItemContentProviderSummary?.setScrollListenerLoadmore(linearLayoutManager) { firstVisibleItem, lastVisibleItem ->
                if (!isLoadMore  && firstVisibleItem <= lastVisibleItem + 1 && firstVisibleItem != 0 &&  lastVisibleItem != -1) {
                    if (baseResponseNext != null) {
                        onLoadMore()
                        isLoadMore = true
                    }
                }
            }
        }
    }


    /**
     * Only called after baseResponseNext has been checked for null. Example: with 20 items the
     * null placeholder goes to index 20, the size becomes 21 and indexLoading becomes 21.
     */
    fun onLoadMore() {
        page_next = baseResponseNext!!
        mContentProviderSummaryList.add(null)
        // The insert notice is posted so it runs after the current scroll callback rather than
        // inside it.
        binding?.rvItemContentProviderSummary?.post {
            adapter.notifyItemInserted(mContentProviderSummaryList.lastIndex)
        }
        indexLoading = mContentProviderSummaryList.size

        loadData()
    }
    /**
     * Runs after setContentProviderList has already appended the new page. Example: 20 items, the
     * placeholder at 20 and 20 new items make 41 entries; removing index 20 leaves 40, and the
     * whole list is handed to the adapter.
     */
    fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            mContentProviderSummaryList.removeAt(indexLoading - 1)
            adapter.addAll(mContentProviderSummaryList as ArrayList<ContentProviderSummary>)
            isLoadMore = false
            indexLoading = -1
        }
    }

    /**
     * The index is captured and indexLoading is reset before posting. Inside the post the slot is
     * checked again, because a search may have cleared or refilled the list before the runnable
     * runs.
     */
    private fun cancelLoadMore() {
        if (indexLoading == -1) return
        val index = indexLoading - 1
        indexLoading = -1
        binding?.rvItemContentProviderSummary?.post {
            if (index < mContentProviderSummaryList.size && mContentProviderSummaryList[index] == null) {
                mContentProviderSummaryList.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            isLoadMore = false
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before loadData so the presenter's answers can reach this fragment.
        presenter.attachView(this)
        loadData()
        bindUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Only the first page uses the full loading view; load-more pages show the placeholder row
     * instead.
     */
    override fun showLoading() {
        if (!isCallApiSuccess)
            binding?.loadingView?.showLoading()
    }

    override fun hideLoading() {
        if (!isCallApiSuccess)
            binding?.loadingView?.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        // Drops the placeholder row before reporting the error, so scrolling can trigger load-more
        // again.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, dataManager)
    }

    /**
     * The results are turned back into a JSON array string and parsed with Gson into typed items,
     * which are appended to the shared list.
     */
    override fun setContentProviderList(baseResponseList: BaseResponseList) {
        baseResponseList?.let { b ->

            val listType = object : TypeToken<ArrayList<ContentProviderSummary>>() {}.type
            val mContentProviderSummaryListTmp: ArrayList<ContentProviderSummary> =Gson().fromJson(JSONArray(b.results).toString(),listType)
            mContentProviderSummaryList.addAll(mContentProviderSummaryListTmp)
            // A null next value ends paging for the current keyword.
            baseResponseNext = b.next

            binding?.run {
                // The search-result line uses b.count and the total line uses b.total, both
                // falling back to 0 when null.
                if (!keyword.isNullOrEmpty()) {
                    var resultMsgHTML =
                        "<b>" + dataManager.getDict("result") + "</b> " +
                            MessageFormatHelper.messageChoice(
                                dataManager.getDict("content_providers"), b.count ?: 0
                            )
                    tvContentProviderSearchResult.text = Html.fromHtml(resultMsgHTML)
                    tvContentProviderSearchResult.visibility = View.VISIBLE
                } else {
                    tvContentProviderSearchResult.visibility = View.GONE
                }

                tvTotalContentProviderSummary.visibility = View.VISIBLE
                tvTotalContentProviderSummary.text =  String.format(
                    "%s %s",
                    dataManager.getDict("total"),
                    MessageFormatHelper.messageChoice(dataManager.getDict("content_providers"), b.total ?: 0)
                )

                // The first response after a reset sets up the list or the empty state; every
                // later response closes a pending load-more.
                if(!isCallApiSuccess){
                    isCallApiSuccess = true
                    if (mContentProviderSummaryList.isNotEmpty()) {
                        rvItemContentProviderSummary.visibility = View.VISIBLE
                        layoutEditTextSearch.visibility = View.VISIBLE
                        layoutNoContent.visibility = View.GONE
                        setAdapter()
                        setRecyclerView()
                    } else {
                        rvItemContentProviderSummary.visibility = View.GONE
                        layoutEditTextSearch.visibility = View.VISIBLE
                        layoutNoContent.visibility = View.VISIBLE
                    }
                } else{
                    onLoadMoreSuccess()
                }

            }


        }
    }
}
