/*
 * Shows the detail of one news update as a list of rows. onCreate injects the presenter, attaches
 * this view to it, reads the news id from the launching intent, then asks the presenter to style
 * the screen and to load the detail. The presenter's callbacks drive the screen. setViewColor
 * stores the DataManager that the toolbar, network check and error alerts rely on.
 * setNewsUpdateDetail hands the fetched model to the adapter and attaches it to the RecyclerView.
 * The other callbacks toggle the loading view or report errors.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail

import logging2.Logger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogZoomCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject

class NewsUpdateDetailActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), NewsUpdateDetailView {

    @Inject
    lateinit var presenter: NewsUpdateDetailPresenter

    private lateinit var mDataManager: DataManager

    var newsUpdateId                    = 0
    private var mNewsUpdate: NewsUpdate? = null
    /**
     * Created on first use; tapping a banner image opens a zoom dialog for that image's URL.
     */
    private val adapter by lazy {
        NewsUpdateDetailAdapter { url ->
            DialogZoomCustom(url).show(
                supportFragmentManager,
                DialogZoomCustom::class.java.name
            )
        }
    }

    companion object {
        val EXTRAS_NEWS_UPDATE_ID     = "EXTRAS_NEWS_UPDATE_ID"

        fun startActivity(activity: Activity, newsUpdateId: Int) {
            val intent = Intent(activity, NewsUpdateDetailActivity::class.java)
            intent.putExtra(EXTRAS_NEWS_UPDATE_ID, newsUpdateId)
            // Started for a result with request code 999; leaving through back or the toolbar home
            // button always returns RESULT_OK.
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun getViewBinding() = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)



    /**
     * The order matters: setViewColor is what assigns mDataManager, which setToolBar and later
     * loadData read, so swapping these calls would hit an uninitialized lateinit property.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        intent.extras?.let { bundle ->
            newsUpdateId = bundle.getInt(EXTRAS_NEWS_UPDATE_ID)
            // An id of 0 means the int extra was absent, so the id is read instead from a
            // "content_id" string extra, e.g. "42" becomes 42; a missing string leaves 0.
            if (newsUpdateId == 0 ) newsUpdateId = bundle.getString("content_id")?.toInt() ?: 0
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // Nothing is requested, and the loading view is not shown, when the network check fails.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) presenter.callNewsUpdateDetail(newsUpdateId)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routed through onBackPressed so the RESULT_OK set there also applies to the
            // toolbar's home button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter(mNewsUpdate: NewsUpdate) {
        adapter.setAdapter(this, mNewsUpdate)
    }

    /**
     * The model must reach the adapter before the adapter is attached, because the adapter's view
     * holders read it as soon as they are created.
     */
    override fun setNewsUpdateDetail(mNewsUpdate: NewsUpdate) {
        this.mNewsUpdate = mNewsUpdate
        setAdapter(mNewsUpdate)
        setRecyclerView()
    }

    /**
     * Runs on each successful load, replacing the layout manager every time while reusing the same
     * lazily created adapter.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    override fun setToolBar() {
        val toolBar  = binding.includeToolBar.toolBar
        val textView = binding.includeToolBar.tvTitle
        setToolBarHome(toolBar, textView, "", mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val toolBar = binding.includeToolBar.toolBar
        toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.rootView.setBackgroundColorExt(R.color.background_color)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
