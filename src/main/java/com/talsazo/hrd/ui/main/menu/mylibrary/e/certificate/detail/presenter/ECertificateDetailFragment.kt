/*
 * Shows one e-certificate and lets the user save its image to storage. initView copies the
 * certificate from the host activity's intent into the view model and wires the back and download
 * buttons. getConfigApp fills labels from the dictionary and colors from the config store, then
 * applies them to the toolbar and download button. The download path checks storage permission
 * first, and when a request is needed, the permission callback finishes the save.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter

import app.config.ConfigStore
import dictionary.Dictionary
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentBinding
import com.talsazo.hrd.databinding.FragmentECertificateDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.util.ImageUtils
import org.koin.android.ext.android.inject
import app.content.PermissionHelper

class ECertificateDetailFragment :
    BaseFragmentBinding<FragmentECertificateDetailBinding>(R.layout.fragment_e_certificate_detail) {

    /**
     * Set from outside this class and read by every method below, so it must be assigned before
     * initView or getConfigApp runs.
     */
    lateinit var viewModel:ECertificateDetailViewModel

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        /**
         * Key for attaching params into arguments Intent object
         */
        const val EXTRA_E_CERTIFICATE = "EXTRA_E_CERTIFICATE"

        // Stores the item in the fragment arguments, but initValue reads from the host activity's
        // intent, not from these arguments.
        fun newInstance(item: ECertificateItem): ECertificateDetailFragment {
            val fragment = ECertificateDetailFragment()

            val args = Bundle().apply {
                putParcelable(EXTRA_E_CERTIFICATE, item)
            }

            fragment.arguments = args

            return fragment
        }
    }

    override fun getConfigApp() {
        viewModel.apply {
            titleTextView = dict.getDict("e_certification")
            // Joins two separate dictionary entries with a space, so for example "Content" and
            // "Name" give "Content Name".
            contentNameTextView = dict.getDict("content") + " " + dict.getDict("name")
            descriptionTextView = dict.getDict("description")
            downloadTextView = dict.getDict("download")

            bgColorToolbar = pref.getHeaderBackgroundColor
            textViewColorToolbar = pref.getHeaderTextColor
            colorPrimary = pref.globalColorPrimary
            // These fields have plain setters, so this single notifyChange refreshes the bindings
            // after all seven are assigned.
            notifyChange()
        }
        // setUpUI reads the binding's view model, which initView would only set after it
        binding.viewModel = viewModel
        setUpUI()
    }

    override fun initView() {
        initValue()
        initListener()
        binding.viewModel = viewModel
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 5, the code saveImageECertificate sends, resumes saving, and only the
        // first grant result is checked.
        when (requestCode) {
            // request code used for the storage write permission
            5 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    saveImage()
            }
        }
    }

    private fun initListener() {
        binding.apply {
            toolbar.backButton.setOnClickWithDebounce { requireActivity().onBackPressed() }
            downloadButton.setOnClickWithDebounce { saveImageECertificate() }
        }
    }

    private fun initValue(){
        // If the extra is missing, eCertificate keeps its default empty item; if it is present, it
        // goes through the view model setter, which calls notifyChange.
        val item = requireActivity().intent.getParcelableExtra<ECertificateItem>(EXTRA_E_CERTIFICATE)

        viewModel.apply {
            item?.let {
                eCertificate = item
            }
        }
    }

    /**
     * Saves at once when storage permission is held or none is asked for (API 33 on). Otherwise it
     * requests permission, and saving resumes in onRequestPermissionsResult only if the first
     * result is granted.
     */
    private fun saveImageECertificate(){
        if(PermissionHelper.storageWritePermissions().isNotEmpty() && !PermissionHelper.isHaveExternalStoragePermission(requireActivity()))
            requestPermissions(PermissionHelper.storageWritePermissions().toTypedArray(), 5)
        else
            saveImage()
    }

    fun saveImage(){
        // Uses whatever bitmap the certificate image view currently shows, so the save depends on
        // the image having loaded into it.
        val bitmap:Bitmap = (binding.eCertificateImage.drawable as BitmapDrawable).bitmap
        // The certificate's name becomes the name of the stored media.
        ImageUtils.saveMediaToStorage(requireContext(), bitmap, viewModel.eCertificate.name)
    }

    private fun setUpUI() {
        binding.apply {
            // Colors stay as the config store's strings and are handed to extension setters that
            // take string values.
            toolbar.backButton.setImageTintListExt(viewModel.textViewColorToolbar)
            toolbar.title.setTextColorExt(viewModel.textViewColorToolbar)
            toolbar.title.text = viewModel.titleTextView
            toolbar.root.setBackgroundColorExt(viewModel.bgColorToolbar)

            downloadButton.setBackgroundTintListExt(viewModel.colorPrimary)
        }
    }

}
