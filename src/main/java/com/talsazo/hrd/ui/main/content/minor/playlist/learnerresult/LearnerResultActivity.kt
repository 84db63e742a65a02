/*
 * Shows the learners of one playlist with their progress, loading results page by page. The
 * playlist id arrives as an intent extra. onCreate wires the presenter and toolbar, then asks the
 * presenter for the first page. The presenter answers through setLearnerResultList,
 * showLoading/hideLoading and the error callbacks. The activity owns learnerResultList and hands
 * the same ArrayList to the adapter, so appending here changes what the adapter shows once it is
 * notified. Further pages are requested from the scroll listener, which appends a null placeholder
 * row that is removed when the page arrives or the request fails.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.LearnerResult
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

class LearnerResultActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), LearnerResultView {

    @Inject
    lateinit var presenter: LearnerResultPresenter

    private lateinit var dataManager: DataManager

    /**
     * Page number sent to the presenter; it starts at 1 and is replaced by the server's next value
     * before each load-more request.
     */
    private var page_next = 1

    /**
     * List size right after the null placeholder is added, so the placeholder sits at indexLoading
     * - 1; -1 means no load-more is pending.
     */
    private var indexLoading = -1

    /**
     * Keeps the scroll listener from starting a second load-more while one is pending;
     * onLoadMoreSuccess clears it.
     */
    private var isLoadMore = false

    /**
     * Next page number from the last response; while it is null the scroll listener requests
     * nothing more.
     */
    private var baseResponseNext: Int? = null

    private var learnerResultTotal = 0

    private var playlistId = 0

    /**
     * Shared with the adapter by reference; null entries are placeholder rows.
     */
    private var learnerResultList: ArrayList<LearnerResult?> = ArrayList()

    @Inject
    lateinit var learnerResultAdapter: LearnerResultAdapter

    companion object {
        private const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        fun startActivity(activity: Activity, playlistId: Int) {
            val intent = Intent(activity, LearnerResultActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding() = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView, and dataManager must be set before bindUI and
        // loadData, which both read it.
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager
        getIntentExtras()
        bindUI()
        loadData()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun getIntentExtras() {
        // If the extra is missing, getInt falls back to 0 and that id is requested.
        intent.extras?.also { bundle ->
            playlistId = bundle.getInt(EXTRAS_PLAYLIST_ID)
        }
    }

    override fun bindUI() {
        binding.apply {
            includeToolBar.toolBar.apply {
                setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
                setToolBarHome(this, includeToolBar.tvTitle, dataManager.getDict("learner_list"), dataManager)
            }

            rootView.setBackgroundTintListExt(R.color.colorBackgroundLayout)
        }
    }

    override fun loadData() {
        // Without network no request is made; cancelLoadMore drops any pending placeholder and
        // resets isLoadMore so a later scroll can retry.
        if(NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callPlaylistLearnerProgress(playlistId, page_next)
        } else {
            cancelLoadMore()
        }
    }

    fun onLoadMore() {
        // The scroll listener calls this only when baseResponseNext is non-null.
        page_next = baseResponseNext!!
        // a null entry is shown as the loading row until the next page arrives
        learnerResultList.add(null)
        // The notify is posted, so it runs after the current scroll callback has returned.
        binding.rvItem.post { learnerResultAdapter.notifyItemInserted(learnerResultList.lastIndex) }
        // E.g. with 10 results the null goes to index 10 and indexLoading becomes 11.
        indexLoading = learnerResultList.size
        loadData()
    }

    fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // New page items were appended after the placeholder, so it is still at indexLoading -
            // 1, e.g. index 10 with ten earlier results; the whole list is then handed back to the
            // adapter and redrawn.
            learnerResultList.removeAt(indexLoading - 1)
            learnerResultAdapter.addAll(learnerResultList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Reuses the success cleanup so the placeholder goes away and isLoadMore is reset even
        // when the page never arrives.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {
        learnerResultAdapter.setAdapter(dataManager, learnerResultTotal, learnerResultList)
    }

    override fun setLearnerResultList(baseResponseList: BaseResponseList) {
        baseResponseNext = baseResponseList.next
        // A missing total becomes 0; it feeds the header count.
        learnerResultTotal = baseResponseList.total ?: 0
        val type = object : TypeToken<ArrayList<LearnerResult>>() {}.type
        // The results are re-serialized through JSONArray and parsed by Gson into LearnerResult
        // objects, then appended after any existing entries and after a pending placeholder.
        learnerResultList.addAll(Gson().fromJson<ArrayList<LearnerResult>>(JSONArray(baseResponseList.results).toString(), type))

        // The first successful response sets up either the list or the empty state; every later
        // response is treated as a load-more page.
        if(!isCallApiSuccess()) {
            setCallApiSuccess(true)
            // The adapter and scroll listener are attached only when the first page has items, so
            // an empty first page never leads to load-more.
            if(learnerResultList.isNotEmpty()) {
                setAdapter()
                setRecyclerView()
            } else {
                binding.apply {
                    layoutNoContent.visibility = View.VISIBLE
                    viewNoResult.imgSearch.setImageDrawableExt(
                            R.drawable.bg_search_icon
                    )
                    viewNoResult.tvNoContent.text = dataManager.getDict("no_results")
                }
            }
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        learnerResultAdapter.apply {
            val mLayoutManager = LinearLayoutManager(this@LearnerResultActivity)
            binding.rvItem.apply {
                layoutManager = mLayoutManager
                setAdapter(learnerResultAdapter)
                setScrollListenerLoadmore(mLayoutManager) { totalItemCount, lastVisibleItem ->
                    if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && lastVisibleItem != -1 && baseResponseNext != null) {
                        this@LearnerResultActivity.onLoadMore()
                        isLoadMore = true
                    }
                }
            }
        }
    }

    override fun showLoading() {
        // The full-screen loader is used only for the first request; load-more shows the
        // placeholder row instead.
        if(!isCallApiSuccess()) {
            binding.loadingView?.showLoading()
        }
    }

    override fun hideLoading() {
        if(!isCallApiSuccess()) {
            binding.loadingView?.showContent()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A failed request also clears a pending placeholder before the error is reported.
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }
}
