/*
 * Shows the internal e-certificate list with search, filter, pull-to-refresh and paging. User
 * actions write the keyword or filter into the shared view model, reset the adapter's paging and
 * ask the presenter to refresh. The presenter then calls displayECertificate, which renders the
 * view model's list or the empty view. presenter and viewModel must be assigned before initView
 * runs, since it registers the presenter as a lifecycle observer and then requests the default
 * information.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentBinding
import com.talsazo.hrd.custom.dialog.custom.DialogNameECertificate
import com.talsazo.hrd.databinding.FragmentECertificateInternalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.adapter.ECertificateInternalAdapter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ViewHelper
import org.koin.android.ext.android.inject
import java.util.HashMap

class ECertificateInternalFragment : BaseFragmentBinding<FragmentECertificateInternalBinding>(R.layout.fragment_e_certificate_internal), ECertificateInternalView.View {

    lateinit var presenter: ECertificateInternalView.ActiveListener
    lateinit var viewModel: ECertificateInternalViewModel
    private val pref by inject<ConfigStore>()

    /**
     * Lazy, so the adapter is built only on first use, after pref can be resolved.
     */
    private val adapter by lazy { ECertificateInternalAdapter(pref) }

    /**
     * True while a load-more request is pending, so an appended page keeps the scroll position.
     */
    private var loadingMore = false

    companion object {
        fun newInstance() = ECertificateInternalFragment()
    }

    override fun initView() {
        lifecycle.addObserver(presenter)
        initRecyclerView()
        initListener()
        binding.searchEditText.setDefaultBGWithStrokeGray()
        binding.btnFilterEcer.setDefaultBGWithStrokeGray()
        binding.viewModel = viewModel
        presenter.getInformationDefault()
    }

    override fun setUpView() {
        binding.emptyView.tvNoContent.setText(viewModel.noECertificate)
    }

    override fun getConfigApp() {}

    /**
     * Ends any swipe refresh, then shows either the list or the empty view depending on the view
     * model's list.
     */
    override fun displayECertificate() {
        binding.swipeRefreshLayout.isRefreshing = false
        if(viewModel.eCertificateList.isNotEmpty()) {
            // A fresh result scrolls back to the top; an appended page keeps the position.
            if (!loadingMore) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.root.visibility = View.GONE
            adapter.submitList(viewModel.eCertificateList)
            adapter.notifyDataSetChanged()
        } else {
            binding.recyclerView.visibility = View.INVISIBLE
            binding.emptyView.root.visibility = View.VISIBLE
        }
        // Cleared after every display, so only the response that follows a load-more request skips
        // the scroll to the top.
        loadingMore = false
    }
    override fun finishLoadMore() {
        adapter.finishLoading()
    }

    override fun showFilter() {
        // Throws if the fragment's context is not an Activity.
        val activity = context as Activity
        NewFilterActivity.startActivity(
            NewFilterActivity.TYPE_ECER,
            activity,
            this,
            viewModel.filterList,
            viewModel.filterSelected as HashMap<String, Any?>,
            viewModel.filterContentList
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1 is handled; the selected filters come from
        // the "filter_data" extra and replace the view model's filterSelected.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.filterSelected = data?.getSerializableExtra("filter_data") as HashMap<String, Any>
            // Resets paging so the refresh starts again from the first page under the new filters.
            adapter.resetLoading()
            presenter.refreshECertificate()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        // Sets the flag before asking for the next page, so the next displayECertificate keeps the
        // scroll position.
        adapter.onLoadMore = {
            loadingMore = true
            presenter.loadMoreECertificate()
        }
        // pref.talsazoXCertificateIsEnabled chooses between the e-cert screen and the standalone
        // content screen. Both receive the content type code and content id.
        adapter.onClickSeeDetail = { eCertificate ->
            activity?.let { activity ->
                if (pref.talsazoXCertificateIsEnabled) {
                    ContentUtils.startToEcerActivity(
                        activity,
                        eCertificate.contentType.code,
                        eCertificate.content.id,
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    ContentUtils.startStandAloneActivity(
                        activity,
                        false,
                        eCertificate.contentType.code,
                        eCertificate.content.id)
                }
            }
        }
        // Opens the name dialog using header and close texts taken from the view model.
        adapter.onItemClick = { eCertificate ->
            DialogNameECertificate.newInstance(
                headerText = viewModel.certificateTextView,
                closeText = viewModel.closeTextView,
                infoString = "Some name"
            ).show(childFragmentManager, DialogNameECertificate::class.java.name)
        }
    }

    private fun initListener() {
        // The search action stores the typed keyword, hides the keyboard and restarts paging
        // before refreshing.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.keyword = binding.searchEditText.text.toString()
                ViewHelper.hideSoftKeyboard(binding.searchEditText)
                adapter.resetLoading()
                presenter.refreshECertificate()
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            return@setOnEditorActionListener false
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the box holds text.
                if(s.toString().isNotEmpty()) {
                    binding.clearEditText.setVisibility(View.VISIBLE)
                } else {
                    binding.clearEditText.setVisibility(View.GONE)
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
        binding.clearEditText.setOnClickWithDebounce {
            // Setting empty text also fires the watcher above, which hides the clear button.
            binding.searchEditText.setText("")
            viewModel.keyword = ""
            adapter.resetLoading()
            presenter.refreshECertificate()
        }
        binding.btnFilterEcer.setOnClickWithDebounce {
            showFilter()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // Like search and filter, a pull-to-refresh resets paging before refreshing.
            adapter.resetLoading()
            presenter.refreshECertificate()
        }
    }

    // Gray 2px stroke background for the search box and filter button
    private fun View.setDefaultBGWithStrokeGray() {
        // Draws the stroke with width 2 and the color given by this resource id.
        setColorStrokeGradientDrawableExt(2, 2131099904)
    }
}
