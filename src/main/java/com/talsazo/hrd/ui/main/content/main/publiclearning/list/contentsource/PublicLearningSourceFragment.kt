/*
 * Shows public learning sources in a two-column grid, fetched page by page through the presenter,
 * which reports back through the view callbacks. The first page's response builds the adapter and
 * RecyclerView, while later pages come from the scroll listener, which adds a null placeholder row
 * that onLoadMoreSuccess removes once the page is appended. setViewColor is where mDataManager is
 * assigned, so that callback from bindUI must arrive before setToolBar, loadData or any click
 * reads it. A click opens type 1 items in a Custom Tab and pushes a list screen for all others.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource

import analytics.AnalyticEvent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.CustomTabHelper
import com.talsazo.hrd.helper.GridSpacingItemDecoration
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class PublicLearningSourceFragment : BaseFragment<ViewRecyclerviewToolbarBinding>(), PublicLearningSourceView, BaseOnLoadMoreListener,
    PublicLearningSourceAdapter.ClickListener {
    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_TYPE = "ARGS_TYPE"

        /**
         * The title becomes the toolbar's dictionary key in setToolBar, and its presence is what
         * makes getArgs show the toolbar.
         */
        fun newInstance(title: String): PublicLearningSourceFragment {
            val fragment = PublicLearningSourceFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: PublicLearningSourcePresenter

    @Inject
    lateinit var adapter: PublicLearningSourceAdapter

    /**
     * Holds every page loaded so far; a null entry is the placeholder row shown while the next
     * page loads.
     */
    private var mResultsList: ArrayList<PublicLearning?> = arrayListOf()
    private lateinit var mlayoutManager: GridLayoutManager
    private var isLoadMore: Boolean = false
    /**
     * -1 means no placeholder is pending; otherwise it is one past the placeholder's index in
     * mResultsList.
     */
    private var indexLoading: Int = -1
    /**
     * Page 1 is the first load, and setPublicLearningSourceList uses that to choose between
     * building the list and appending to it.
     */
    private var page_next = 1
    private var title = ""

    /**
     * The latest page's response; its next value drives paging, and whether it is initialized
     * tells onViewCreated if data is already held.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private lateinit var mDataManager: DataManager

    // Built on each read, so a recreated view gets its own layout manager and spacing.
    private val recyclerView: RecyclerView get() = run {
        mlayoutManager = GridLayoutManager(context, 2)
        // View type 1 takes a single column, all others span the full width
        mlayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) 1 else 2
            }
        }
        binding.rvItem.apply {
            layoutManager = mlayoutManager
            setPadding(24, 0, 24, 0)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    0,
                    true,
                    1
                )
            )
        }
    }

    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        // New results are appended after the placeholder, so its index is unchanged: with 10 items
        // the placeholder sits at 10, indexLoading is 11, the next page fills 11 to 20, and
        // removeAt(10) drops the placeholder.
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Posting lets a failed or skipped request still remove the placeholder and clear
        // isLoadMore, so scrolling can trigger another attempt.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onPublicLearningContentSourceClicked(mPublicLearning: PublicLearning) {
        // Type 1 items open their url in a Custom Tab tinted with the primary color, and a missing
        // url falls back to an empty string.
        if (mPublicLearning.type != null && mPublicLearning.type == 1) {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(Color.parseColor(mDataManager.getPrimaryColor()))
                .build()
            val packageName = CustomTabHelper().getPackageNameToUse(context, mPublicLearning.url ?: "")
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, Uri.parse(mPublicLearning.url ?: ""))
        } else {
            // Any other type opens a list screen built from this item's name and id.
            fragmentNavigation?.pushFragment(PublicLearningListFragment.newInstance(mPublicLearning.name ?: "", mPublicLearning.id, null, true))
        }
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("publiclearning_card"))
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // The null entry is the loading row, and the insert notification is posted so it is not
        // issued during the scroll callback that called this.
        mResultsList.add(null)
        binding.rvItem.post { adapter.notifyItemInserted(mResultsList.size - 1) }
        indexLoading = mResultsList.size
        loadData()
    }

    fun setAdapter() {
        // The non-null assertion on count means a first page whose count is null throws here.
        adapter.setAdapter(context, mDataManager, mResultsList, mBaseResponseList.count!!)
        adapter.setClickListener(this)
    }

    override fun loadData() {
        // With no network the request is skipped, and any pending placeholder is removed instead.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            presenter.callPublicLearningSourceList(page_next)
        } else {
            cancelLoadMore()
        }
    }

    private fun setContentVisible() {
        if (mResultsList.size != 0) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            // The message comes from the dictionary under the no_contents key.
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // When the view is recreated with a response already held, the existing list is kept
        // rather than fetched again, and shown on the new view.
        if (!::mBaseResponseList.isInitialized) loadData() else { setContentVisible(); setRecyclerView() }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_publiclearning"))
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setProgressDialog()
    }

    fun getArgs() {
        arguments?.let {
            if (it.getString(ARGS_TITLE) != null) {
                // The stored title is later passed to getDict as a key rather than shown as given.
                title = it.getString(ARGS_TITLE) ?: ""
                binding.includeToolBar.toolBar.visibility = View.VISIBLE
            }
        }
    }

    override fun setPublicLearningSourceList(mBaseResponseList: BaseResponseList) {
        // The list is updated before visibility is checked, so a first page with no results shows
        // the no-content layout.
        setResultsList(mBaseResponseList)
        setContentVisible()
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            // Pages after the first only remove the placeholder and hand the grown list to the
            // adapter.
            onLoadMoreSuccess()
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this@PublicLearningSourceFragment.mBaseResponseList = mBaseResponseList
        // Results pass through a JSONArray string into Gson and are appended, never replacing
        // earlier pages.
        mResultsList.addAll(Gson().fromJson<List<PublicLearning>>(JSONArray(mBaseResponseList.results).toString(), object : TypeToken<List<PublicLearning>>() {}.type))
    }

    fun setRecyclerView() {
        // Reading recyclerView here runs its setup, which assigns mlayoutManager before the
        // scroll listener uses it.
        recyclerView.adapter = adapter
        binding.rvItem.setScrollListenerLoadmore(mlayoutManager) { totalItemCount, lastVisibleItem ->
            if (!isLoadMore) {
                // Fires when the last visible position reaches the end: with 10 items and
                // lastVisibleItem 9, 10 <= 10 holds.
                if (totalItemCount <= lastVisibleItem + 1 && totalItemCount != 0 && lastVisibleItem != -1) {
                    // A null next means no further page, so nothing loads and isLoadMore stays
                    // false.
                    mBaseResponseList.next?.let {
                        onLoadMore(it.toInt())
                        // Set after the request starts, it blocks repeat triggers until
                        // onLoadMoreSuccess clears it.
                        isLoadMore = true
                    }
                }
            }
        }
    }

    override fun setProgressDialog() {
        // showDialogProgress and hideDialogProgress assume this has already run, which bindUI
        // arranges through the presenter.
        mDialogProgressCustom = DialogProgressCustom(context)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
        // The no-content layout is hidden while loading, and setContentVisible decides it again
        // once results arrive.
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Errors during a page load also remove the placeholder before the error is reported.
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter holds this view only while it
        // exists.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home button acts as back.
            requireActivity().onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        // This is the only place mDataManager is assigned in this class, so every other use
        // depends on this callback having run.
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun setToolBar() {
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict(title), mDataManager)
    }
}
