/*
 * Shows a searchable, pageable list of the user's external e-certificates and lets the user add
 * new ones by file upload or URL link. The presenter loads data into the view model, which holds
 * the list, total, search keyword and display strings, and then calls back into
 * displayECertificate or finishLoadMore. Search, clear, pull-to-refresh and a successful add
 * screen each reset the adapter's paging and ask the presenter to refresh. The presenter and
 * eCertificateViewModel are lateinit and both are read in initView, so they must be assigned
 * before it runs.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentBinding
import com.talsazo.hrd.custom.dialog.custom.DialogAddECertificate
import com.talsazo.hrd.custom.dialog.custom.DialogNameECertificate
import com.talsazo.hrd.databinding.FragmentECertificateExternalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateEventViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.adapter.ECertificateExternalAdapter
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.ViewHelper
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class ECertificateExternalFragment :
    BaseFragmentBinding<FragmentECertificateExternalBinding>(R.layout.fragment_e_certificate_external),
    ECertificateExternalView.View {

    /**
     * PROPERTY
     */

    lateinit var presenter: ECertificateExternalView.ActiveListener
    /**
     * Data-bound to the layout in initView; holds the keyword that searches and the clear button
     * write before each refresh.
     */
    lateinit var eCertificateViewModel: ECertificateExternalViewModel
    private val dict: Dictionary by inject()
    private val adapter: ECertificateExternalAdapter by lazy { ECertificateExternalAdapter() }
    /**
     * Scoped to the host activity, so it can be shared beyond this fragment; it receives the
     * certificate total after each non-empty display.
     */
    private lateinit var eventViewModel: ECertificateEventViewModel

    /**
     * True while a load-more request is pending, so an appended page keeps the scroll position.
     */
    private var loadingMore = false

    /**
     * Does nothing when the fragment is detached, because activity is then null.
     */
    override fun navigateToECertificateWebView(item: ECertificateItem) {
        activity?.let { WebviewActivity.startActivity(it, item.certificateUrl, titleName = item.name) }
    }

    override fun getConfigApp() {

    }

    override fun initView() {
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        lifecycle.addObserver(presenter)
        binding.viewModel = eCertificateViewModel

        initRecyclerView()
        initListener()
        setDefaultBGWithStrokeGray(binding.searchEditText)
        setDefaultBGWithStrokeGray(binding.addECertificateTextView)

        // The event view model is obtained before the first load so displayECertificate can use it
        // when results arrive.
        eventViewModel = ViewModelProvider(requireActivity())[ECertificateEventViewModel::class.java]
        presenter.getDataAndBindUI()
    }

    private fun setDefaultBGWithStrokeGray(view: View) {
        view.setColorStrokeGradientDrawableExt(2, R.color.color_FFD3D3D3)
    }

    override fun navigateToECertificateDetail(item: ECertificateItem) {
        ECertificateDetailActivity.startActivity(requireActivity(), item)
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter

        // Setting the flag before the request lets displayECertificate keep the current scroll
        // position for the appended page.
        adapter.onLoadMore = {
            loadingMore = true
            presenter.loadMoreECertificate()
        }

        // PDF certificates open in the document viewer with their URL and name; every other
        // certificate goes through the presenter to the detail screen.
        adapter.onClickSeeDetail = {
            if (it.isPdf) {
                MaterialDocActivity.startActivity(requireActivity(), it.certificateUrl, it.name, true, 8)
            } else {
                presenter.navigateToECertificateDetail(it)
            }
        }

        // A tap on a row shows a dialog with the certificate's name, using labels taken from the
        // view model.
        adapter.onItemClick = {
            val dialog = DialogNameECertificate.newInstance(eCertificateViewModel.certificateTextView, eCertificateViewModel.closeTextView, infoString = it.name)
            dialog.show(childFragmentManager, DialogNameECertificate::class.java.name)
        }
    }

    private fun initListener() {
        // Only the search key on the keyboard applies the typed text as the keyword; other editor
        // actions do nothing here.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                eCertificateViewModel.keyword = binding.searchEditText.text.toString()
                ViewHelper.hideSoftKeyboard(binding.searchEditText)
                // Paging is reset before the refresh so the reloaded list starts again from its
                // first page.
                adapter.resetLoading()
                presenter.refreshECertificate()
            }
            // Returning false leaves the action unconsumed, so the system's default handling for
            // it still runs.
            false
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // The clear button is shown only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.clearEditText.visibility = View.VISIBLE
                } else {
                    binding.clearEditText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.addECertificateTextView.setOnClickWithDebounce {
            showAddECertificateDialog()
        }

        // Clearing empties both the field and the stored keyword, then reloads the full list.
        binding.clearEditText.setOnClickWithDebounce {
            binding.searchEditText.setText("")
            eCertificateViewModel.keyword = ""
            adapter.resetLoading()
            presenter.refreshECertificate()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Setting the refresh indicator here keeps it visible until displayECertificate turns
            // it off.
            binding.swipeRefreshLayout.isRefreshing = true
            adapter.resetLoading()
            presenter.refreshECertificate()
        }
    }

    override fun setUpView() {
        binding.emptyView.tvNoContent.text = eCertificateViewModel.noECertificate
    }

    override fun displayECertificate() {
        binding.swipeRefreshLayout.isRefreshing = false
        // On an empty result only the empty view is switched on, and the event view model is not
        // updated with a total.
        if (eCertificateViewModel.eCertificateList.isNotEmpty()) {
            // Each display but an appended page scrolls back to the first row.
            if (!loadingMore) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.root.visibility = View.GONE
            eventViewModel.updateExternal(eCertificateViewModel.eCertificateTotal)
            // The whole list is submitted and then redrawn in full, so new and appended rows both
            // appear.
            adapter.submitList(eCertificateViewModel.eCertificateList)
            adapter.notifyDataSetChanged()
        } else {
            // INVISIBLE hides the list but keeps its layout space, unlike GONE.
            binding.recyclerView.visibility = View.INVISIBLE
            binding.emptyView.root.visibility = View.VISIBLE
        }
        // The flag is cleared on both branches, so the next refresh or search scrolls back to the
        // top.
        loadingMore = false
    }

    private fun navigateToAddECertificateURL() {
        // Request code 999 is shared with the upload flow, so onActivityResult treats both add
        // screens the same way.
        startActivityForResult(AddECertificateUrlActivity.getIntent(requireContext()), 999)
    }

    private fun showAddECertificateDialog() {
        val dialog = DialogAddECertificate(onClickUploadFile = {
            startActivityForResult(AddECertificateUploadFileActivity.getIntent(requireContext()), 999)
        }, onClickUrlLink = {
            navigateToAddECertificateURL()
        })

        dialog.show(parentFragmentManager, DialogAddECertificate::class.java.name)
    }

    override fun finishLoadMore() {
        adapter.finishLoading()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request 5, a granted first permission opens a system chooser for picking an image,
        // started with request code 7.
        if (requestCode == 5) {
            // Results are empty when the permission request was interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val chooser = Intent.createChooser(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    "Select image"
                )
                startActivityForResult(chooser, 7)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from either add screen triggers a reload; a cancelled add leaves the
        // list unchanged.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.resetLoading()
                presenter.refreshECertificate()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since all its state is supplied after creation.
         */
        fun newInstance(): ECertificateExternalFragment {
            return ECertificateExternalFragment()
        }
    }
}
