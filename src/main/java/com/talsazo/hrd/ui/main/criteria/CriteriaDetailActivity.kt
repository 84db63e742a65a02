/*
 * Shows a paged list of challenge results for one piece of content and loads further pages as the
 * user scrolls. The presenter does the request and calls back setChallengeDetail. Each page's
 * results are appended to mCriteriaList, and the adapter holds that same list object. The first
 * page sets up the adapter and RecyclerView. For each later page, the scroll listener adds a null
 * progress row, asks for the page named by mCriteria.next, and removes that row when the page
 * arrives or the request fails.
 */
package com.talsazo.hrd.ui.main.criteria

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeResult
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBacktopBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

class CriteriaDetailActivity : BaseActivity<ViewRecyclerviewToolbarBacktopBinding>(),
    CriteriaDetailView, BaseOnLoadMoreListener {

    @Inject lateinit var presenter: CriteriaDetailPresenter
    @Inject lateinit var adapter: CriteriaDetailAdapter
    private lateinit var mDataManager: DataManager

    private var mCriteria: ChallengeDetail? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Page to request next; 1 marks the first page, which alone drives the full-screen loading
     * view and the setup branch in setChallengeDetail.
     */
    private var page_next = 1
    /**
     * Passed to the adapter by reference through setAdapter and addAll; a null entry is the
     * progress row added by onLoadMore.
     */
    private var mCriteriaList: ArrayList<ChallengeResult?> = arrayListOf()
    private val accountId: Int? by lazy { intent?.getIntExtra(EXTRAS_ACCOUNT_ID, -1) }
    private var isLoadMore: Boolean = false
    /**
     * Size of mCriteriaList just after the placeholder was added, so the placeholder sits at
     * indexLoading - 1; -1 means no load-more is pending.
     */
    private var indexLoading = -1

    private var contentType: String = ""
    private var contentId: Int = 0
    private var challengeNumber: String = ""

    override fun getViewBinding() = ViewRecyclerviewToolbarBacktopBinding.inflate(layoutInflater)

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        binding.btnBacktop.setOnClickListener {
            binding.rvItem.smoothScrollToPosition(0)
        }
    }

    fun getIntentExtras(){
        intent.extras?.let { bundle ->
            contentType = bundle.getString(EXTRAS_CONTENT_TYPE) ?: ""
            contentId = bundle.getInt(EXTRAS_CONTENT_ID)
            challengeNumber = bundle.getString(EXTRAS_CHALLENGE_NUMBER) ?: ""
        }
    }
    
    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView?.showContent()
        }
    }

    /**
     * Without network no request is sent, and any pending load-more is rolled back so its
     * placeholder row does not stay in the list.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                this, true, mDataManager
            )
        ) {
            presenter.callChallengeDetail(contentType, contentId, false, page_next, accountId)
        } else {
            cancelLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The caller always receives RESULT_OK on back or toolbar home, whether or not anything
        // changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * mDataManager is assigned only in setViewColor, so the presenter calls made from bindUI must
     * deliver it before loadData and setAdapter read it; extras are read first because loadData
     * sends them and setToolBar reads challengeNumber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
        setAdapter()
        setRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Example: with 10 results, the null is added at index 9, the list grows to 11 and
     * indexLoading becomes 11, so the placeholder is at index 10 = indexLoading - 1.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mCriteriaList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mCriteriaList.size - 1)
        }
        indexLoading = mCriteriaList.size
        loadData()
    }

    /**
     * Runs after setResultsList has appended the new page behind the placeholder, so removing at
     * indexLoading - 1 drops the null and not a result; addAll then redraws the whole list.
     */
    override fun onLoadMoreSuccess() {
        mCriteriaList.removeAt(indexLoading - 1)
        adapter.addAll(mCriteriaList)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Posting delays the rollback until after the scroll callback has set isLoadMore to true,
        // so the reset to false made here is the value that remains.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home also falls through to super after finishing.
        return super.onOptionsItemSelected(item)
    }

    override fun setChallengeDetail(challengeDetail: ChallengeDetail) {
        setResultsList(challengeDetail)
        // Page 1 builds the adapter and list; later pages only remove the placeholder, because
        // their results are already in the shared list.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.rvItem.apply {
            layoutManager = this@CriteriaDetailActivity.layoutManager
            adapter = this@CriteriaDetailActivity.adapter
            // list background color resource
            setBackgroundResource(2131100485)
            setScrollListenerLoadmore(this@CriteriaDetailActivity.layoutManager) {
                firstVisibleItemTotal: Int, totalItemCount: Int ->
                if (totalItemCount > 3) {
                    binding.btnBacktop.visibility = View.VISIBLE
                } else if (totalItemCount != -1) {
                    binding.btnBacktop.visibility = View.GONE
                }
                // Requests the next page only when no load is in flight and firstVisibleItemTotal
                // lies between 1 and totalItemCount + 1.
                if (!isLoadMore && firstVisibleItemTotal <= totalItemCount + 1
                    && firstVisibleItemTotal != 0
                    && totalItemCount != -1
                ) {
                    // mCriteria is set only by setResultsList, so this needs the first page to
                    // have arrived; a null next stops further requests.
                    mCriteria!!.next?.let {
                        onLoadMore(it)
                        isLoadMore = true
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: ChallengeDetail) {
        //set data list
        mCriteria = mBaseResponseList
        // A null results list adds nothing; pages are appended and never replace earlier ones.
        mCriteriaList.addAll(mBaseResponseList.results ?: arrayListOf())
    }

    fun setAdapter() {
        adapter.setAdapter(this, mCriteriaList, mDataManager)
    }

    override fun setToolBar() {
        // challengeNumber is empty unless the extra was given, which selects the "point_detail"
        // title over "challenge".
        val titleToolbar = if (challengeNumber.isEmpty()) {
            mDataManager.getDict("point_detail")
        } else {
            mDataManager.getDict("challenge")
        }
        setCenterToolBarHome(
            binding.includeToolBar.toolBar,
            titleToolbar,
            binding.includeToolBar.tvCenterTitle,
            challengeNumber,
            binding.includeToolBar.tvEndTitle,
            mDataManager
        )
        binding.includeToolBar.apply {
            layoutToolbarCenter.visibility = View.VISIBLE
            layoutLeftToolbar.visibility = View.GONE
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(
            mDataManager.getHeaderBackgroundColor()
        )
        binding.btnBacktop.setBackgroundTintListExt(
            mDataManager.getHeaderBackgroundColor()
        )
    }

    /**
     * Failure and non-success responses both roll back a pending load-more before the shared error
     * handling runs.
     */
    override fun showError(error: Throwable) {
        Logger.e("${error.message}")
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        // Later pages show progress through the placeholder row instead of the full-screen loading
        // view.
        if (page_next == 1) {
            binding.loadingView?.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_CRITERIA = "EXTRAS_CRITERIA"
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        const val EXTRAS_CHALLENGE_NUMBER = "EXTRAS_CHALLENGE_NUMBER"
        const val EXTRAS_ACCOUNT_ID = "EXTRAS_ACCOUNT_ID"

        fun startActivity(
            activity: Activity, 
            mCriteria: Criteria?, 
            contentType: String, 
            contentId: Int,
            challengeNumber: String? = null,
            accountId: Int? = null
        ) {
            val intent = Intent(activity, CriteriaDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACCOUNT_ID, accountId)
            intent.putExtra(EXTRAS_CRITERIA, mCriteria)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            // The extra is put only when non-null; otherwise getIntentExtras falls back to an
            // empty string.
            challengeNumber?.let {
                intent.putExtra(EXTRAS_CHALLENGE_NUMBER, challengeNumber)
            }
            activity.startActivity(intent)
        }
    }
}
