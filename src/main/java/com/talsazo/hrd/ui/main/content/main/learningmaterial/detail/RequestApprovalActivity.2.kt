package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageView
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.convertToMaterialCreateResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.util.ImageUtils
import java.util.Locale

/**
 * Covers MediaStore.Images.Media.getBitmap, which is deprecated.
 */
@Suppress("DEPRECATION")
class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>()
    , RequestApprovalView
    , DialogConfirmIconCustom.ClickListener {

    private var isAllowDownload = false
    private var isUpdate = false
    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse
    lateinit var presenter: RequestApprovalPresenter
    private var selectedCategoryId = 0
    private var base64ProfileImage = ""
    private var tagSelectedList = ArrayList<BaseTagType.TagContent>()
    private var tagSelectedListId = ArrayList<Int>()
    private val getResultFromUploadDocumentPage: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // The name is always required, and tags only when tagMaterialIsRequired is set. A failed check
    // shows its message and returns before any navigation.
    private fun editData() {
        if (binding.nameEditText.text.isNullOrBlank()) {
            binding.showInputText.visibility = View.VISIBLE
            binding.showInputText.text = String.format(
                mDataManager.getDict("input_xx_name"),
                mDataManager.getDict("title").lowercase(Locale.ROOT)
            )
            return
        }
        if (mDataManager.tagMaterialIsRequired) {
            if (tagSelectedList.isEmpty()) {
                binding.showInputTag.visibility = View.VISIBLE
                binding.showInputTag.text = String.format(
                    "%s %s ",
                    mDataManager.getDict("please_select"),
                    mDataManager.getDict("tag").lowercase(Locale.ROOT)
                )
                return
            }
        }

        // Dispatch is by content type code. An unknown or null code does nothing.
        when (mFlashCardMain.content_type?.code) {
            "material.article" -> {
                ArticleActivity.startActivity(
                    this@RequestApprovalActivity,
                    mFlashCardMain.id ?: 0,
                    mFlashCardMain.name_content ?: ""
                )
            }
            "flashcard.flashcard" -> {
                // The card list is loaded before the detail call. The first card's flashcard name
                // is used as the title.
                presenter.callCardList(mFlashCardMain.id ?: 0){
                        it ->
                    presenter.callDetailByIdCard(mFlashCardMain.id?: 0){_, response ->
                        UGCMainActivity.startActivity(
                            this@RequestApprovalActivity,
                            convertToMaterialCreateResponse(mFlashCardMain),
                            it.first().flashcard?.name ?: "",
                            false,
                            mFlashCardMain.isAllowDownload
                        )
                    }
                }
            }
            "material.pdf" -> {
                mFlashCardMain.id?.let { id ->
                    val intent = MaterialDocumentUploadActivity.getIntent(
                        this, id
                    )
                    getResultFromUploadDocumentPage.launch(intent)
                }
            }
            "video.video" -> {
                // Only type 2 opens the external-video editor. Every other type uses the generic
                // create screen.
                if (mFlashCardMain.type == 2) {
                    isUpdate = true
                    // The cover id is passed only when the first image is marked as cover.
                    // Otherwise null is passed.
                    val imageVideoId = if (mFlashCardMain.imageList?.first()?.isCover == true) {
                        mFlashCardMain.imageList?.first()?.id
                    } else
                        null
                    MaterialExternalVideoActivity.startActivity(
                        this@RequestApprovalActivity,
                        convertToMaterialCreateResponse(mFlashCardMain),
                        false,
                        "video",
                        imageVideoId,
                        mFlashCardMain.youtubeId
                    )
                } else {
                    UGCMaterialCreateActivity.startActivity(
                        this@RequestApprovalActivity,
                        mFlashCardMain,
                        false,
                        "video"
                    )
                }
            }
            "audio.audio" -> {
                UGCMaterialCreateActivity.startActivity(
                    this@RequestApprovalActivity,
                    mFlashCardMain,
                    false,
                    "audio"
                )
            }
        }
    }

    private fun callSubmitAndRequestExternalVideo() {
        // A request that is waiting for approval or in progress is cancelled. Only other statuses
        // patch the material and submit it again.
        val isRevision =
            mFlashCardMain.content_request?.status_label == "waiting_for_approve" || mFlashCardMain.content_request?.status_label == "in_progress"

        if (isRevision) {
            presenter.callExternalVideoCancelContentRequest(mFlashCardMain.id ?: 0)
        } else {
            // Tags without an id are sent as 0.
            for (tag in tagSelectedList) {
                tagSelectedListId.add(tag.id ?: 0)
            }
            val uploadUgcPatchRequest = UploadUgcPatchRequest(
                name = binding.nameEditText.text.toString(),
                description = binding.descEditText.text.toString(),
                contentCategoryId = selectedCategoryId,
                duration = mFlashCardMain.duration.toString(),
                tags = tagSelectedListId
            )
            // A YouTube id (taken from uuid) is sent only when the first image is a cover with no
            // id. Otherwise the first image's id is sent, or 0 if there is no image.
            if (mFlashCardMain.imageList?.firstOrNull()?.id == null && mFlashCardMain.imageList?.firstOrNull()?.isCover == true) {
                uploadUgcPatchRequest.youtube_id = mFlashCardMain.uuid
            } else {
                uploadUgcPatchRequest.image_video_id = mFlashCardMain.imageList?.firstOrNull()?.id ?: 0
            }
            presenter.callPatchExternalVideoId(mFlashCardMain.id ?: 0, uploadUgcPatchRequest){response ->
                presenter.callExternalVideoSubmitContentRequest(mFlashCardMain.id ?: 0)
            }
        }

        // Runs in both the cancel and the submit branches. The refetch waits a fixed 2000 ms and
        // is not chained to those calls' callbacks.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            showLoading()
            presenter.callExternalVideo(mFlashCardMain.id ?: 0) {
                // The stored material is replaced with the fresh response before relaunching.
                // finish() keeps this stale instance off the back stack.
                mFlashCardMain = it
                startActivity(
                    this@RequestApprovalActivity,
                    response = it,
                    typeMaterial = "video.video",
                    isUpdate = false,
                    isAllowDownloadActivity = it.isAllowDownload
                )
                hideLoading()
                finish()
            }
        }, 2000) }

    private fun cropImageResult(it: CropImageView.CropResult) {
        // A failed or cancelled crop leaves the thumbnail and base64ProfileImage unchanged.
        if (it.isSuccessful) {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it.uriContent)

            base64ProfileImage = ImageUtils.getEncoded64ImageStringFromBitmap(bitmap)
            binding.thumbImageView.setImageBitmap(bitmap)
        }
    }

}
