/*
 * Shows one informative item's HTML description in a WebView, with the item's title in the
 * toolbar. onCreate injects and attaches the presenter, reads the item id from the intent, has the
 * presenter hand back its DataManager to colour the toolbar, then requests the item if the network
 * check passes. On success the presenter calls setWebView, which stores the item, loads its HTML
 * and then builds the toolbar. This order matters: loadData and setToolBar both read mDataManager,
 * and setToolBar also reads mInformative.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityPageBinding
import com.talsazo.hrd.util.NetWorkUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging2.Logger

class PageActivity : BaseActivity<ActivityPageBinding>(), PageView {

    companion object {
        const val EXTRAS_INFORMATIVE_ID = "EXTRAS_INFORMATIVE_ID"

        /**
         * Puts the id into the intent under EXTRAS_INFORMATIVE_ID, which is where getIntentExtras
         * reads it back.
         */
        fun startActivity(activity: Activity, informativeId: Int) {
            val intent = Intent(activity, PageActivity::class.java)
            intent.putExtra(EXTRAS_INFORMATIVE_ID, informativeId)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: PagePresenter

    /**
     * Stays 0 when the intent has no extras, and Bundle.getInt also returns 0 when the key is
     * absent.
     */
    private var informativeId: Int = 0
    /**
     * Set only in setViewColor, so bindUI must run before loadData or setToolBar touches it.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Set only in setWebView, just before that method calls setToolBar, which reads its title.
     */
    private lateinit var mInformative: Informative
    override fun getViewBinding(): ActivityPageBinding = ActivityPageBinding.inflate(layoutInflater)

    /**
     * The presenter answers by calling setViewColor with its own DataManager.
     */
    override fun bindUI() {
        presenter.setViewColor()
    }

    fun getIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            informativeId = bundle.getInt(EXTRAS_INFORMATIVE_ID)
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // If the check fails, no request is made, so the loading callbacks and setWebView never
        // run.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callInformativeDetail(informativeId)
        }
    }

    /**
     * Injection and attachView must come first, because the three calls after them go through the
     * presenter.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolBar() {
        binding.includeToolBar.apply {
            setToolBarHome(
                toolBar,
                tvTitle,
                mInformative.title,
                mDataManager
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.includeToolBar.apply {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        }
    }

    /**
     * Called by the presenter only for a response code in ServiceResult.success.
     */
    override fun setWebView(mInformative: Informative) {
        this.mInformative = mInformative
        binding.webView.settings.setBuiltInZoomControls(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        // observeOn moves delivery to the main thread, where the WebView has to be used.
        Observable.just(mInformative.description)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { description: String ->
                // Scale embedded images down to the page width
                val data = "<style>img{display: inline;height: auto;max-width: 100%;}</style>$description"
                // The style rule is put in front of the description, so it applies to any images
                // the description contains.
                binding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")
            }

        // Runs only after mInformative has been assigned above.
        setToolBar()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Called for response codes in ServiceResult.error.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }
}
