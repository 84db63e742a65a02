/*
 * Lets the user choose or upload a cover image for one learning-content item, identified by the id
 * and content-type string carried in the launching intent. initView reads the extras, subscribes
 * to the CoverViewModel streams and fetches the item's details. handleData turns those details
 * into an adapter list with an upload placeholder first and the default image last. Tapping an
 * existing image sends its id to the server. Tapping the placeholder runs gallery pick, 16:9 crop,
 * upload-URL request, file upload and finally an update with the new storage key, each step
 * started by the previous step's result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import app.config.ConfigStore
import app.content.ErrorHandler
import app.content.PermissionHelper
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMonth
import com.talsazo.core.utils.extension.getYear
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseActivityBinding
import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityMaterialUploadCoverBinding
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.adapter.MaterialCoverAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel.CoverViewModel
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException
import dictionary.Dictionary
import java.io.File
import java.util.UUID

class MaterialCoverActivity :
    BaseActivityBinding<ActivityMaterialUploadCoverBinding>(R.layout.activity_material_upload_cover),
    MaterialCoverView.View {
    /**
     * Assigned outside this class as a lateinit property; it handles "video.external" and any
     * content type that none of the explicit branches match.
     */
    lateinit var presenter: MaterialCoverView.UserActiveListener
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val adapter by lazy {
        MaterialCoverAdapter()
    }
    private val coverModel: CoverViewModel by viewModel()
    private val serviceResult: ErrorHandler by inject()
    /**
     * Lateinit screen state (content id and type, fetched detail, selected cover, pending upload
     * key, change flag) that the callbacks below read and write, so it must be assigned before
     * initView runs.
     */
    lateinit var viewModel: MaterialCoverViewModel

    /**
     * Set by the crop callback and read later by handleUploadUrlResponse when the upload URL
     * arrives.
     */
    private var fileUpload: File? = null
    private var keyPath: String? = null
    private var url: String? = null

    /**
     * Runs after cropping: copies the cropped image to a file and builds a storage key from the
     * MIME type, current year and month and a random UUID.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        if (it.isSuccessful) {
            fileUpload = getFile(it.uriContent, this)
            fileUpload?.let { file ->
                val contentType = FileUtils.getMimeType(file)
                val year = getYear()
                val month = getMonth()
                val uuid = UUID.randomUUID()
                // The extension is the MIME subtype, e.g. "image/jpeg" gives "jpeg" and a key like
                // "learn/article/<year>/<month>/<uuid>.jpeg".
                val extension = contentType.split("/").last()
                // Any type not listed, including "video.video" and "video.external", falls to the
                // video folder.
                keyPath = when (viewModel.contentType) {
                    "material.pdf" -> "learn/document/$year/$month/$uuid.$extension"
                    "material.article" -> "learn/article/$year/$month/$uuid.$extension"
                    "audio.audio" -> "learn/audio/$year/$month/$uuid.$extension"
                    "flashcard.flashcard" -> "learn/flash_card/$year/$month/$uuid.$extension"
                    else -> "learn/video/$year/$month/$uuid.$extension"
                }
                // Asks for a public upload URL for that key; the answer comes back through
                // urlUploadResponse to handleUploadUrlResponse.
                val uploadUrlRequest = UploadUrlRequest(
                    ACL.Public.value,
                    contentType,
                    filePath = keyPath
                )
                coverModel.input.fetchUploadUrlUseCase(uploadUrlRequest)
            }
        }
    }

    /**
     * A content type matching none of these branches starts no fetch, so the list stays empty; the
     * external-video detail is loaded by the presenter instead of CoverViewModel.
     */
    private fun getDataByContentType() {
        when (viewModel.contentType) {
            "material.pdf" -> coverModel.input.fetchDocumentUGC(viewModel.contentId)
            "audio.audio" -> coverModel.input.fetchAudioUGC(viewModel.contentId)
            "video.external" -> presenter.getExternalDetail()
            "material.article" -> coverModel.input.getArticle(viewModel.contentId)
            "video.video" -> coverModel.input.fetchVideoUGC(viewModel.contentId)
            "flashcard.flashcard" -> coverModel.input.fetchFlashCardUGC(viewModel.contentId)
        }
    }

    /**
     * Receives fetched details from dataResponse. Video content keeps its images in
     * image_video_list, other types in imageList; the other list is left as the server sent it.
     */
    private fun handleData(data: UgcMainResponse?) {
        data?.let {
            viewModel.contentDetail = data
            // The placeholder gets coverUploadDefaultId, which initRecyclerView checks to open the
            // gallery, and shows uploadCoverString; the default image is appended with id 0.
            if (viewModel.contentType == "video.video") {
                // The first entry is the upload-cover placeholder, the last one the default image
                viewModel.contentDetail?.image_video_list?.add(
                    0,
                    UgcMainResponse.ImageVideoList(
                        viewModel.coverUploadDefaultId,
                        viewModel.uploadCoverString,
                        "",
                        false
                    )
                )
                viewModel.contentDetail?.image_video_list?.add(
                    UgcMainResponse.ImageVideoList(
                        id = 0,
                        image = viewModel.contentDetail?.default_image,
                        isCover = viewModel.contentDetail?.image == viewModel.contentDetail?.default_image
                    )
                )
                // Entries may be null here, hence the safe calls; an entry is the cover when the
                // last path segment of its image equals that of data.image, so a full URL and a
                // bare file name with the same final segment still match.
                viewModel.contentDetail?.image_video_list?.forEach { imageList ->
                    val imageId = imageList?.image?.split("/")?.last()
                    val dataImageId = data.image?.split("/")?.last()
                    imageList?.isCover = imageId == dataImageId
                }
            } else {
                // The first entry is the upload-cover placeholder, the last one the default image
                viewModel.contentDetail?.imageList?.add(
                    0,
                    UgcMainResponse.ImageVideoList(
                        viewModel.coverUploadDefaultId,
                        viewModel.uploadCoverString,
                        "",
                        false
                    )
                )
                viewModel.contentDetail?.imageList?.add(
                    UgcMainResponse.ImageVideoList(
                        id = 0,
                        image = viewModel.contentDetail?.default_image,
                        isCover = if (viewModel.contentDetail?.imageList?.size == 1) {
                            true
                        } else {
                            (viewModel.contentDetail?.imageList?.count { it.isCover == true } ?: 0) == 0
                        }
                    )
                )
            }
            // Reassigns isCover on every imageList entry, including the placeholder and default
            // entries just added, by the same last-segment comparison against data.image.
            viewModel.contentDetail?.imageList?.forEach { imageList ->
                val imageId = imageList.image?.split("/")?.last()
                val dataImageId = data.image?.split("/")?.last()
                imageList.isCover = imageId == dataImageId
            }
            // The header cover follows the server's current image, then the list is redrawn.
            presenter.setCoverImage(data.image)
            displayMaterialDetail()
        }
    }

    /**
     * Only HTTP failures raise an alert, keyed by status code; other throwables produce no message
     * here.
     */
    private fun handleError(error: Throwable?) {
        if (error is HttpException) {
            serviceResult.onAlertError(this, error.code())
        }
    }

    /**
     * A null value is treated as not loading, so the loading view is hidden.
     */
    private fun handleLoading(isLoading: Boolean?) {
        if (isLoading == true) {
            showLoadingView()
        } else {
            hiddenLoadingView()
        }
    }

    /**
     * Handles the server reply after a newly uploaded image was set as cover. isChangeCover makes
     * onBackPressed return RESULT_OK to the caller.
     */
    private fun handleUpdate(data: UgcMainResponse?) {
        data?.let {
            viewModel.isChangeCover = true
            // Every existing entry loses its cover flag so the inserted entry is the only one
            // marked.
            viewModel.contentDetail?.imageList?.forEach {
                it.isCover = false
            }
            viewModel.contentDetail?.image_video_list?.forEach {
                it!!.isCover = false
            }
            presenter.addImageCoverToList()
            // The new image goes in at index 1, right after the upload placeholder, taking its id
            // from the first entry of the server's list and its image from data.image.
            if (viewModel.contentType == "video.video") {
                viewModel.contentDetail?.image_video_list?.add(
                    1,
                    UgcMainResponse.ImageVideoList(
                        id = data.image_video_list?.first()?.id,
                        image = data.image,
                        isCover = true
                    )

                )
            } else {
                viewModel.contentDetail?.imageList?.add(
                    1,
                    UgcMainResponse.ImageVideoList(
                        id = data.imageList?.first()?.id,
                        image = data.image,
                        isCover = true
                    )
                )
            }
            presenter.setCoverImage(data.image)

            displayMaterialDetail()
        }
    }

    /**
     * Only an explicit true continues the chain: upload finished, now tell the server the new key.
     */
    private fun handleUploadImage(data: Boolean?) {
        if (data == true) {
            updateCoverImage()
        }
    }

    /**
     * Starts uploading the cropped file with the returned upload data and stores the returned key
     * in imageForUpdateCover, which updateCoverImage sends once uploadSuccess reports true.
     */
    private fun handleUploadUrlResponse(data: UploadUrlResponse?) {
        data?.let {
            fileUpload?.let { file ->
                coverModel.input.uploadFileUseCase(file, data)
            }
            // Joins the base URL and key with a single slash, e.g. base "B" and key "K" give
            // "B/K".
            url = data.url + '/' + data.fields.key
            viewModel.imageForUpdateCover = data.fields.key
        }
    }

    private fun initRecyclerView() {
        binding.rvCover.adapter = adapter
        // A tap on the placeholder opens the gallery; any other tap selects that image by id,
        // where a null id is sent as 0, the same id the default image carries.
        adapter.onItemClickListener = {
            if (it.id == viewModel.coverUploadDefaultId) {
                pickImageFromGallery()
            } else {
                // Stored so onUpdateCoverSelectedSuccess can find the tapped entry again when the
                // reply arrives.
                viewModel.coverSelected = it
                if (viewModel.contentType == "material.article") {
                    // The trailing true is passed only on this select-existing path;
                    // updateCoverImage calls the same methods without it.
                    coverModel.input.updateArticle(
                        ArticleRequest(
                            viewModel.contentId,
                            ArticleUpdateRequest(imageArticleId = it.id ?: 0)
                        ), true
                    )
                } else if (viewModel.contentType == "audio.audio") {
                    coverModel.input.updateAudioUGC(
                        CoverModel(
                            viewModel.contentId,
                            UploadUgcImageSelectRequest(image_audio_id = it.id ?: 0)
                        ), true
                    )
                } else if (viewModel.contentType == "video.video") {
                    coverModel.input.updateVideoUGC(
                        CoverModel(
                            viewModel.contentId,
                            UploadUgcImageSelectRequest(image_video_id = it.id ?: 0)
                        ), true
                    )
                } else if (viewModel.contentType == "flashcard.flashcard") {
                    coverModel.input.updateFlashCardUGC(
                        CoverModel(
                            viewModel.contentId,
                            UploadUgcImageSelectRequest(image_flash_card_id = it.id ?: 0)
                        ), true
                    )
                } else {
                    presenter.onCoverSelected()
                }
            }
        }
    }

    private fun initValue() {
        // A missing EXTRA_ID gives 0 through getInt's default; a missing content type leaves
        // viewModel.contentType unchanged.
        intent.extras?.let {
            viewModel.contentId = it.getInt(EXTRA_ID)
        }
        intent.extras?.let {
            it.getString(EXTRA_CONTENT_TYPE)?.let { contentType -> viewModel.contentType = contentType }
        }
    }

    /**
     * Maps each CoverViewModel stream to its handler; select replies and upload replies go to
     * different handlers.
     */
    private fun observer() {
        observe(this, coverModel.error, this::handleError)
        observe(this, coverModel.dataResponse, this::handleData)
        observe(this, coverModel.updateResponse, this::handleUpdate)
        observe(this, coverModel.loading, this::handleLoading)
        observe(this, coverModel.updateSelectResponse, this::onUpdateCoverSelectedSuccess)
        observe(this, coverModel.urlUploadResponse, this::handleUploadUrlResponse)
        observe(this, coverModel.uploadSuccess, this::handleUploadImage)
    }

    /**
     * Handles the reply after an existing image was chosen. For video it compares the full image
     * string rather than the last segment, and calls setCoverImage for each matching entry.
     */
    private fun onUpdateCoverSelectedSuccess(data: UgcMainResponse?) {
        data?.let {
            viewModel.isChangeCover = true
            viewModel.contentDetail?.imageList?.forEach {
                it.isCover = false
            }
            if (viewModel.contentType == "video.video") {
                viewModel.contentDetail?.image_video_list?.let {
                    for (image in it) {
                        if (image != null) {
                            image.isCover = data.image == image.image
                        }
                        if (data.image == image?.image) {
                            presenter.setCoverImage(data.image)
                        }
                    }
                }
            } else {
                viewModel.contentDetail?.imageList?.let {
                    // Finds the tapped entry with == against coverSelected and marks it alone as
                    // cover.
                    val selected = it.firstOrNull { selected -> selected == viewModel.coverSelected }
                    selected?.let { value ->
                        value.isCover = true
                        presenter.setCoverImage(value.image)
                    }
                }
            }
            displayMaterialDetail()
        }
    }

    /**
     * Request code 7 is matched in onActivityResult.
     */
    private fun pickImageFromGallery() {
        if (!PermissionHelper.instance.isHaveExternalStoragePermission(this)) {
            // Below API 33 a missing permission only triggers the runtime request with code 5 and
            // the picker is not opened on this path; from API 33 on, the picker opens even when
            // the check fails.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    PermissionHelper.instance.storagePermissions(),
                    5
                )
            } else {
                val pickIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                val galleryIntent = Intent.createChooser(pickIntent, "Select image")
                startActivityForResult(
                    galleryIntent,
                    7
                )
            }
        } else {
            val pickIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            val galleryIntent = Intent.createChooser(pickIntent, "Select image")
            startActivityForResult(
                galleryIntent,
                7
            )
        }
    }

    /**
     * Title and action labels come from dictionary keys, colors from ConfigStore; back navigation
     * goes through onBackPressed so a changed cover is reported.
     */
    private fun setupToolbar() {
        setToolBar(
            binding.toolbarLayout.toolBar,
            binding.toolbarLayout.tvTitle,
            binding.toolbarLayout.btnPost,
            dict.getDict("cover"),
            pref.getHeaderBackgroundColor,
            pref.getHeaderTextColor,
            dict.getDict("done")
        ) { onBackPressed() }
        binding.toolbarLayout.tvTitle.gravity = Gravity.CENTER
    }

    /**
     * Sends the uploaded storage key in the image field, not an id, for the four explicitly
     * handled types; other types leave the upload to the presenter.
     */
    private fun updateCoverImage() {
        if (viewModel.contentType == "material.article") {
            coverModel.input.updateArticle(
                ArticleRequest(
                    viewModel.contentId,
                    ArticleUpdateRequest(
                        image = viewModel.imageForUpdateCover
                    )
                )
            )
        } else if (viewModel.contentType == "audio.audio") {
            coverModel.input.updateAudioUGC(
                CoverModel(
                    viewModel.contentId,
                    UploadUgcImageSelectRequest(image = viewModel.imageForUpdateCover)
                )
            )
        } else if (viewModel.contentType == "video.video") {
            coverModel.input.updateVideoUGC(
                CoverModel(
                    viewModel.contentId,
                    UploadUgcImageSelectRequest(image = viewModel.imageForUpdateCover)
                )
            )
        } else if (viewModel.contentType == "flashcard.flashcard") {
            coverModel.input.updateFlashCardUGC(
                CoverModel(
                    viewModel.contentId,
                    UploadUgcImageSelectRequest(image = viewModel.imageForUpdateCover)
                )
            )
        } else {
            presenter.uploadCover()
        }
    }

    /**
     * The list shown depends on content type, matching where handleData put the placeholder and
     * default entries.
     */
    override fun displayMaterialDetail() {
        if (viewModel.contentType == "video.video") {
            adapter.submitList(viewModel.contentDetail?.image_video_list)
        } else {
            adapter.submitList(viewModel.contentDetail?.imageList)
        }
        // Entries are changed in place (isCover flags) and may be resubmitted as the same list, so
        // a full rebind is requested.
        adapter.notifyDataSetChanged()
    }

    override fun getConfigApp() {
        binding.tvDescription.text = dict.getDict("ugc_cover_desc")
        // The placeholder label built in handleData is taken from this value.
        viewModel.uploadCoverString = dict.getDict("upload_cover")
    }

    /**
     * initValue runs first because the toolbar, click handling and fetch all read contentId and
     * contentType.
     */
    override fun initView() {
        initValue()
        setupToolbar()
        observer()
        initRecyclerView()
        binding.viewModel = viewModel
        getDataByContentType()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only gallery results (code 7) that were not cancelled reach the crop step; data and its
        // URI are required here.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            val selectedVideo = data!!.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(
                selectedVideo!!,
                filePathColumn, null, null, null
            )
            // The cursor may be null or empty, and getColumnIndex returns -1 for an absent column,
            // so each case is checked before reading.
            val hasRow = cursor?.moveToFirst() == true
            val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
            val picturePath = if (hasRow && columnIndex != null && columnIndex >= 0) {
                cursor?.getString(columnIndex)
            } else {
                null
            }
            cursor?.close()
            // Cropping is locked to 16:9 with guidelines shown; the result is handled by
            // cropImage.
            cropImage.launch(CropImageContractOptions(data.data, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
                aspectRatioX = 16, aspectRatioY = 9,
                fixAspectRatio = true,
            )))
        }
    }

    override fun onBackPressed() {
        // RESULT_OK tells the caller that a cover was changed on this screen.
        if (viewModel.isChangeCover) {
            setResult(RESULT_OK)
            finish()
        }
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_DOCUMENT_ID"
        private const val EXTRA_CONTENT_TYPE = "EXTRA_CONTENT_TYPE"

        /**
         * Builds the launch intent with the extras read by initValue; contentType should be one of
         * the strings this class branches on, such as "material.pdf", "material.article",
         * "audio.audio", "video.video", "video.external" or "flashcard.flashcard".
         */
        fun getIntent(context: Context, documentId: Int, contentType: String): Intent {
            val intent = Intent(context, MaterialCoverActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_ID, documentId)
            bundle.putString(EXTRA_CONTENT_TYPE, contentType)
            intent.putExtras(bundle)
            return intent
        }
    }

}
