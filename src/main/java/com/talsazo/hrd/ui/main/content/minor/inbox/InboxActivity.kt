/*
 * Shows a paged inbox list for one class ID, loading pages through InboxPresenter and rendering
 * them with InboxAdapter. onCreate injects dependencies, attaches the presenter, reads the extras,
 * binds the UI and requests the first page. The presenter calls back into setInboxList: the first
 * successful page sets up the adapter and RecyclerView, and later pages complete a load-more
 * cycle. Scrolling appends a null placeholder row and requests the next page; success, error or no
 * network removes that placeholder again. The activity and adapter share one results list, so
 * pages accumulate in it.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.inbox.Inbox
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityInboxBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

class InboxActivity : BaseActivity<ActivityInboxBinding>(), InboxView, BaseOnLoadMoreListener {

    companion object {
        val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        val EXTRAS_TYPE = "EXTRAS_TYPE"

        /**
         * Passes the class ID and type that getIntentExtras reads back under the same keys.
         */
        fun startActivity(activity: Activity, classesId: Int, type: String) {
            val intent = Intent(activity, InboxActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_TYPE, type)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: InboxPresenter

    @Inject
    lateinit var inboxAdapter: InboxAdapter

    /**
     * Assigned only in setViewColor, so any read before bindUI runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    var classesId = 0
    var type = ""

    /**
     * Holds the latest page response; its next value decides whether scrolling requests another
     * page.
     */
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * The same list instance is handed to the adapter; null entries are loading placeholders.
     */
    private val mResultsList = ArrayList<Inbox?>()
    /**
     * Prevents the scroll listener from starting a second page request while one is pending.
     */
    private var isLoadMore: Boolean = false
    private var page_next = 1
    /**
     * -1 means no placeholder is pending; otherwise it is the list size right after the
     * placeholder was added, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading = -1


    override fun getViewBinding(): ActivityInboxBinding {
        return ActivityInboxBinding.inflate(layoutInflater)
    }

    override fun bindUI() {
        // setViewColor must run first because it assigns mDataManager, which setDict and
        // setToolBar read.
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        val mBundle = intent.extras
        if (mBundle != null) {
            // A missing ID reads as 0 and a missing type becomes an empty string.
            classesId = mBundle.getInt(EXTRAS_CLASSES_ID)
            type = mBundle.getString(EXTRAS_TYPE).orEmpty()
        }
    }

    override fun hideLoading() {
        // After the first page succeeds, the full-screen loader stays hidden and later pages show
        // only the placeholder row.
        if (!isCallApiSuccess()) {
            binding.loadingView.showContent()
        }
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callClassesInbox(classesId, page_next)
        } else {
            // Without a network, any pending placeholder is removed instead of requesting.
            cancelLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // Extras must be read before loadData, which sends classesId.
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Example: with 10 rows the placeholder goes to index 10 and indexLoading becomes 11; the
     * insert notice is posted so it runs after the current scroll callback.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            inboxAdapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * By now setResultsList has already appended the new page, so the placeholder is still at
     * indexLoading - 1 (index 10 in the example) with the new rows after it. The list is then
     * handed back to the adapter for a full refresh.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
        } else {
            // drop the loading placeholder added in onLoadMore
            mResultsList.removeAt(indexLoading - 1)
            inboxAdapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Does nothing when no placeholder is pending; otherwise removes it on the view's message
        // queue.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            supportFinishAfterTransition()
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {
        inboxAdapter.setAdapter(this, mResultsList)
    }

    override fun setDict() {
        binding.tvNoMessage.text = mDataManager.getDict("no_messages")
    }

    override fun setInboxList(mBaseResponseList: BaseResponseList) {
        // Results are appended before the branch, so both the first setup and later pages see the
        // merged list.
        setResultsList(mBaseResponseList)
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            setAdapter()
            setRecyclerView()
        } else onLoadMoreSuccess()

    }

    override fun setNoMessage() {
        binding.layoutNotFound.visibility = View.VISIBLE
    }

    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvItem.run {
            layoutManager = linearLayoutManager
            adapter = inboxAdapter
            setScrollListenerLoadmore(linearLayoutManager) { visibleItemCount, totalItemCount ->
                if (!isLoadMore && visibleItemCount <= totalItemCount + 1) {
                    val next = mBaseResponseList.next
                    if (next != null) {
                        onLoadMore(next.toInt())
                        // Set after onLoadMore so repeated scroll events do not queue more
                        // requests for the same page.
                        isLoadMore = true
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        // results is parsed as a JSON array and then mapped to Inbox objects by Gson; malformed
        // JSON makes JSONArray throw.
        val resultsString = mBaseResponseList.results
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<Inbox?>>() {}.type
        val listString: ArrayList<Inbox?> = gson.fromJson(JSONArray(resultsString).toString(), listType)

        // Appends rather than replaces, so each page adds to the rows already shown.
        mResultsList.addAll(listString)

        if (mResultsList.size == 0) binding.layoutNotFound.visibility = View.VISIBLE
    }

    override fun setToolBar() {
        val toolbar: Toolbar = binding.includeToolBar.toolBar
        val tvTitle: TextViewCustom = binding.includeToolBar.tvTitle
        setToolBarHome(toolbar, tvTitle, mDataManager.getDict("inbox"), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val toolbar: Toolbar = binding.includeToolBar.toolBar
        toolbar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showError(error: Throwable) {
        // Logs the error, clears any pending placeholder, then lets ServiceResult report it to the
        // user.
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Non-success response codes clear the placeholder before an alert is shown.
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
