/*
 * Displays a PDF fetched from a URL in a horizontally swiped, page-snapping viewer, with a seek
 * bar and page labels kept in step, and optionally lets the user save the file. startActivity
 * packs the URL, title and download flag into extras. initView copies them into viewModel,
 * subscribes to uploadViewModel's PDF stream, sets up the UI and listeners, then asks
 * uploadViewModel to fetch the file. When a stream arrives, setPdf swaps the loading layout for
 * the viewer, and page changes and seek bar moves update each other.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.databinding.ActivityMaterialPreviewDocumentBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModel
import com.talsazo.storage.utils.FileDownloader

import logging2.Logger

import dictionary.Dictionary

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaterialPreviewDocumentActivity :
    BaseActivityBinding<ActivityMaterialPreviewDocumentBinding>(R.layout.activity_material_preview_document),
    MaterialPreviewDocumentView.View {
    lateinit var presenter: MaterialPreviewDocumentView.ActiveListener
    lateinit var viewModel: MaterialPreviewDocumentViewModel

    private val dict: Dictionary by inject()
    private val uploadViewModel: UploadViewModel by viewModel()

    // Runs doInBackground on the IO dispatcher between the two callbacks on the scope's own dispatcher.
    private fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }

    override fun initView() {
        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(presenter)

        // initValue must run first because setUpUI and the download request below read the
        // viewModel fields it fills.
        initValue()
        observer()
        setUpUI()
        initListener()
        // The download is requested last, after the observer and listeners are in place.
        uploadViewModel.input.callDownloadPdf(viewModel.url)
    }

    /**
     * The Done button label comes from the dictionary entry "done".
     */
    override fun getConfigApp() {
        binding.btnDone.text = dict.getDict("done")
    }

    override fun onDownloadPdfSuccess() {
        Toast.makeText(this, getString(R.string.download_pdf_success), Toast.LENGTH_SHORT).show()
    }

    override fun setPdf(byteStream: InputStream) {
        binding.pdfLayout.visibility = View.VISIBLE
        binding.loadingLayout.root.visibility = View.GONE
        // The seek bar's progress is a zero-based page index, so onRender sets its max to nbPages
        // - 1; for example, a 10-page file gives max 9 and the label "1/10".
        binding.pdfView.fromStream(byteStream)
            .enableSwipe(true)
            .swipeHorizontal(true)
            .defaultPage(0)
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .onRender { nbPages ->
                binding.tvPage.text = "1/$nbPages"
                binding.maxPage.text = nbPages.toString()
                binding.seekBar.max = nbPages - 1
            }
            .onPageChange { page, pageCount ->
                binding.tvPage.text = "${page + 1}/$pageCount"

                // page is zero-based, so page 3 of 10 shows "4" and "4/10".
                binding.currentPage.text = (page + 1).toString()
                binding.maxPage.text = pageCount.toString()
                viewModel.maxSeekBar = pageCount
                // The seek bar listener does not check fromUser, so this update also calls jumpTo
                // with the page that is already shown.
                binding.seekBar.progress = page
            }
            .load()
    }

    private fun initValue() {
        // If there are no extras, the viewModel keeps its defaults; Bundle.getBoolean returns
        // false for a missing key.
        intent?.extras?.getString(EXTRA_URL)?.let { viewModel.url = it }
        intent?.extras?.getString(EXTRA_PDF_NAME)?.let { viewModel.pdfName = it }
        intent?.extras?.getBoolean(EXTRA_ALLOW_DOWN_LOAD)?.let { viewModel.isAllowDownload = it }
    }

    private fun observer() {
        observe(uploadViewModel.pdfDownload, this::handleDownload)
    }


    private fun setUpUI() {
        binding.tvTitle.text = viewModel.pdfName
        with(binding.btnDownloadPdf) {
            visibility = if (viewModel.isAllowDownload) View.VISIBLE else View.GONE
        }
    }

    private fun handleDownload(data: InputStream?) {
        // A null stream is ignored, so the loading layout stays visible.
        data?.let {
            setPdf(it)
        }
    }

    private fun initListener() {
        with(binding) {
            btnDone.setOnClickWithDebounce { finish() }

            btnDownloadPdf.setOnClickWithDebounce {
                // This appends the extension to the title, so "Intro" becomes "Intro.pdf".
                val fileName = String.format("%s", "${viewModel.pdfName}.pdf")
                // Failures from parsing the URI or starting the download are caught here; the user
                // sees a short snackbar and the error is logged.
                runCatching {
                    val uri = Uri.parse(viewModel.url) // `url` là đường dẫn tải tệp
                    FileDownloader.downloadFile(this@MaterialPreviewDocumentActivity, uri, fileName)
                }.onFailure {
                    this@MaterialPreviewDocumentActivity.showSnackBar("Download failed.", Snackbar.LENGTH_SHORT)
                    Logger.e(it)
                }
            }
            seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int,
                    fromUser: Boolean
                ) {
                    // Each progress value is treated as a page index, and the viewer jumps to it
                    // with animation.
                    binding.pdfView.jumpTo(progress, true)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    Logger.d("")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    Logger.d("")
                }
            })
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_PDF_NAME = "EXTRA_PDF_NAME"
        private const val EXTRA_ALLOW_DOWN_LOAD = "EXTRA_ALLOW_DOWN_LOAD"

        /**
         * isAllowDownload defaults to false, so the download button stays hidden unless a caller
         * asks for it.
         */
        fun startActivity(
            context: Context,
            url: String,
            pdfName: String,
            isAllowDownload: Boolean = false
        ) {
            Intent(context, MaterialPreviewDocumentActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(EXTRA_URL, url)
                bundle.putString(EXTRA_PDF_NAME, pdfName)
                bundle.putBoolean(EXTRA_ALLOW_DOWN_LOAD, isAllowDownload)
                putExtras(bundle)
            }.also { context.startActivity(it) }
        }
    }
}
