/*
 * Shows the about text of a content provider or a content program in a WebView, fetched through
 * AboutPresenter. Dagger injection and attachView happen in onCreate, so presenter and
 * mDataManager are ready before onViewCreated reads the arguments and calls loadData. The
 * presenter calls back through AboutView: showLoading and hideLoading switch loadingView,
 * setContentProviderAbout renders the HTML body, and the two error methods hand off to
 * ServiceResult. newInstance stores the id and type in the arguments Bundle, which is where
 * getArgs reads them.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewWebviewBinding
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger
import javax.inject.Inject

class AboutFragment : BaseFragment<ViewWebviewBinding>(), AboutView {

    /**
     * Assigned from dataManagerUtils in onCreate and read by loadData for the network check.
     */
    private lateinit var mDataManager: DataManager

    @Inject
    lateinit var presenter: AboutPresenter

    private var providerId : Int = 0
    /**
     * Selects which presenter call loadData makes; without arguments it keeps its default and
     * matches neither branch.
     */
    private var type = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewWebviewBinding {
        return ViewWebviewBinding.inflate(inflater, container, false)
    }

    override fun bindUI() {

    }

    fun getArgs(){
        if (arguments == null)
            return

        getArguments()?.let {
            providerId = it.getInt(ARGS_PROVIDER_ID)
            // A missing type string falls back to the provider endpoint.
            type = it.getString(ARGS_TYPE) ?: "contentprovider"
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData(){
        // No request is made unless isNetworkAvailable returns true; type "contentprovider" calls
        // the provider endpoint, CONTENT_PROGRAM calls the program endpoint, and any other type
        // loads nothing.
        if (NetWorkUtils.isNetworkAvailable(context2,true, mDataManager)) {

            if (type.equals("contentprovider"))presenter.callContentProviderAbout(providerId)
            else if (type.equals(LearningProgramDetailActivity.CONTENT_PROGRAM))presenter.callContentProgramAbout(providerId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView because presenter is a lateinit field filled by
        // inject.
        fragmentComponent().inject(this)
        mDataManager = dataManagerUtils.dataManager
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached in onDestroy, so the presenter keeps this view for the fragment's whole
        // lifetime, across view recreation.
        presenter.detachView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before loadData, which branches on type and uses providerId.
        getArgs()
        loadData()
    }

    override fun setContentProviderAbout(mContentProviderAbout: ContentProviderAbout) {
        binding.webView.settings.javaScriptEnabled = true
        // The prepended rule keeps images inline and scales them down to at most the WebView
        // width, with height following the aspect ratio.
        val textSizePixel = "<style>img{display: inline;height: auto;max-width: 100%;}</style>"
        binding.webView.loadDataWithBaseURL("",
            textSizePixel + mContentProviderAbout.body, "text/html", "UTF-8", "")
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(
            context2,
            responseCode,
            presenter.mDataManager
        )
    }

    companion object {
        const val ARGS_PROVIDER_ID = "ARGS_PROVIDER_ID"
        const val ARGS_TYPE = "ARGS_TYPE"
        fun newInstance(providerId : Int, type : String): AboutFragment = AboutFragment().also {

            val bundle = Bundle()
            bundle.putInt(ARGS_PROVIDER_ID, providerId)
            bundle.putString(ARGS_TYPE, type)
            it.arguments = bundle
        }
    }
}
