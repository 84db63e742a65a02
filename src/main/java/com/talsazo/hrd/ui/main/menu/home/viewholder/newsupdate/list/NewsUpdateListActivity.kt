/*
 * onCreate injects the screen, attaches the presenter, then bindUI wires colours, the toolbar, the
 * adapter and a scroll listener before loadData asks for pageIndex. The presenter answers through
 * setNewsUpdateList, which resets on page 1 and appends otherwise, then stores the next page
 * number. The adapter holds the very same two ArrayLists, so changing them here is what it shows.
 * Reaching the end of the list loads nextPage, and a result for request 999 restarts from page 1.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.shouldLoadMoreAtLast
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.util.NetWorkUtils
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import javax.inject.Inject

/**
 * Screen listing all news updates page by page, the pinned ones on top; a news opens its detail,
 * and coming back from the detail reloads the list so the read marks follow.
 */
class NewsUpdateListActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), NewsUpdateListView,
    NewsUpdateListAdapter.ClickListener {

    @Inject
    lateinit var presenter: NewsUpdateListPresenter

    @Inject
    lateinit var adapter: NewsUpdateListAdapter

    private lateinit var mDataManager: DataManager
    private val dict: Dictionary by inject()

    /**
     * The page last requested. setNewsUpdateList reads it to choose between a reset (1) and an
     * append.
     */
    private var pageIndex = 1
    /**
     * Next page from the last response. It is null when there is none and also while a request is
     * pending, so scrolling cannot ask for the same page twice.
     */
    private var nextPage: Int? = null
    /**
     * Both lists are handed to the adapter by reference, so they are only changed in place and
     * never reassigned.
     */
    private val mPinList = arrayListOf<NewsUpdate>()
    private val mNewsUpdateList = arrayListOf<NewsUpdate>()

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, NewsUpdateListActivity::class.java))
        }
    }

    override fun getViewBinding() = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // The presenter is attached first, because bindUI and loadData call presenter methods that
        // reach the view through it.
        presenter.attachView(this)

        bindUI()
        loadData()
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which setToolBar and loadData read.
        presenter.setViewColor()
        presenter.setToolBar()
        adapter.setClickListener(this)
        adapter.setAdapter(mPinList, mNewsUpdateList)
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
        binding.rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // nextPage is copied to a local because a mutable property cannot be smart-cast
                // after the null check.
                val next = nextPage
                if (next != null && recyclerView.shouldLoadMoreAtLast()) {
                    // Example: with nextPage 3 at the bottom, nextPage becomes null, pageIndex
                    // becomes 3 and page 3 is requested. nextPage comes back only from that
                    // response.
                    nextPage = null
                    pageIndex = next
                    loadData()
                }
            }
        })
    }

    override fun loadData() {
        // Nothing is requested when NetWorkUtils reports no network.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) presenter.callNewsUpdateList(pageIndex)
    }

    override fun setNewsUpdateList(mBaseResponseList: BaseResponseList) {
        // Page 1 is a fresh load, whether on first open or on return from a detail. Old rows and
        // pins are dropped, and pins are taken only from this page.
        if (pageIndex == 1) {
            mPinList.clear()
            mNewsUpdateList.clear()
            mBaseResponseList.pin_list?.let { mPinList.addAll(it) }
        }
        // The results are round-tripped through Gson to read them as a list of NewsUpdate,
        // whatever element type BaseResponseList gives them.
        val results = Gson().fromJson<ArrayList<NewsUpdate>>(
            Gson().toJson(mBaseResponseList.results),
            object : TypeToken<ArrayList<NewsUpdate>>() {}.type
        )
        mNewsUpdateList.addAll(results)
        // A null next ends paging, because the scroll listener then never loads again.
        nextPage = mBaseResponseList.next
        // On page 1 the adapter is assigned again, which makes every row bind afresh, the pin
        // strip at position 0 included. Later pages only notify.
        if (pageIndex == 1) binding.rvItem.adapter = adapter else adapter.notifyDataSetChanged()
    }

    override fun onNewsUpdateListItemClicked(mNewsUpdate: NewsUpdate) {
        // A news item without an id opens the detail with 0.
        NewsUpdateDetailActivity.startActivity(this, mNewsUpdate.id ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen answers 999 when it closes; the news it showed is now read.
        if (requestCode == 999) {
            // Back at page 1, setNewsUpdateList clears and refills instead of appending
            // duplicates.
            pageIndex = 1
            loadData()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun setToolBar() {
        // The title comes from the dictionary key menu_news_update. This needs mDataManager, which
        // setViewColor has already set.
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, dict.getDict("menu_news_update"), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Kept for loadData, setToolBar and showRequestNotSuccess, which all read it later.
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.rootView.setBackgroundColorExt(R.color.background_color)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Thrown failures are logged, then ServiceResult handles them for this screen.
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A failing response code becomes an alert through ServiceResult.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
