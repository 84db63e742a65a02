/*
 * Shows the learning-result tab of an external training detail screen: a list fed by the shared
 * ExternalTrainingDetailViewModel, with submit and clear-all buttons. The fragment is the
 * adapter's listener, so row clicks come back here and go to a file picker, a browser, or a
 * confirmation dialog whose right button calls the view model. Picked content comes back through
 * one of two activity-result launchers, is turned into a File with a MIME type, and is handed to
 * the view model for upload as an attachment or a certificate. The observer pushes each list to
 * the adapter and shows the button bar only when the first item is an editable result model.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.databinding.FragmentExternalTrainingLearningResultBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import com.talsazo.hrd.util.openExternalLinkInBrowser
import androidx.activity.result.contract.ActivityResultContracts
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExternalTrainingLearningResultFragment :
    BaseBindingFragment<FragmentExternalTrainingLearningResultBinding>(),
    ExternalTrainingLearningResultListener {

    companion object {
        fun newInstance() = ExternalTrainingLearningResultFragment()
    }

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    /**
     * Koin's sharedViewModel takes the instance from the host activity's scope, so this tab works
     * on the same view model state as other fragments of that activity.
     */
    private val viewModel by sharedViewModel<ExternalTrainingDetailViewModel>()

    /**
     * Lazy so the adapter is built on first use; passing this makes the fragment receive every row
     * click through ExternalTrainingLearningResultListener.
     */
    private val adapter by lazy { ExternalTrainingLearningResultAdapter(dict, this, pref) }

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the fragment is started; cancelled or failed picks are ignored.
     */
    private val selectCertificateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                uploadCertificate(result.data)
            }
        }

    /**
     * Kept separate from the certificate launcher so the returned content is routed to the
     * attachment upload rather than the certificate upload.
     */
    private val selectFileResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                uploadFile(result.data)
            }
        }

    override fun getViewModels(): List<ExternalTrainingDetailViewModel> {
        return listOf(viewModel)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExternalTrainingLearningResultBinding {
        return FragmentExternalTrainingLearningResultBinding.inflate(layoutInflater)
    }

    override fun initView() = with(binding) {
        recyclerView.setAdapter(adapter)

        tvSubmit.setText(dict.getDict("submit"))
        tvSubmit.setOnClickWithDebounce {
            // Submission needs every question answered; a null list is passed as empty. Otherwise
            // a warning dialog with only a confirm button is shown and nothing is submitted.
            if (ExternalTrainingLearningResultModel.allQuestionHasAnswer(
                    viewModel.tabLearningResult.value.orEmpty()
                )
            ) {
                val dialogBinding =
                    DialogLearningRequestWarningBinding.inflate(layoutInflater)
                // The description joins two dictionary texts, with the second lowercased: for
                // example "Do you confirm " and "Submit" give "Do you confirm submit".
                LearningRequestWarningDialog(
                    binding = dialogBinding,
                    description = dict.getDict("do_you_confirm") + dict.getDict("submit")
                        .lowercase(),
                    leftButtonTitle = dict.getDict("cancel"),
                    rightButtonAction = {
                        viewModel.submitLearningResult()
                    },
                    rightButtonColor = colorStateList(pref.globalColorPrimary),
                    rightButtonTitle = dict.getDict("submit"),
                    title = dict.getDict("warning")
                ).show()
            } else {
                val dialogBinding =
                    DialogLearningRequestWarningBinding.inflate(layoutInflater)
                // Unlike the confirm branch, no left button title and no right button action are
                // passed here.
                LearningRequestWarningDialog(
                    binding = dialogBinding,
                    description = dict.getDict("fill_in_answer"),
                    rightButtonColor = colorStateList(pref.globalColorPrimary),
                    rightButtonTitle = dict.getDict("confirm"),
                    title = dict.getDict("warning")
                ).show()
            }
        }

        tvClearAll.setText(dict.getDict("clear_all"))
        tvClearAll.setOnClickWithDebounce {
            val dialogBinding = DialogLearningRequestWarningBinding.inflate(layoutInflater)
            // The template's placeholder is filled with the lowercased "file" text; confirming
            // calls the delete with no file id, while a single-row delete passes one.
            LearningRequestWarningDialog(
                binding = dialogBinding,
                description = dict.getDict("confirm_clear_all").format(
                    dict.getDict("file").lowercase()
                ),
                leftButtonTitle = dict.getDict("cancel"),
                rightButtonAction = {
                    viewModel.deleteLearningResultUploadFile()
                },
                rightButtonColor = colorStateList(pref.globalColorPrimary),
                rightButtonTitle = dict.getDict("clear_all"),
                title = dict.getDict("warning")
            ).show()
        }
    }

    override fun observer() {
        viewModel.tabLearningResult.observe(viewLifecycleOwner) {
            // Only the first item decides editability: a null or empty list, or a first item of
            // another type, hides the buttons.
            val editable =
                (it?.firstOrNull() as? ExternalTrainingLearningResultModel)?.isEditable ?: false
            binding.clButton.visibility = if (editable) View.VISIBLE else View.GONE

            // The list goes to the adapter even when the button bar is hidden, so read-only
            // results still display.
            adapter.submitList(it)
        }
    }

    override fun onUploadCertificateClicked() {
        // Certificates are limited to JPEG and PNG: ContentType.ALL is the broad type and the
        // mimeTypes list narrows the picker.
        selectCertificateResultLauncher.openFilePicker(
            dict.getDict("upload_file"),
            ContentType.ALL.value,
            mimeTypes = listOf(ContentType.JPEG.value, ContentType.PNG.value)
        )
    }

    override fun onUploadFileClicked() {
        // Attachments accept a wider set of types than certificates, including documents, audio,
        // video and archives.
        selectFileResultLauncher.openFilePicker(
            dict.getDict("upload_file"),
            ContentType.ALL.value,
            mimeTypes = listOf(
                ContentType.JPEG.value,
                ContentType.PNG.value,
                ContentType.PDF.value,
                ContentType.DOCX.value,
                ContentType.XLSX.value,
                ContentType.MP3.value,
                ContentType.MP4.value,
                ContentType.ZIP.value,
                ContentType.GIF.value
            )
        )
    }

    override fun onDownloadFileClicked(fileId: Int) {
        // The download URL is fetched by file id and delivered to the callback; if the fragment is
        // no longer attached to an activity by then, nothing is opened.
        viewModel.getExternalTrainingLearningResultDownloadUrl(fileId) {
            activity?.openExternalLinkInBrowser(it)
        }
    }

    override fun onDeleteFileClicked(fileId: Int) {
        val dialogBinding = DialogLearningRequestWarningBinding.inflate(layoutInflater)
        LearningRequestWarningDialog(
            binding = dialogBinding,
            description = dict.getDict("confirm_remove_xx").format(
                dict.getDict("attachment").lowercase()
            ),
            leftButtonTitle = dict.getDict("cancel"),
            rightButtonAction = {
                viewModel.deleteLearningResultUploadFile(fileId)
            },
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("confirm"),
            title = dict.getDict("warning")
        ).show()
    }

    override fun onDownloadCertificateClicked(url: String) {
        // Certificates already carry their URL, so no view model call is needed before opening it.
        activity?.openExternalLinkInBrowser(url)
    }

    override fun onDeleteCertificateClicked(fileId: Int) {
        // Same confirmation flow as an attachment delete, but the text names the certificate and
        // the certificate delete is called.
        val dialogBinding = DialogLearningRequestWarningBinding.inflate(layoutInflater)
        LearningRequestWarningDialog(
            binding = dialogBinding,
            description = dict.getDict("confirm_remove_xx").format(
                dict.getDict("certificate").lowercase()
            ),
            leftButtonTitle = dict.getDict("cancel"),
            rightButtonAction = {
                viewModel.deleteLearningResultCertificate(fileId)
            },
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("confirm"),
            title = dict.getDict("warning")
        ).show()
    }


    private fun uploadFile(data: Intent?) {
        // A missing Intent or missing content URI ends the upload silently.
        data?.data?.let { uri ->
            val file = uri.getFile(requireContext(), true)

            // If the content cannot be turned into a File, nothing is uploaded.
            file?.let {
                val fileUriConvert = Uri.fromFile(file)
                // The MIME type is read from a file URI of the resolved File, not from the
                // picker's original URI; a null type is sent as an empty string.
                val mimeType = fileUriConvert.getMimeType(requireContext())
                viewModel.uploadLearningResultAttachment(mimeType.orEmpty(), file)
            }
        }
    }

    private fun uploadCertificate(data: Intent?) {
        // Follows the same steps as uploadFile and differs only in the view model call that
        // receives the file.
        data?.data?.let { uri ->
            val file = uri.getFile(requireContext(), true)

            file?.let {
                val fileUriConvert = Uri.fromFile(file)
                val mimeType = fileUriConvert.getMimeType(requireContext())
                viewModel.uploadLearningResultCertificate(mimeType.orEmpty(), file)
            }
        }
    }
}
