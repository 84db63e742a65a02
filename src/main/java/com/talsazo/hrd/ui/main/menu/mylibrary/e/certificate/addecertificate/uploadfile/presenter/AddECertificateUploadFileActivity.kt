/*
 * Lets the user pick an image or a PDF, checks its size, crops images, previews the choice,
 * mirrors the three text fields into the view model, and on save turns the chosen Uri into a File
 * and passes it to the presenter for upload. On entry, initView runs initValue, which opens the
 * source selector at once. The choice requests storage permission, then starts a picker whose
 * result goes to fileLauncher. PDFs go straight to navigateToAddECertificateUploadFile, while
 * images pass through cropImage first; that method stores fileUri and mFileType for the save
 * button and updates the preview. The presenter observes the lifecycle and calls back into the
 * View methods; presenter and viewModel are lateinit and must be assigned before initView runs.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getFilename
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.custom.dialog.CustomAlertDialog
import com.talsazo.hrd.custom.dialog.CustomAlertDialogStyle
import com.talsazo.hrd.databinding.ActivityECertificateUploadFileBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setColorStrokeDotGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableAlphaBGExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import app.config.ConfigStore
import dictionary.Dictionary
import java.io.File
import org.koin.android.ext.android.inject
import app.content.PermissionHelper

/**
 * The layout resource is handed to the base class, and the View interface methods below are the
 * callbacks the presenter drives.
 */
class AddECertificateUploadFileActivity : BaseActivityBinding<ActivityECertificateUploadFileBinding>(
    R.layout.activity_e_certificate_upload_file
), AddECertificateUploadFileView.View {

    companion object {
        /**
         * Values carried by the two SelectorModel rows; openBottomSheetDialog checks only for
         * PDF_INDEX, so any other value opens the gallery.
         */
        const val IMAGE_INDEX = 1
        const val PDF_INDEX = 2
        /**
         * Tags stored in mFileType and sent with the upload; setView treats every tag other than
         * IMAGE_FILE_TYPE as a PDF.
         */
        const val IMAGE_FILE_TYPE = "IMAGE_FILE_TYPE"
        const val PDF_FILE_TYPE = "PDF_FILE_TYPE"
        private const val IMAGE_URI = "IMAGE_URI"
        private const val FILE_TYPE = "FILE_TYPE"
        private const val FILE_NAME = "FILE_NAME"

        /**
         * Builds a launch Intent with an empty extras bundle, so the screen needs no input
         * arguments.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AddECertificateUploadFileActivity::class.java).apply {
                putExtras(Bundle().apply {})
            }
        }
    }

    /**
     * Stays null until a pick or crop succeeds, and while it is null the save button does nothing.
     */
    private var fileUri: Uri? = null

    lateinit var presenter: AddECertificateUploadFileView.ActiveListener

    lateinit var viewModel: AddECertificateUploadFileViewModel

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    /**
     * Empty until a file is chosen, then one of the two file-type tags.
     */
    private var mFileType = ""

    private var fileName = ""

    /**
     * The presenter is attached as an observer first so it receives this activity's lifecycle
     * events, and the view model is bound before the views are styled and listeners added.
     */
    override fun initView() {
        lifecycle.addObserver(presenter)
        binding.viewModel = viewModel
        initValue()
        initListener()
    }

    private fun initListener() {
        // Each watcher copies the final text and its length, as a string, into the view model
        // after every edit; for a null Editable both calls yield the string "null".
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.eCertificateName = s.toString()
                viewModel.nameTextLength = s?.length.toString()
            }
        })
        binding.contentNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.eCertificateContentName = s.toString()
                viewModel.contentNameTextLength = s?.length.toString()
            }
        })
        binding.descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.eCertificateDescription = s.toString()
                viewModel.descriptionTextLength = s?.length.toString()
            }
        })

        // Resolves the selected Uri to a File through getFile and uploads it with the stored type
        // tag; if there is no Uri or no File results, the click is silently ignored.
        binding.saveButton.setOnClickWithDebounce {
            fileUri?.let { uri ->
                val file: File? = getFile(uri, this@AddECertificateUploadFileActivity, true)
                file?.let {
                    presenter.uploadECertificateToS3(it, mFileType)
                }
            }
        }

        // Closes without calling setResult, so the caller receives the default cancelled result.
        binding.cancelButton.setOnClickWithDebounce {
            finish()
        }
    }

    /**
     * Styles the dashed upload area with the configured primary colour and then opens the selector
     * immediately, so the picker appears on entry; tapping btnUpload opens it again.
     */
    private fun initValue() {
        binding.btnUpload.run {
            setOnClickWithDebounce {
                openBottomSheetDialog()
            }
            setColorStrokeDotGradientDrawableExt(1, pref.globalColorPrimary)
        }
        binding.tvUpload.run {
            setText(dict.getDict("upload_file"))
            setColorStrokeGradientDrawableAlphaBGExt(1, pref.globalColorPrimary, pref.globalColorPrimary, 0.07f)
            setTextColorExt(pref.globalColorPrimary)
            binding.imgUpload.run {
                setBackgroundResource(R.drawable.ic_file_upload_outlined)
                setBackgroundTintListExt(pref.globalColorPrimary)
                // Dims the upload icon to a quarter opacity.
                alpha = 0.25f
            }
        }

        openBottomSheetDialog()
    }

    /**
     * Picks an image through ACTION_PICK on the external image store once storage permission is
     * granted; if it is refused, a snackbar offers a shortcut to the app settings.
     */
    private fun browseImageFromGallery() {
        requestPermissions(
            PermissionHelper.storagePermissions().toList(),
            allow = {
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fileLauncher.launch(pickIntent)
            },
            deny = {
                showSnackBar(
                    message = dict.getDict("android_deny_permission_storage_msg"),
                    actionText = dict.getDict("android_setting_msg"),
                    action = { openSetting() }
                )
            }
        )
    }

    /**
     * Opens the document picker restricted to PDFs; CATEGORY_OPENABLE limits results to documents
     * whose content can be streamed.
     */
    private fun browsePdf() {
        requestPermissions(
            PermissionHelper.storagePermissions().toList(),
            allow = {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // The generic type must still be set, and EXTRA_MIME_TYPES then narrows the
                    // picker to application/pdf.
                    type = "*/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "application/pdf",
                        )
                    )
                }
                fileLauncher.launch(intent)
            },
            deny = {
                showSnackBar(
                    message = dict.getDict("android_deny_permission_storage_msg"),
                    actionText = dict.getDict("android_setting_msg"),
                    action = { openSetting() }
                )
            }
        )
    }

    /**
     * Reads the provider's size column for the Uri, and the use block closes the cursor. It
     * returns null when the query gives no cursor, no rows, or a null size.
     */
    private fun getFileSize(fileUri: Uri): Long? {
        return contentResolver.query(fileUri, null, null, null, null)?.use {
            if (it.moveToFirst()) {
                val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
                if (!it.isNull(sizeIndex)) {
                    return@use it.getLong(sizeIndex)
                }
            }
            return@use null
        }
    }

    /**
     * Shared by both pickers and registered as a property initializer, because
     * registerForActivityResult must be called before the activity reaches the started state.
     */
    private val fileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val fileUri = result.data?.data
                fileUri?.let { uri ->
                    val fileSize = getFileSize(uri)
                    // A file whose size is unknown passes this check; a known size above the
                    // configured limit shows the warning dialog and stops, so nothing is stored
                    // and the previous selection stays.
                    if (fileSize != null && fileSize > pref.getLimitUploadFileSize10MB) {
                        val lessThanXX = String.format(dict.getDict("file_size_less_than_xx"), "10")
                        val cantOverXX = String.format(dict.getDict("total_file_size_cant_over_xx"), "100")
                        val warningMessage = "$lessThanXX $cantOverXX"
                        val dialog =
                            CustomAlertDialog(
                                CustomAlertDialogStyle.WarningWithRedTheme,
                                title = String.format(
                                    dict.getDict("your_xx"),
                                    ""
                                ) + " uploaded file doesn't support.",
                                detail = warningMessage,
                                onClickListener = { }
                            )
                        dialog.show(supportFragmentManager, CustomAlertDialog::class.simpleName)
                        return@let
                    }
                    // Detection relies on the provider's MIME type: a PDF skips cropping, and any
                    // other type is treated as an image and cropped.
                    if (contentResolver.getType(uri) == "application/pdf") {
                        navigateToAddECertificateUploadFile(uri, PDF_FILE_TYPE)
                        return@let
                    }
                    val contentUri = result.data?.data!!
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor: Cursor? = contentResolver.query(contentUri, projection, null, null, null)
                    cursor?.moveToFirst()
                    cursor?.close()

                    // start cropping activity for pre-acquired image saved on the device
                    cropImage.launch(
                        CropImageContractOptions(contentUri, CropImageOptions(guidelines = CropImageView.Guidelines.ON)),
                    )
                }
            }
        }

    /**
     * Only a successful crop moves on, so a cancelled crop keeps any earlier selection. uriContent
     * is the cropped output, so the upload uses the cropped image rather than the original.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                navigateToAddECertificateUploadFile(result.uriContent, IMAGE_FILE_TYPE)
            }
        }

    /**
     * Records the Uri and type that the save button reads, looks up the display name (empty if the
     * Uri is null or has no name), and redraws the preview.
     */
    private fun navigateToAddECertificateUploadFile(uri: Uri?, fileType: String) {
        fileUri = uri
        mFileType = fileType
        val fileName = uri?.getFilename(this@AddECertificateUploadFileActivity) ?: ""
        setView(fileType, fileName, uri)
    }

    /**
     * Offers image and PDF as the two upload sources; the callback receives the tapped
     * SelectorModel and branches on its value.
     */
    private fun openBottomSheetDialog() {
        ListSelectorBottomSheetDialog.createDialog(
            true,
            listOf(
                SelectorModel(R.drawable.ic_photo_outlined, dict.getDict("upload_image"), IMAGE_INDEX),
                SelectorModel(R.drawable.ic_upload_file_outlined, dict.getDict("upload_pdf"), PDF_INDEX)
            )
        ) { uploadFile ->
            if (uploadFile.value == PDF_INDEX) browsePdf() else browseImageFromGallery()
        }
            .show(supportFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
    }

    /**
     * INVISIBLE rather than GONE keeps the error line's space, so the form does not shift when the
     * error toggles; the name field's outline switches between red and the normal colour.
     */
    override fun setEditTextBackground(isError: Boolean) {
        binding.nameErrorMessage.visibility = if (isError) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.nameEditText.setColorStrokeGradientDrawableExt(2, if (isError) R.color.clr_red else R.color.view_outline)
    }

    /**
     * Uses viewModel.colorPrimary, so it must run after getConfigApp has set that colour, as
     * setUpUI does.
     */
    override fun enableSaveButton() {
        binding.saveButton.isEnabled = true
        binding.saveButton.setBackgroundColorExt(viewModel.colorPrimary)
    }

    /**
     * Reports RESULT_OK to the caller before closing, so the calling screen can tell an upload
     * succeeded.
     */
    override fun uploadECertificateSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Fills every label and hint from the dictionary and the header colours from preferences, then
     * refreshes the binding and sets up the toolbar and save button. The content-name hint wraps
     * the already formatted contentNameTextView, so that field must be set first.
     */
    @SuppressLint("StringFormatInvalid")
    override fun getConfigApp() {
        viewModel.upLoadFileTextView = dict.getDict("upload_file")
        viewModel.nameTextView = dict.getDict("name")
        viewModel.hintNameTextView = String.format(dict.getDict("input_xx"), dict.getDict("name"))
        viewModel.contentNameTextView = String.format(dict.getDict("xx_name"), dict.getDict("content"))
        viewModel.hintContentNameTextView = String.format(dict.getDict("input_xx"), viewModel.contentNameTextView)
        viewModel.descriptionTextView = dict.getDict("description")
        viewModel.hintDescriptionTextView = String.format(dict.getDict("input_xx"), dict.getDict("description"))
        viewModel.characterLimitTextView = dict.getDict("character_limit")
        viewModel.saveTextView = dict.getDict("save")
        viewModel.colorPrimary = pref.globalColorPrimary
        viewModel.titleTextView = String.format(dict.getDict("add_xx"), dict.getDict("e_certification"))
        viewModel.bgColorToolbar = pref.getHeaderBackgroundColor
        viewModel.textViewColorToolbar = pref.getHeaderTextColor
        viewModel.notifyChange()
        setUpUI()
    }

    private fun setUpUI() {
        setToolbar()
        enableSaveButton()
    }

    /**
     * Reads the title and colours from the view model, so it shows the right values only after
     * getConfigApp has filled them; the toolbar action callback is empty.
     */
    fun setToolbar() {
        setToolBar(
            toolBar = binding.toolbarLayout.toolBar,
            tvTitle = binding.toolbarLayout.tvTitle,
            tvPost = binding.toolbarLayout.btnPost,
            titleName = viewModel.titleTextView,
            bgColor = viewModel.bgColorToolbar,
            textViewColor = viewModel.textViewColorToolbar
        ) {

        }
    }

    /**
     * Hides the upload button once a file is chosen. An image is decoded into a bitmap from its
     * Uri and shown, while a PDF shows only its file name in place of the image.
     */
    private fun setView(fileType: String, fileName: String, uri: Uri?) {
        binding.btnUpload.isGone = true
        mFileType = fileType
        this.fileName = fileName
        if (fileType == IMAGE_FILE_TYPE) {
            binding.layoutPdfName.isGone = true
            binding.eCertificateImage.isVisible = true
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            binding.eCertificateImage.setImageBitmap(bitmap)
        } else {
            binding.layoutPdfName.isVisible = true
            binding.eCerPdfName.text = fileName
            binding.eCertificateImage.isGone = true
        }
    }
}
