/*
 * Shows a paged progress log for one piece of content, chosen by a content-type string and an id
 * passed as intent extras. onCreate injects the presenter, reads the extras, styles the toolbar
 * and requests page 1. The presenter answers through setProgressLog, showError or
 * showRequestNotSuccess. The first page installs the adapter and the scroll listener. Each later
 * page is requested by that listener and merged into mProgressList, which the adapter shares by
 * reference. page_next, indexLoading and isLoadMore together track whether a page is in flight and
 * where its placeholder row sits.
 */
package com.talsazo.hrd.ui.main.progresslog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBacktopBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class ProgressLogDetailActivity : BaseActivity<ViewRecyclerviewToolbarBacktopBinding>(), ProgressLogDetailView, BaseOnLoadMoreListener {

    companion object {
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"

        /**
         * Both extras are needed: loadData picks its presenter call from the type string and
         * passes the id through unchanged.
         */
        fun startActivity(activity: Activity, contentType: String, contentId: Int) {
            Intent(activity, ProgressLogDetailActivity::class.java).also {
                it.putExtra(EXTRAS_CONTENT_TYPE, contentType)
                it.putExtra(EXTRAS_CONTENT_ID, contentId)
                activity.startActivity(it)
            }
        }
    }

    @Inject
    lateinit var presenter: ProgressLogDetailPresenter

    private lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var adapter: ProgressLogDetailAdapter

    /**
     * Assigned only in setViewColor, so that callback must have run before loadData, setAdapter or
     * setToolBar read it.
     */
    private lateinit var mDataManager: DataManager
    private var mProgressLog: ProgressLog? = null
    private var contentType: String = ""
    private var contentId: Int = 0
    /**
     * Page to request next. The value 1 means the first load, which decides whether the
     * full-screen loading view is used and whether a result installs the adapter.
     */
    private var page_next: Int = 1
    /**
     * Size of mProgressList right after the null placeholder was appended, so the placeholder sits
     * at indexLoading - 1; -1 means no page is pending.
     */
    private var indexLoading: Int = -1
    /**
     * Set by the scroll listener after starting a load, so further scrolling does not request the
     * same page again until onLoadMoreSuccess clears it.
     */
    private var isLoadMore: Boolean = false
    private var mProgressList: ArrayList<ProgressResult?> = ArrayList()

    override fun getViewBinding(): ViewRecyclerviewToolbarBacktopBinding = ViewRecyclerviewToolbarBacktopBinding.inflate(layoutInflater)

    /**
     * Hands the adapter this activity's list object itself, so later additions to mProgressList
     * are seen by the adapter without copying.
     */
    fun setAdapter() {
        adapter.setAdapter(this, mProgressList, mDataManager)
    }

    override fun bindUI() = binding.run {

        presenter.setViewColor()
        presenter.setToolBar()

        btnBacktop.setOnClickListener {
            rvItem.smoothScrollToPosition(0)
        }
    }

    fun getIntentExtras() {
        intent.extras?.also {
            contentType = it.getString(EXTRAS_CONTENT_TYPE) ?: ""
            contentId = it.getInt(EXTRAS_CONTENT_ID)
        }
    }

    override fun hideLoading() = binding.run {
        if (page_next == 1) loadingView.showContent()
    }

    /**
     * Content types not listed here make no request. Without network, any pending placeholder is
     * removed so the list can ask again later.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (contentType) {
                "material.pdf" -> {
                    presenter.callDocumentProgressLog(contentId, page_next)
                }
                "material.article" -> {
                    presenter.callArticleProgressLog(contentId, page_next)
                }
                "event.event" -> {
                    presenter.callClassProgressLog(contentId, page_next)
                }
                "audio.audio" -> {
                    presenter.callAudioProgressLog(contentId, page_next)
                }
                "video.video" -> {
                    presenter.callVideoProgressLog(contentId, page_next)
                }
                "onboard.onboard" -> {
                    presenter.callOnboardProgressLog(contentId, page_next)
                }
                "course.course" -> {
                    presenter.callCourseProgressLog(contentId, page_next)
                }
                "live.live" -> {
                    presenter.callLiveProgressLog(contentId, page_next)
                }
                "learning_path.learningpath" -> {
                    presenter.callLearningPathProgressLog(contentId, page_next)
                }
                "activity.activity" -> {
                    presenter.callActivityProgressLog(contentId, page_next)
                }
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reports RESULT_OK to the caller on every way back, including the toolbar home button.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Order matters: the presenter must be attached before bindUI asks it to style the view, and
     * the extras must be read before loadData dispatches on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        // A null entry is shown as the loading row until the next page arrives
        mProgressList.add(null)
        binding.run {
            // Posted so the insert notification runs outside the scroll callback that triggered
            // it.
            rvItem.post { adapter.notifyItemInserted(mProgressList.size - 1) }
        }
        // Example: with 10 rows the null goes to index 10 and indexLoading becomes 11.
        indexLoading = mProgressList.size
        loadData()
    }

    /**
     * The new page is appended after the placeholder, so removing index indexLoading - 1 deletes
     * only the null: 10 rows, then the null, then 10 new rows become 20 rows.
     */
    override fun onLoadMoreSuccess() {
        mProgressList.removeAt(indexLoading - 1)
        adapter.addAll(mProgressList)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Posted so the removal runs after the current call, and only when a placeholder is actually
     * pending.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Results are stored first. Page 1 then builds the list view, while later pages only drop the
     * placeholder and refresh.
     */
    override fun setProgressLog(mProgressLog: ProgressLog) {
        setResultsList(mProgressLog)
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        binding.run {
            layoutManager = LinearLayoutManager(this@ProgressLogDetailActivity)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter

            rvItem.setBackgroundResource(R.color.grey_bottom_navigation)

            rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (lastVisibleItem > 3) {
                    btnBacktop.visibility = View.VISIBLE
                }
                // Loads more only when no load is running, the last row is visible and the list is
                // not empty.
                if (!isLoadMore && totalItemCount <= lastVisibleItem + 1 && totalItemCount != 0 && lastVisibleItem != -1) {
                    // next is used as the page number. When it is null, no further page is
                    // requested.
                    mProgressLog!!.next?.let {
                        onLoadMore(it.toInt())
                        isLoadMore = true
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: ProgressLog?) {
        mProgressLog = mBaseResponseList
        Logger.d("mProgressLogh" + (mBaseResponseList?.results))
        // results is wrapped in a JSONArray and written back to a string so Gson can parse it into
        // ProgressResult entries, which are appended to the shared list.
        mProgressList.addAll(
                Gson().fromJson<ArrayList<ProgressResult?>>(
                        JSONArray(mProgressLog!!.results).toString(),
                        object : TypeToken<ArrayList<ProgressResult?>>() {}.type
                )
        )
    }

    override fun setToolBar() = binding.run {
        val toolbar = includeToolBar.toolBar
        val tvTitle = includeToolBar.tvTitle
        setToolBarHome(toolbar, tvTitle, " ", mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) = binding.run {
        this@ProgressLogDetailActivity.mDataManager = mDataManager
        includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        btnBacktop.setBackgroundTintListExt(mDataManager.headerBackgroundColor)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Later pages rely on the placeholder row instead of the full-screen loading view.
     */
    override fun showLoading() = binding.run {
        if (page_next == 1) loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
