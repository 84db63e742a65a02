/*
 * Edits a learning material's name, description, time, category, tags and cover, and submits it
 * for approval or withdraws a pending request. The material comes in as a parcelable
 * UgcMainResponse in the launch intent, and onCreate may reload it through the presenter first.
 * Reload callbacks store the new copy in mFlashCardMain and call bindUI, which redraws the form,
 * locks it for waiting or approved requests and attaches its listeners again. Saves go through
 * updateDetail, which picks a presenter PATCH by content type code; articles go through the view
 * model instead, and their results come back through the LiveData observers set up in observer().
 * A confirmed submit arrives in onDialogOkButtonClicked, which cancels or patches and then,
 * through showSubmitAlertDialog, submits the request and reopens the screen. onCreate must assign
 * mDataManager and mFlashCardMain before any bindUI call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import app.content.ErrorHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.convertMillsToSecond
import com.talsazo.hrd.extension.convertMinToSecond
import com.talsazo.hrd.extension.convertToMaterialCreateResponse
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.ProgressUtils
import com.talsazo.hrd.util.ViewHelper
import dictionary.Dictionary
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.HttpException
import timber.log.Timber

class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {
    /**
     * Launcher for the media preview of uploaded video and audio. On RESULT_OK this screen closes;
     * when it was opened from home it first sets RESULT_OK with REFRESH = true for its caller. Any
     * other result code leaves the screen open. It is registered as a property initializer so it
     * exists before the activity is started, as AndroidX requires.
     */
    private val preview: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isFromHome) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("REFRESH", true)
                    setResult(Activity.RESULT_OK, resultIntent)
                }
                finish()
            }
        }

    /**
     * Receives the crop started from the gallery branch of onActivityResult and passes it to
     * cropImageResult. Like preview, it is registered at construction time, before the activity
     * starts.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        cropImageResult(it)
    }


    /**
     * Assigned in onCreate from dataManagerUtils. It supplies dictionary strings, header and
     * primary colours and the tag display and tag-required flags. Any read before onCreate assigns
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    /**
     * The material being edited. Reload and patch callbacks replace it as a whole. Its
     * content_type.code picks the presenter call on every save, reload and cover path, and its
     * content_request.status_label decides whether a save is skipped or a cancel is sent.
     */
    private lateinit var mFlashCardMain: UgcMainResponse

    /**
     * Estimate time in minutes, as shown in tvEstimateTime. bindUI derives it from duration in
     * seconds, so 300 s gives 5. Flashcard, PDF and article saves convert it back with
     * convertMinToSecond.
     */
    private var mEstimateTime = 0

    private var isExternalVideo = false

    /**
     * Download flag. Among the saves, only the PDF patch in updateDetail sends it. It is set from
     * the launch extras, the document upload result, the settings-detail result and
     * onCreateContentResult.
     */
    private var isAllowDownload = false

    /**
     * onCreate calls attachView on it right after activityComponent().inject(this), so it must be
     * set by then. onDestroy detaches it.
     */
    lateinit var presenter: RequestApprovalPresenter

    /**
     * Read from EXTRAS_IS_FROM_HOME. It decides the go-to button's label and target and whether a
     * RESULT_OK from the preview passes REFRESH back to the caller.
     */
    private var isFromHome = false

    /**
     * Set when editData opens the external video editor. The next onStart reloads the type 2 video
     * once and then clears it.
     */
    private var isUpdate = false

    /**
     * Category id sent with every save; 0 means none. bindUI resets it from the material and the
     * category picker result overwrites it.
     */
    private var selectedCategoryId = 0

    /**
     * File path of the picked gallery image from the MediaStore DATA column. It stays empty when
     * the path cannot be read.
     */
    private var imagePath = ""

    /**
     * Base64 text of the current thumbnail. The Glide load in bindUI fills it asynchronously, and
     * a successful crop replaces it.
     */
    private var base64ProfileImage = ""

    /**
     * Tags currently chosen. setTagListView draws them, and the tag-required checks in every
     * submit, back and menu path read them.
     */
    private var tagSelectedList = arrayListOf<BaseTagType.TagContent>()

    /**
     * Ids sent as tag_list. A tag with a null id is sent as 0. updateDetail and
     * onDialogOkButtonClicked start it empty before filling it, while
     * callSubmitAndRequestExternalVideo appends to whatever it already holds.
     */
    private var tagSelectedListId = arrayListOf<Int>()

    /**
     * Typed flashcard entries parsed by editDataResults; the first entry's id opens the detail
     * screen.
     */
    private var mResultsList = ArrayList<UgcMainResponse.FlashResponseCardIdResponse>()

    /**
     * Content type code from the launch extras. onCreate uses it only to choose between reloading
     * first and binding at once; a missing extra becomes an empty string, which binds at once.
     */
    private var contentCode = ""

    /**
     * False while the request is waiting or approved, as set by bindUI. The estimate-time step
     * helpers ignore clicks while it is false.
     */
    private var isCanEditDetail = true

    /**
     * Derived in bindUI from content_request.status. Status 0 or 21 gives waiting_approve and 30
     * gives approved. Any other status gives the server's status_label, and a null status gives an
     * empty string. The category and tag pickers, the tag chip style and the form lock all compare
     * against it.
     */
    private var statusLabel = ""

    /**
     * Passed to DateTimeUtils when the video duration text is formatted.
     */
    private val dict: Dictionary by inject()

    private val viewModel: RequestApprovalViewModel by viewModel()

    /**
     * Used by handleError to raise an alert carrying the HTTP status code.
     */
    private val serviceResult: ErrorHandler by inject()


    override fun getViewBinding(): ActivityFlashCardUgcBinding =
        ActivityFlashCardUgcBinding.inflate(layoutInflater)

    /**
     * Refreshes the name counter as count/30 followed by the dictionary label, so "Hi" reads
     * "2/30" and then the label. Any text hides the required-name message. tvEmojiValidate shows
     * only for non-empty text that contains emoji.
     */
    private fun onNameTextChanged(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, s: Editable?) {
        val nameCharacter = s?.length ?: 0
        binding.nameCharacterLimitTextView.text =
                String.format(
                        "%d/%s %s",
                        nameCharacter,
                        "30",
                        activity.mDataManager.getDict("character_limit")
                )
        if (s?.length?:0 != 0) {
            binding.showInputText.visibility = View.GONE
        }
        if (s?.isNotEmpty() == true) {
            if (activity.validateEmoji(s.toString())) {
                binding.tvEmojiValidate.visibility = (View.VISIBLE)
            }else {
                binding.tvEmojiValidate.visibility = (View.GONE)
            }
        }else {
            binding.tvEmojiValidate.visibility = (View.GONE)
        }
    }

    /**
     * Same pattern as the name handler, with a limit of 300 and tvWarningEmoji. For example, 120
     * characters read "120/300" followed by the label, and empty text hides the warning.
     */
    private fun onDescriptionTextChanged(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, s: Editable?) {
        val descriptionCharacterCount = s?.length
                ?: 0
        binding.descriptionCharacterLimitTextView.text =
                String.format(
                        "%d/%s %s",
                        descriptionCharacterCount,
                        "300",
                        activity.mDataManager.getDict("character_limit")
                )
        if (s?.isNotEmpty() == true) {
            if (activity.validateEmoji(s.toString())) {
                binding.tvWarningEmoji.visibility = (View.VISIBLE)
            }else {
                binding.tvWarningEmoji.visibility = (View.GONE)
            }
        }else {
            binding.tvWarningEmoji.visibility = (View.GONE)
        }
    }

    /**
     * Lowers the minutes by one but stops at 0, and only while the details are editable;
     * invalidate makes the field redraw.
     */
    private fun onDecreaseEstimateTimeClick(activity: RequestApprovalActivity, binding: ActivityFlashCardUgcBinding, view: View) {
        if (activity.isCanEditDetail) {
            if (activity.mEstimateTime != 0) activity.mEstimateTime--
            binding.tvEstimateTime.text = activity.mEstimateTime.toString()
            binding.tvEstimateTime.invalidate()
        }
    }

    /**
     * Adds one minute with no upper bound while the details are editable; the plus listener wired
     * in bindUI is the one that stops at 99.
     */
    private fun onIncreaseEstimateTimeClick(activity: RequestApprovalActivity, binding: ActivityFlashCardUgcBinding, view: View) {
        if (activity.isCanEditDetail) {
            activity.mEstimateTime++
            binding.tvEstimateTime.text = activity.mEstimateTime.toString()
            binding.tvEstimateTime.invalidate()
        }
    }

    /**
     * Final check before confirming a submit: a name, tags when they are required, and no emoji
     * warning showing. When all pass, it shows DialogConfirmIconCustom with this activity as
     * listener. The dialog gets type 8 when the request is waiting_for_approve or in_progress and
     * 9 otherwise. Pressing OK lands in onDialogOkButtonClicked.
     */
    private fun validateBeforeSubmit(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity) {
        if (binding.nameEditText.text.isNullOrBlank()) {
            binding.showInputText.visibility = View.VISIBLE
            binding.showInputText.text = String.format(
                activity.mDataManager.getDict("input_xx_name"),
                activity.mDataManager.getDict("title").lowercase()
            )
        } else if (activity.mDataManager.tagMaterialIsRequired && activity.tagSelectedList.isEmpty()) {
            binding.showInputTag.visibility = View.VISIBLE
            binding.showInputTag.text = String.format(
                "%s %s ",
                activity.mDataManager.getDict("please_select"),
                activity.mDataManager.getDict("tag").lowercase()
            )
        }else if (!binding.tvEmojiValidate.isVisible && !binding.tvWarningEmoji.isVisible) {
            val dialog = DialogConfirmIconCustom(
                if (activity.mFlashCardMain.content_request?.status_label == "waiting_for_approve" || activity.mFlashCardMain.content_request?.status_label == "in_progress") {
                    8
                } else {
                    9
                }
                ,
                "",
                activity
            )

            dialog.show(activity.supportFragmentManager, DialogConfirmIconCustom::class.java.name)
        }
    }

    /**
     * Runs the same checks as validateBeforeSubmit, but when they pass it acts at once instead of
     * confirming. The keyboard is hidden first, so the messages it shows are not covered.
     */
    private fun onSubmitClick(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, view: View) {
        ViewHelper.hideSoftKeyboard(view)
        if (binding.nameEditText.text.isNullOrBlank()) {
            binding.showInputText.visibility = View.VISIBLE
            binding.showInputText.text = String.format(
                activity.mDataManager.getDict("input_xx_name"),
                activity.mDataManager.getDict("title").lowercase()
            )
        } else if (activity.mDataManager.tagMaterialIsRequired && activity.tagSelectedList.isEmpty()) {
            binding.showInputTag.visibility = View.VISIBLE
            binding.showInputTag.text = String.format(
                "%s %s ",
                activity.mDataManager.getDict("please_select"),
                activity.mDataManager.getDict("tag").lowercase()
            )
        }else if (binding.tvEmojiValidate.isVisible || binding.tvWarningEmoji.isVisible) {
            // Emoji warnings block submission.
        } else if (binding.goToMaterialButton.text == activity.mDataManager.getDict("go_to_homepage")) {
            activity.onBackPressDestroy()
        } else {
            // Requests that are already pending are not saved again.
            if (activity.mFlashCardMain.content_request?.status_label == "waiting_for_approve" || activity.mFlashCardMain.content_request?.status_label == "in_progress") {

            } else {
                // Patches only when no request is waiting_for_approve or in_progress; the fragment
                // swap below happens either way.
                activity.updateDetail()
            }
            // Replaces frameLayout with the material list fragment under its TAG; onBackPressed
            // looks for that tag to decide whether to just finish. commitAllowingStateLoss avoids
            // the IllegalStateException that commit throws after state has been saved.
            activity.supportFragmentManager.beginTransaction().replace(
                R.id.frameLayout,
                MyMaterialListFragment.newInstance(), MyMaterialListFragment.TAG
            ).commitAllowingStateLoss()
        }
    }

    /**
     * The category picker opens only when statusLabel is neither waiting_approve nor approved, and
     * it gets the current id. onActivityResult reads a category result under
     * REQUEST_CODE_OPEN_CATEGORY.
     */
    private fun onSelectCategoryClick(activity: RequestApprovalActivity, view: View) {
        if (activity.statusLabel != "waiting_approve" && activity.statusLabel != "approved") {
            SelectCategoryActivity.startActivity(activity, activity.selectedCategoryId)
        }
    }

    /**
     * Same lock as the category picker. The current selection is passed along, and
     * onActivityResult reads the new list under REQUEST_CODE_TAG_SELECT.
     */
    private fun onSelectTagClick(activity: RequestApprovalActivity, view: View) {
        if (activity.statusLabel != "waiting_approve" && activity.statusLabel != "approved") {
            SelectTagActivity.startActivity(
                activity, activity.tagSelectedList
            )
        }
    }

    /**
     * Opens the editor for the material's content. First it requires a non-blank name and, when
     * the data manager marks tags as required, at least one tag; a failed check shows its message
     * and returns. Codes not listed below open nothing.
     */
    private fun editData() {
        if (binding.nameEditText.text.isNullOrBlank()) {
            binding.showInputText.visibility = View.VISIBLE
            binding.showInputText.text = String.format(
                mDataManager.getDict("input_xx_name"),
                mDataManager.getDict("title").lowercase(Locale.ROOT)
            )
            return
        }
        // The required flag is checked before the list, so an empty list passes when tags are
        // optional.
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

        when (mFlashCardMain.content_type?.code) {
            "material.article" -> {
                ArticleActivity.startActivity(
                    this@RequestApprovalActivity,
                    mFlashCardMain.id ?: 0,
                    mFlashCardMain.name_content ?: ""
                )
            }
            "flashcard.flashcard" -> {
                // The card list is loaded first; its count goes to the card list screen.
                presenter.callCardList(mFlashCardMain.id ?: 0){
                        it ->
                    FlashCardListActivity.startActivity(
                        this@RequestApprovalActivity,
                        it.count ?: 0,
                        mFlashCardMain.id ?: 0,
                        mFlashCardMain
                    )
                }
            }
            "material.pdf" -> {
                // PDF edits go through getResultFromUploadDocumentPage, so the returned flags can
                // reload the document and set isAllowDownload. A null id opens nothing.
                mFlashCardMain.id?.let { id ->
                    val intent = MaterialDocumentUploadActivity.getIntent(
                        this, id
                    )
                    getResultFromUploadDocumentPage.launch(intent)
                }
            }
            "video.video" -> {
                // Type 2 videos go to the external video editor. The first image id is passed only
                // when that image is flagged as cover, otherwise null. Setting isUpdate makes
                // onStart reload the video when this screen is shown again.
                if (mFlashCardMain.type == 2) {
                    isUpdate = true
                    val imageVideoId = if (mFlashCardMain.imageList?.firstOrNull()?.isCover == true) {
                        mFlashCardMain.imageList?.firstOrNull()?.id
                    } else
                        null
                    MaterialExternalVideoActivity.startActivity(
                        this@RequestApprovalActivity,
                        mFlashCardMain.convertToMaterialCreateResponse(),
                        false,
                        "video",
                        imageVideoId,
                        mFlashCardMain.youtubeId
                    )
                } else {
                    // Other videos, and audio below, open UGCMaterialCreateActivity with the whole
                    // material and a media kind string.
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

    /**
     * Submit path for type 2 videos. A pending request (waiting_for_approve or in_progress) is
     * cancelled. Otherwise the name, description, category, stored duration and tags are patched,
     * and the patch callback submits the content request. Either way, a reload is scheduled that
     * reopens this screen.
     */
    private fun callSubmitAndRequestExternalVideo() {
        val isRevision =
            mFlashCardMain.content_request?.status_label == "waiting_for_approve" || mFlashCardMain.content_request?.status_label == "in_progress"

        if (isRevision) {
            presenter.callExternalVideoCancelContentRequest(mFlashCardMain.id ?: 0)
        } else {
            for (tag in tagSelectedList) {
                tagSelectedListId.add(tag.id ?: 0)
            }
            val uploadUgcPatchRequest = UploadUgcPatchRequest(
                name_content = binding.nameEditText.text.toString(),
                desc = binding.descEditText.text.toString(),
                category = selectedCategoryId,
                duration = mFlashCardMain.duration.toString(),
                tag_list = tagSelectedListId
            )
            // When the first image has no id but is flagged as cover, the material's uuid goes as
            // youtube_id. In every other case image_video_id gets the first image's id, or 0 when
            // there is no image or no id.
            if (mFlashCardMain.imageList?.firstOrNull()?.id == null && mFlashCardMain.imageList?.firstOrNull()?.isCover == true) {
                uploadUgcPatchRequest.youtube_id = mFlashCardMain.uuid
            } else {
                uploadUgcPatchRequest.image_video_id = mFlashCardMain.imageList?.firstOrNull()?.id ?: 0
            }
            presenter.callPatchExternalVideoId(mFlashCardMain.id ?: 0, uploadUgcPatchRequest){response ->
                presenter.callExternalVideoSubmitContentRequest(mFlashCardMain.id ?: 0)
            }
        }

        // The reload is posted to the main looper with a fixed 2000 ms delay instead of being
        // chained to the callbacks above. It then shows loading and fetches the external video.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            showLoading()
            presenter.callExternalVideo(mFlashCardMain.id ?: 0) {
                mFlashCardMain = it
                // Calls the companion startActivity with named arguments, which starts a new
                // instance with CLEAR_TOP. This instance then hides loading and finishes.
                startActivity(
                    this@RequestApprovalActivity,
                    mFlashCardMain = it,
                    contentCode = "video.video",
                    isFromHome = false,
                    isAllowDownLoad = it.isAllowDownload
                )
                hideLoading()
                finish()
            }
        }, 2000) }

    /**
     * On a successful crop, decodes the image at uriContent through MediaStore, keeps its Base64
     * in base64ProfileImage and shows it in the thumbnail. A failed or cancelled crop changes
     * nothing.
     */
    private fun cropImageResult(it: CropImageView.CropResult) {
        if (it.isSuccessful) {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it.uriContent)

            base64ProfileImage = ImageUtils.getEncoded64ImageStringFromBitmap(bitmap)
            binding.thumbImageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Result of the document upload screen. Only RESULT_OK is handled. KEY_IS_BACK and
     * KEY_UPDATE_DATA both default to true when absent, and missing data also counts as true for
     * KEY_IS_BACK.
     */
    private val getResultFromUploadDocumentPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val isBack = result.data?.getBooleanExtra("KEY_IS_BACK", true) ?: true
                    result.data?.apply {
                        val updateState = getBooleanExtra("KEY_UPDATE_DATA", true)
                        val contentId = mFlashCardMain.id ?: 0
                        // Reloads the document by id (0 when null), then stores it, applies the
                        // update flag as isAllowDownload and redraws.
                        presenter.callDocumentUGC(contentId) {
                            mFlashCardMain = it
                            isAllowDownload = updateState
                            bindUI()
                        }
                    }
                    // finish runs right away, while the reload above is still in flight, whenever
                    // KEY_IS_BACK is false.
                    if (!isBack) finish()
                }
            }
        }

    /**
     * Observer for contentResponse. After the article's content request completes, it asks the
     * view model for the article again, and the result arrives in handleGetArticle.
     */
    private fun handleContentRequest(data: Unit) {
        viewModel.input.getArticle(ArticleRequest(mFlashCardMain.id ?: 0))
    }

    private fun handleError(error: Throwable?) {
        // HTTP failures raise an alert with their code. Other errors go to showError, and null
        // passes silently.
        if (error is HttpException) {
            serviceResult.onAlertError(this@RequestApprovalActivity, error.code())
        } else if (error != null) {
            showError(error)
        }
    }

    /**
     * Observer for article: stores the loaded article and redraws; a null value changes nothing.
     */
    private fun handleGetArticle(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            bindUI()
        }
    }

    /**
     * Observer for ugcMainResponse: submits the content request for the returned id, with 0 when
     * the id is null. Completion comes back through contentResponse to handleContentRequest.
     */
    private fun handleUgcMainResponse(data: UgcMainResponse?) {
        data?.let { flashCard ->
            val mId = flashCard.id ?: 0
            viewModel.input.callArticleContentRequest(ArticleRequest(mId))
        }
    }

    /**
     * Observer for updateArticle: stores the saved article and redraws; null is ignored.
     */
    private fun handleUpdateArticle(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            bindUI()
        }
    }

    /**
     * Observer for updateArticleToEdit: stores the saved article and then goes through editData,
     * which opens ArticleActivity for articles.
     */
    private fun handleUpdateArticleToEdit(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            editData()
        }
    }

    /**
     * Leaves the screen after the usual checks. A blank name only shows the required-name message.
     * With a name, a missing required tag shows the tag message and any visible emoji warning
     * stops here. Otherwise it saves unless a request is waiting_for_approve or in_progress, sets
     * RESULT_CANCELED and goes back.
     */
    private fun onBackPressDestroy() {
        if (binding.nameEditText.text?.isNotBlank() == true) {
            //check tag
            if (mDataManager.tagMaterialIsRequired && tagSelectedList.isEmpty()) {
                binding.showInputTag.isVisible = true
                binding.showInputTag.text = String.format(
                        "%s %s ",
                        mDataManager.getDict("please_select"),
                        mDataManager.getDict("tag").lowercase()
                )
                return
            }
            if(binding.tvEmojiValidate.isVisible)return
            if(binding.tvWarningEmoji.isVisible)return

            if (mFlashCardMain.content_request?.status_label != "waiting_for_approve") {
                if (mFlashCardMain.content_request?.status_label != "in_progress") {
                    updateDetail()
                }
            }
            // super.onBackPressed runs the framework's back handling and skips this class's own
            // onBackPressed; finish is then called as well.
            setResult(RESULT_CANCELED)
            super.onBackPressed()
            finish()

        } else {
            binding.showInputText.isVisible = true
            binding.showInputText.text =
                String.format(
                    mDataManager.getDict("input_xx_name"),
                    mDataManager.getDict("title").lowercase()
                )
        }
    }

    /**
     * Sets the cover button's click action for the current content type. Each listed type opens
     * MaterialCoverActivity under REQUEST_CODE_EDIT with a cover code and calls saveData.
     * Flashcards and videos also patch through updateDetail before opening. Unknown codes hide the
     * button. onActivityResult reloads the material when the cover screen returns RESULT_OK.
     */
    private fun onClickUploadCover() = with(binding) {
        when (mFlashCardMain.content_type?.code) {
            "material.pdf" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { contentId ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"material.pdf"),
                            REQUEST_CODE_EDIT
                        )
                    }
                    // saveData is outside the id check here, so it runs even when the id is null.
                    saveData()
                }
            }
            "material.article" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { contentId ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"material.article"),
                            REQUEST_CODE_EDIT
                        )
                    }
                    saveData()
                }
            }
            "audio.audio" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { contentId ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"audio.audio"),
                            REQUEST_CODE_EDIT
                        )
                    }
                    saveData()
                }
            }
            "flashcard.flashcard"-> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { contentId ->
                        updateDetail()
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"flashcard.flashcard"),
                            REQUEST_CODE_EDIT
                        )
                    }
                    saveData()
                }
            }
            "video.video" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { contentId ->
                        if (mFlashCardMain.content_type?.type == 2||
                            mFlashCardMain.type == 2
                        ){
                            updateDetail()
                            startActivityForResult(
                                MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"video.external"),
                                REQUEST_CODE_EDIT
                            )
                        }else{
                            updateDetail()
                            startActivityForResult(
                                MaterialCoverActivity.getIntent(this@RequestApprovalActivity, contentId,"video.video"),
                                REQUEST_CODE_EDIT
                            )
                        }
                        // For videos, saveData sits inside the id check, so a null id saves
                        // nothing. After updateDetail above, this sends a second patch unless a
                        // request is pending.
                        saveData()
                    }
                }
            }
            else->{
                // Articles and PDFs never reach this branch because both are listed above; it only
                // covers codes the when does not name.
                imgUpload.isVisible = false

            }
        }

    }

    /**
     * Stores a reloaded material and redraws. The numbered variants below do exactly the same.
     */
    private fun onActivityResultUpdate7(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    /**
     * Sets the crop options in place to a fixed 16:9 frame with guidelines and PNG output. The
     * gallery branch of onActivityResult builds its own 4:3 JPEG options and does not use this.
     */
    private fun onActivityResultOptions(options: CropImageContractOptions) {
        options.cropImageOptions.guidelines = CropImageView.Guidelines.ON
        options.cropImageOptions.aspectRatioX = 16
        options.cropImageOptions.aspectRatioY = 9
        options.cropImageOptions.fixAspectRatio = true
        options.cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG
    }

    private fun onActivityResultUpdate6(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    private fun onActivityResultUpdate5(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    private fun onActivityResultUpdate4(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()

    }

    /**
     * Unlike the numbered update handlers, this also takes isAllowDownload from the response
     * before redrawing.
     */
    private fun onCreateContentResult(response: UgcMainResponse) {
        mFlashCardMain = response
        isAllowDownload = response.isAllowDownload
        bindUI()
    }

    private fun onCreateResult1(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    private fun onActivityResultUpdate3(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    /**
     * Turns the card list's raw results into typed entries: it serializes them with org.json's
     * JSONArray and parses the JSON back with Gson. It then opens the card detail screen at index
     * 0 with the first card's id and the card count; for example, 5 cards pass a size of 5. An
     * empty list opens nothing.
     */
    private fun editDataResults(cardList: UgcMainResponse.FlashCardList) {
        // Cleared first, so a second call replaces the entries instead of adding to them.
        mResultsList.clear()
        // Convert the raw results into card id responses through a JSON round trip
        val type: Type = object : TypeToken<List<UgcMainResponse.FlashResponseCardIdResponse>>() {}.type
        val json = JSONArray(cardList.results).toString()
        mResultsList.addAll(
            Gson().fromJson<List<UgcMainResponse.FlashResponseCardIdResponse>>(json, type)
        )
        if (mResultsList.isNotEmpty()) {
            LearningMaterialFlashCardDetailActivity.startActivity(
                this,
                mFlashCardMain.id ?: 0,
                mResultsList[0]?.id ?: 0,
                mResultsList.size,
                0,
                mFlashCardMain
            )
        }
    }

    /**
     * Submits the content request for the stored material id and ignores the response it was
     * given.
     */
    private fun onDialogOkButtonClickedResult1(response: UgcMainResponse) {
        presenter.callContentRequest(mFlashCardMain.id ?: 0)
    }

    /**
     * Reached from showSubmitAlertDialog when the patch returned a material with an id. It submits
     * the video's content request using the stored id, not the response.
     */
    private fun onVideoContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callVideoContentRequest(mFlashCardMain.id ?: 0)
    }

    /**
     * Reached from showSubmitAlertDialog with the empty response. It shows loading, reloads the
     * video and restarts the screen through onStartResponse.
     */
    private fun requestVideo(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callVideoId(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "video.video") }
    }

    /**
     * Flashcard form of the submit step; it calls callContentRequest with the stored id.
     */
    private fun onFlashCardContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callContentRequest(mFlashCardMain.id ?: 0)
    }

    /**
     * Flashcard form of the reload-and-restart step.
     */
    private fun requestFlashCard(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callFlashCardId(mFlashCardMain.id ?: 0) {
            onStartResponse(activity, it, "flashcard.flashcard")
        }
    }

    /**
     * Audio form of the submit step.
     */
    private fun onAudioContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callAudioContentRequest(mFlashCardMain.id ?: 0)
    }

    /**
     * Audio form of the reload-and-restart step.
     */
    private fun requestAudio(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callAudioId(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "audio.audio") }
    }

    /**
     * Document form of the submit step.
     */
    private fun onDocumentContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callDocumentContentRequest(mFlashCardMain.id ?: 0)
    }

    /**
     * Document form of the reload step, reloaded with callDocumentUGC.
     */
    private fun requestDocument(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callDocumentUGC(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "material.pdf") }
    }

    /**
     * Switches the minus icon's background: the enabled drawable at 1 or more, the disabled one at
     * 0. toInt throws NumberFormatException if the field holds anything but an integer.
     */
    private fun onEstimateTimeChange() {
        if (binding.tvEstimateTime.text.toString().toInt() >= 1) {
            binding.imgMinusTime.setBackgroundResource(R.drawable.ic_add_enable)
        } else {
            binding.imgMinusTime.setBackgroundResource(R.drawable.ic_add_disable)
        }
    }

    /**
     * Stores the response on the given activity and redraws it.
     */
    private fun onDetailResponse(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        activity.mFlashCardMain = ugcMain
        activity.bindUI()
    }

    // Reopens this screen with the refreshed content and closes the current one.
    private fun onStartResponse(activity: RequestApprovalActivity, ugcMain: UgcMainResponse, contentTypeCode: String) {
        mFlashCardMain = ugcMain
        // Passes false as isFromHome, so the new instance's go-to button leads to the material
        // list. The download flag comes from the reloaded material.
        Companion.startActivity(activity, ugcMain, contentTypeCode, false, mFlashCardMain.isAllowDownload)
        activity.hideLoading()
        activity.finish()
    }

    /**
     * Follows a submit: the patched material (it has an id) is sent for approval; the empty
     * response posted 2000 ms after the OK reloads the screen with the material's current state.
     */
    private fun showSubmitAlertDialog(response: UgcMainResponse) {
        val isPatched = response.id != null
        // Articles and unknown codes do nothing here.
        when (mFlashCardMain.content_type?.code) {
            "flashcard.flashcard" -> if (isPatched) onFlashCardContentRequested(this, response) else requestFlashCard(this)
            "video.video" -> if (isPatched) onVideoContentRequested(this, response) else requestVideo(this)
            "audio.audio" -> if (isPatched) onAudioContentRequested(this, response) else requestAudio(this)
            "material.pdf" -> if (isPatched) onDocumentContentRequested(this, response) else requestDocument(this)
        }
    }

    /** The external video reloaded after an edit is shown in place. */
    private fun handleExternalVideoResponse(activity: RequestApprovalActivity, response: UgcMainResponse) {
        activity.mFlashCardMain = response
        activity.bindUI()
    }

    /**
     * On RESULT_OK, starts this activity again with its own launch intent and finishes, so the new
     * instance reads the same extras.
     */
    private fun previewResult(activity: RequestApprovalActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            startActivity(intent)
            finish()
        }
    }

    /**
     * Patches the details only when no request is waiting_for_approve or in_progress. The cover
     * button calls it before leaving for the cover screen.
     */
    private fun saveData() {
        if (mFlashCardMain.content_request?.status_label != "waiting_for_approve" &&
            mFlashCardMain.content_request?.status_label != "in_progress"
        ) {
            updateDetail()
        }
    }

    /**
     * Fills the static labels from the dictionary. Type 2 videos label the time field with
     * duration. Every other type gets estimate_time followed by time_min in brackets. bindUI may
     * later overwrite the go-to button label set at the end.
     */
    private fun setDict() {
        binding.nameTitleTextView.text = mDataManager.getDict("title_name_material")
        binding.tvWarningEmpty.text = mDataManager.getDict("required")
        binding.tvWarningEmptyMessage.text = mDataManager.getDict("required")
        binding.contentIdTitleTextView.text = mDataManager.getDict("content_id")
        binding.descTitleTextView.text = mDataManager.getDict("description")
        binding.createByTitleTextView.text = mDataManager.getDict("create_by")
        binding.updateDateTitleTextView.text = mDataManager.getDict("update_date")
        if (mFlashCardMain.type == 2 && mFlashCardMain.content_type?.code == "video.video") {
            binding.estimateTimeTitleTextView.text = mDataManager.getDict("duration")
        } else {
            binding.estimateTimeTitleTextView.text =
                StringBuilder().append((mDataManager.getDict("estimate_time")))
                    .append("(").append(mDataManager.getDict("time_min"))
                    .append(")").toString()
        }
        binding.categoryTitleTextView.text = mDataManager.getDict("category")
        binding.tagTitleTextView.text = mDataManager.getDict("tag")
        binding.statusTitleTextView.text = mDataManager.getDict("status")
        binding.goToMaterialButton.text = String.format(mDataManager.getDict("go_to_xx"),
            mDataManager.getDict("my_material"))
    }

    /**
     * Rebuilds the tag chips from tagSelectedList, removing the old views first so nothing is
     * duplicated. Waiting and approved states use the enable chip background with white text;
     * every other state uses the disable background with gray text.
     */
    private fun setTagListView() {
        binding.layoutFlexboxItemTag.visibility = View.VISIBLE
        binding.layoutFlexboxItemTag.removeAllViews()
        for (tag in tagSelectedList) {
            val item = LayoutInflater.from(this)
                .inflate(R.layout.filter_tag_item_layout, null)
            val txtTag = (item.findViewById(R.id.tvNameTag) as TextViewCustom)
            txtTag.text = tag.name
            if (statusLabel == "waiting_approve" || statusLabel == "approved") {
                txtTag.setTextColorExt(R.color.color_white)
                txtTag.setBackgroundResource(R.drawable.bg_button_add_filter_enable)
            } else {
                txtTag.setTextColorExt(R.color.color_gray_2)
                txtTag.setBackgroundResource(R.drawable.bg_button_add_filter_disable)
            }
            binding.layoutFlexboxItemTag.addView(item)
        }
    }

    /**
     * True when EmojiCompat marks at least one emoji in the text. EmojiCompat.get() and process()
     * throw IllegalStateException unless EmojiCompat has been initialised and loaded.
     */
    private fun validateEmoji(text: String): Boolean {
        return getEmojiCount(text) != 0
    }

    // Sends the edited details to the server, using the request that fits the content type.
    private fun updateDetail(isFromEdit: Boolean = false) {
        // tagSelectedListId is rebuilt from the selected tags, and any tag with a null id is sent as 0.
        tagSelectedListId = arrayListOf()
        for (item in tagSelectedList) {
            tagSelectedListId.add(item.id?:0)
        }
        // Each presenter callback stores the saved material and, when isFromEdit is true, goes on
        // to editData. Articles pass isEdit to the view model instead, and their result comes back
        // through the observers. Codes not listed send nothing.
        when (mFlashCardMain.content_type?.code) {
            "flashcard.flashcard" -> {
                // Flashcards send the minutes converted to seconds, so 5 minutes go as
                // convertMinToSecond(5).
                presenter.callPatchFlashCardId(
                    mFlashCardMain.id ?: 0,
                    UploadFlashcardImageRequest(
                        binding.nameEditText.text.toString(),
                        mEstimateTime.convertMinToSecond(),
                        binding.descEditText.text.toString(),
                        selectedCategoryId,
                        tagSelectedListId
                    )
                ){
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "video.video" -> {
                // Uploaded and type 2 videos differ only in the endpoint. Both send the material's
                // stored duration, not mEstimateTime, and a null duration is turned into the text
                // "null" by toString.
                if (mFlashCardMain.type != 2) {
                    presenter.callPatchVideoId(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            binding.nameEditText.text.toString(),
                            mFlashCardMain.duration.toString(),
                            binding.descEditText.text.toString(),
                            category = selectedCategoryId,
                            tag_list = tagSelectedListId
                        )
                    ){
                        mFlashCardMain = it
                        if (isFromEdit)
                            editData()
                    }
                } else {
                    presenter.callPatchExternalVideoId(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            binding.nameEditText.text.toString(),
                            mFlashCardMain.duration.toString(),
                            binding.descEditText.text.toString(),
                            category = selectedCategoryId,
                            tag_list = tagSelectedListId
                        )
                    ){
                        mFlashCardMain = it
                        if (isFromEdit)
                            editData()
                    }
                }
            }
            "audio.audio" -> {
                // Audio sends no duration, only the name, description, category and tags.
                presenter.callPatchAudioId(
                    mFlashCardMain.id ?: 0,
                    UploadUgcPatchRequest(
                        binding.nameEditText.text.toString(),
                        desc = binding.descEditText.text.toString(),
                        category = selectedCategoryId,
                        tag_list = tagSelectedListId
                    )
                ){
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "material.pdf" -> {
                // PDFs send the minutes as seconds text, plus the isAllowDownload flag that the
                // other types leave out.
                presenter.callPatchDocument(
                    mFlashCardMain.id ?: 0,
                    UploadUgcPatchRequest(
                        binding.nameEditText.text.toString(),
                        mEstimateTime.convertMinToSecond().toString(),
                        binding.descEditText.text.toString(),
                        category = selectedCategoryId,
                        tag_list = tagSelectedListId,
                        is_allow_download = isAllowDownload,
                    )
                ){
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "material.article" -> {
                // The article duration is the seconds value written as a string inside a template.
                viewModel.input.updateArticle(
                    ArticleRequest(
                        mFlashCardMain.id ?: 0,
                        ArticleUpdateRequest(
                            "${mEstimateTime.convertMinToSecond()}",
                            binding.nameEditText.text.toString(),
                            selectedCategoryId,
                            binding.descEditText.text.toString(),
                            tagList = tagSelectedListId
                        )
                    ),
                    isEdit = isFromEdit
                )
            }
        }
    }

    /**
     * Reads mFlashCardMain and mDataManager. Both are lateinit, so they must be assigned before
     * this runs, or it throws UninitializedPropertyAccessException.
     */
    override fun bindUI() {
        val binding = this.binding
        // setDict runs first because later steps here overwrite some of its labels, such as the
        // go-to button text.
        setDict()


        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, "", mDataManager)
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.submitButton.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        binding.goToMaterialButton.setColorStrokeGradientDrawableExt( 3 , mDataManager.getPrimaryColor())
        binding.goToMaterialButton.setTextColorExt( mDataManager.getPrimaryColor())
        binding.contentIdTextView.setTextColorExt( R.color.colorPrimary )
        binding.viewContentId.setColorStrokeGradientDrawableExt( 2 ,  R.color.colorPrimary )
        binding.bgContentId.setBackgroundColorExt( R.color.colorPrimary_40 )

        binding.tvEmojiValidate.text = mDataManager.getDict("your_content_name_must_contains")
        binding.tvWarningEmoji.text = mDataManager.getDict("your_content_name_must_contains")
        binding.contentIdTextView.text = mFlashCardMain.code
        // The counter starts from the stored name. A null name formats as "null/30" followed by
        // the label, because %d prints null for a null argument.
        binding.nameCharacterLimitTextView.text = String.format("%d/%s %s",mFlashCardMain.name_content?.length,"30",mDataManager.getDict("character_limit"))
        binding.thumbImageView.setImageCenterCrop(mFlashCardMain.image)
        // The name is set before its watcher is attached below, so this first setText does not
        // trigger that watcher's warnings.
        binding.nameEditText.setText(mFlashCardMain.name_content)

        // The thumbnail itself is drawn by setImageCenterCrop above. This bitmap load only fills
        // base64ProfileImage, and it does so asynchronously whenever the image is ready.
        Glide.with(this)
            .asBitmap()
            .load(mFlashCardMain.image)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    this@RequestApprovalActivity.base64ProfileImage = ImageUtils.getEncoded64ImageStringFromBitmap(resource)
                }
            })
        // Integer division truncates: 150 s gives 2 minutes, and a null duration gives 0.
        mEstimateTime = mFlashCardMain.duration?.div(60) ?: 0
        binding.tvEstimateTime.text = mEstimateTime.toString()

        // Flashcards, PDFs and articles get the editable minute stepper. Type 2 videos get
        // read-only duration text formatted with the flag true, and every other type gets it with
        // the flag false.
        if (mFlashCardMain.content_type?.code == "flashcard.flashcard" || mFlashCardMain.content_type?.code == "material.pdf" ||
            mFlashCardMain.content_type?.code == "material.article"
        ){
            binding.layoutEstimateTime.visibility = View.VISIBLE
            binding.tvestimateTimeUgc.visibility = View.GONE
        }else if (mFlashCardMain.type == 2 && mFlashCardMain.content_type?.code == "video.video"){
            binding.layoutEstimateTime.visibility = View.GONE
            binding.tvestimateTimeUgc.visibility = View.VISIBLE
            // Inside this branch the type is 2, so the else arm supplies the text.
            binding.tvestimateTimeUgc.text = if (mFlashCardMain.type != 2) {
                DateTimeUtils.convertDurationToTimeFormat(dict,
                    mFlashCardMain.duration.convertMillsToSecond()
                , true)
            } else {
                DateTimeUtils.convertDurationToTimeFormat(dict, mFlashCardMain.duration ?: 0, true)
            }
        }else{
            binding.layoutEstimateTime.visibility = View.GONE
            binding.tvestimateTimeUgc.visibility = View.VISIBLE
            binding.tvestimateTimeUgc.text = DateTimeUtils.convertDurationToTimeFormat(dict,
                mFlashCardMain.duration ?: 0
            , false)
        }


        // Only an is_display of true counts as published; false or null shows unpublish in gray.
        if(mFlashCardMain.is_display == true ){
            binding.imgStatus.setImageTintListResExt(R.color.colorGreenD68)
            binding.statusTextView.text = mDataManager.getDict("publish")
        }else{
            binding.imgStatus.setImageTintListResExt(R.color.colorGrayD2D)
            binding.statusTextView.text = mDataManager.getDict("unpublish")
        }


        // Runs on every edit of the name. An empty name shows only the empty warning. A non-empty
        // name hides it (INVISIBLE, so its space is kept) and shows an emoji message only for emoji. The
        // counter is refreshed on each change.
        binding.nameEditText.setTextWatcherAfterTextChanged {
            if (it!!.isEmpty()){
                binding.tvWarningEmpty.visibility = View.VISIBLE
                binding.tvWarningEmoji.visibility = View.GONE
                binding.tvEmojiValidate.visibility = View.GONE
            }else{
                binding.tvWarningEmpty.visibility = View.INVISIBLE
                binding.tvWarningEmoji.visibility = View.GONE
                binding.tvEmojiValidate.visibility = View.GONE
                if (validateEmoji(it.toString()) ){
                    binding.tvWarningEmoji.visibility = View.VISIBLE
                }else{
                    binding.tvWarningEmoji.visibility = View.GONE
                }
            }
            // The limit warning appears only when the length equals NAME_MAX exactly. A
            // longer name is rejected at submit.
            if (it?.length == NAME_MAX){
                binding.tvWarningLimit.visibility = View.VISIBLE
            }else{
                binding.tvWarningLimit.visibility = View.GONE
            }
            binding.nameCharacterLimitTextView.text = String.format("%d/%s %s",it?.length,"30",mDataManager.getDict("character_limit"))
        }


        // An empty description puts back the input_xx hint with the message word and shows the
        // required warning; any text hides it.
        binding.descEditText.setTextWatcherAfterTextChanged {
            if (it!!.isEmpty()){
                binding.descEditText.hint = mDataManager.getDict("input_xx").format(mDataManager.getDict("message"))
                binding.tvWarningEmptyMessage.visibility = View.VISIBLE
            }else{
                binding.tvWarningEmptyMessage.visibility = View.GONE
            }
        }
        binding.descEditText.hint = mDataManager.getDict("input_xx").format(mDataManager.getDict("message"))
        // The description watcher is attached before this setText, so an empty stored description
        // shows tvWarningEmptyMessage straight away.
        binding.descEditText.setText(mFlashCardMain.desc)
        binding.createByTextView.text = mFlashCardMain.created_by?.name
        // The ISO update time is normalised once and then shown as its date followed by its time.
        var strTime = DateTimeUtils.isoDateTimeFormat(mFlashCardMain.datetime_update)
        binding.updateDateTextView.text = String.format("%s %s",DateTimeUtils.convertDateTimeFormatToDateFormat(strTime),DateTimeUtils.convertDateFormatToTime(strTime))

        // A non-null request status means a content request exists; the else branch puts the form
        // back to editable.
        if(mFlashCardMain.content_request?.status != null){
            statusLabel = when (mFlashCardMain.content_request?.status) {
                0 , 21 -> {
                    "waiting_approve"
                }
                30 -> {
                    "approved"
                }
                else -> {
                    mFlashCardMain.content_request?.status_label ?: ""
                }
            }


            binding.requestStatusTitleTextView.visibility = View.VISIBLE
            binding.requestStatusTextView.visibility = View.VISIBLE
            binding.imgRequestStatus.visibility = View.VISIBLE
            // ProgressUtils picks the icon tint from the numeric status, with 0 when it is null.
            binding.imgRequestStatus.setImageTintListExt(ProgressUtils.getColor(
                mDataManager,
                mFlashCardMain.content_request?.status ?: 0,
                isForMaterial = true
            ))

            // Rejected keeps submit_to_approve. Waiting turns the submit button into
            // cancel_request and hides the cover upload. Approved hides both the submit button and
            // the upload. Any other label is looked up in the dictionary by the server's own label
            // and gets a red icon.
            when (statusLabel) {
                "rejected" -> {
                    binding.requestStatusTextView.text = mDataManager.getDict("rejected")
                    binding.submitButton.text = mDataManager.getDict("submit_to_approve")
                    binding.tvStatusDesc.text = mDataManager.getDict("request_failed_remark")
                }

                "waiting_approve" -> {
                    binding.requestStatusTextView.text = mDataManager.getDict("waiting_approve")
                    binding.submitButton.text = mDataManager.getDict("cancel_request")
                    binding.tvStatusDesc.text = mDataManager.getDict("request_waiting_remark")
                    binding.imgUpload.visibility = View.GONE
                }

                "approved" -> {
                    binding.submitButton.visibility = View.GONE
                    binding.requestStatusTextView.text = mDataManager.getDict("approved")
                    binding.tvStatusDesc.text = mDataManager.getDict("request_approved_remark")
                    binding.imgUpload.visibility = View.GONE
                }

                else -> {
                    binding.submitButton.text = mDataManager.getDict("submit_to_approve")
                    binding.requestStatusTextView.text = mDataManager.getDict(mFlashCardMain.content_request?.status_label ?:"")
                    binding.tvStatusDesc.text = mDataManager.getDict("request_expired_remark")
                    binding.imgRequestStatus.setImageTintListResExt( R.color.colorRedC44)
                }
            }
            // Waiting or approved locks the form: the fields are disabled and greyed out,
            // isCanEditDetail turns false, and empty hints are cleared so the locked fields show
            // nothing.
            if (this.statusLabel == "waiting_approve" || this.statusLabel == "approved"){
                binding.layoutRequestStatus.visibility = View.VISIBLE
                binding.nameEditText.isEnabled = false
                binding.descEditText.isEnabled = false
                binding.categorySelect.isEnabled = false
                binding.layoutTag.isEnabled = false

                binding.nameEditText.setBackgroundResource(R.drawable.bg_round_8_translucent)
                binding.descEditText.setBackgroundResource(R.drawable.bg_round_8_translucent)
                binding.categorySelect.setBackgroundResource(R.drawable.bg_round_8_translucent)
                binding.tvEstimateTime.setTextColorExt(R.color.colorTextGrey)
                binding.categorySelect.setTextColorExt(R.color.colorTextGrey)
                binding.nameEditText.setTextColorExt(R.color.colorTextGrey)
                binding.descEditText.setTextColorExt(R.color.colorTextGrey)
                binding.imgPlus.setImageTintListResExt(R.color.color_242424_40)
                binding.imgMinus.setImageTintListResExt(R.color.color_242424_40)
                binding.layoutTag.background = null
                binding.tvEstimateTime.background = null

                isCanEditDetail = false

                // check desc is empty
                if(mFlashCardMain.desc.isNullOrEmpty()){
                    binding.descEditText.hint = ""
                }

                // check name empty
                if(binding.nameEditText.text?.isEmpty() == true){
                    binding.nameEditText.hint = ""
                }

            } else if (this.statusLabel == "rejected") {
                binding.layoutRequestStatus.visibility = View.VISIBLE
            } else if (mFlashCardMain.content_request?.status != null) {
                binding.layoutRequestStatus.visibility = View.VISIBLE
            }

        }else{
            // No request: every control is made editable again, so a screen that an earlier bind
            // locked is unlocked when bindUI runs again after a cancel.
            statusLabel = ""
            binding.submitButton.text = mDataManager.getDict("submit_to_approve")
            binding.layoutRequestStatus.visibility = View.GONE
            binding.imgUpload.visibility  = View.VISIBLE
            binding.nameEditText.isEnabled = true
            binding.descEditText.isEnabled = true
            binding.categorySelect.isEnabled = true
            binding.layoutTag.isEnabled = true

            binding.nameEditText.setBackgroundResource(R.drawable.bg_round_8_solid_white)
            binding.descEditText.setBackgroundResource(R.drawable.bg_round_8_solid_white)
            binding.categorySelect.setBackgroundResource(R.drawable.bg_round_8_solid_white)
            binding.tvEstimateTime.setTextColorExt(R.color.colorDarkTextBlack)
            binding.categorySelect.setTextColorExt(R.color.colorDarkTextBlack)
            binding.nameEditText.setTextColorExt(R.color.colorDarkTextBlack)
            binding.descEditText.setTextColorExt(R.color.colorDarkTextBlack)
            binding.imgPlus.setImageTintListResExt(R.color.colorTextGrey)
            binding.imgMinus.setImageTintListResExt(R.color.colorTextGrey)

            binding.layoutTag.setBackgroundResource(R.drawable.bg_round_8_solid_white)

            isCanEditDetail = true
            binding.requestStatusTitleTextView.visibility = View.GONE
            binding.requestStatusTextView.visibility = View.GONE
            binding.imgRequestStatus.visibility = View.GONE
        }

        // The cover button's listener is set up again on every bind, so it follows the current
        // content type and status.
        onClickUploadCover()
        // Subtracts only while the value is above 1, so this listener never takes the minutes
        // below 1. At 1 or less the value stays and imgPlus is hidden.
        binding.imgMinusTime.setOnClickListener {
            if (mEstimateTime > 1){
                binding.imgPlus.visibility = View.VISIBLE
                mEstimateTime -= 1
            }else{
                binding.imgPlus.visibility = View.GONE

            }
            binding.tvEstimateTime.text = mEstimateTime.toString()
        }
        // Stops at 99: a tap at 99 keeps the value and hides imgPlus, and any other tap adds one
        // and shows both icons. For example, 98 becomes 99, and the next tap leaves it at 99.
        binding.imgPlusTime.setOnClickListener {

            if (mEstimateTime == 99){
                binding.imgMinus.visibility = View.VISIBLE
                binding.imgPlus.visibility = View.GONE
            }else{
                binding.imgMinus.visibility = View.VISIBLE
                binding.imgPlus.visibility = View.VISIBLE
                mEstimateTime += 1
            }
            binding.tvEstimateTime.text = mEstimateTime.toString()
        }

        // Checks run in this order: description empty, name empty, name over NAME_MAX, name
        // contains emoji. The first failure shows its warning and stops. Only when all pass is the
        // submit confirmed through validateBeforeSubmit.
        binding.submitButton.setOnClickWithDebounce {
            if (binding.descEditText.text!!.isEmpty()){
                binding.tvWarningEmptyMessage.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (binding.nameEditText.text!!.isEmpty()){
                binding.tvWarningEmpty.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (binding.nameEditText.text!!.length > NAME_MAX){
                binding.tvWarningLimit.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (validateEmoji(binding.nameEditText.text.toString())){
                binding.tvEmojiValidate.visibility = View.VISIBLE
                binding.tvWarningEmoji.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }else{
                binding.tvEmojiValidate.visibility = View.GONE
                binding.tvWarningEmoji.visibility = View.GONE
            }

            validateBeforeSubmit(binding, this)
        }

        // The return button goes to the home screen when isFromHome is set, otherwise to the
        // user's material list. The button label follows the same choice.
        if (isFromHome){
            binding.goToMaterialButton.text = String.format("%s",mDataManager.getDict("go_to_homepage"))
        }else{
            binding.goToMaterialButton.text = String.format(mDataManager.getDict("go_to_xx"), mDataManager.getDict("my_material"))
        }

        // After starting the target, finishAffinity closes this activity and those below it in the
        // task, so back does not return here.
        binding.goToMaterialButton.setOnClickListener {
            val className = if (isFromHome) {
                MainActivity::class.java
            } else {
                MyMaterialListActivity::class.java
            }
            startActivity(Intent(this@RequestApprovalActivity, className))
            finishAffinity()
        }

        // category & tag contentType edit
        binding.categorySelect.apply {
            // Locked states clear the hint only when there is no category; editable states show
            // the select_xx prompt.
            if (this@RequestApprovalActivity.statusLabel == "waiting_approve" || this@RequestApprovalActivity.statusLabel == "approved"){
                // name / desc / category
                if(mFlashCardMain.category == null){
                    hint = ""
                }
            }else{
                hint = mDataManager.getDict("select_xx").format(mDataManager.getDict("category"))
            }

            // Reset from the material on every bind, so a category that was picked but not yet
            // saved is replaced when bindUI runs again.
            selectedCategoryId = mFlashCardMain.category?.id ?: 0
            // The name is shown when it is non-blank or when an id is present; otherwise the hint
            // set above stays visible.
            if (!mFlashCardMain.category?.name.isNullOrBlank() || selectedCategoryId != 0) {
                binding.categorySelect.text = mFlashCardMain.category?.name ?: ""
            }
            setOnClickListener { onSelectCategoryClick(this@RequestApprovalActivity, it) }
        }

        // The tag section exists only when the data manager displays tags; otherwise the whole
        // section and its title are hidden.
        if (mDataManager.tagMaterialIsDisplay){

            if (mDataManager.tagMaterialIsRequired){
                binding.tvTagRequire.visibility = View.VISIBLE
                binding.tvTagRequire.text = "*"
            }
            if (!mFlashCardMain.tag_list.isNullOrEmpty()){
                binding.tvTagSelect.visibility = View.GONE
                binding.layoutFlexboxItemTag.visibility = View.VISIBLE
                tagSelectedList = mFlashCardMain.tag_list ?: arrayListOf()
                setTagListView()

            }else{
                binding.tvTagSelect.visibility = View.VISIBLE
                binding.layoutFlexboxItemTag.visibility = View.GONE
                if (this.statusLabel == "waiting_approve" || this.statusLabel == "approved"){
                    if(tagSelectedList.isEmpty()){
                        binding.tvTagSelect.hint = ""
                    }
                }else{
                    binding.tvTagSelect.hint = mDataManager.getDict("select_xx").format(mDataManager.getDict("tag"))
                }

            }

            // Runs after both branches, so tagSelectedList matches the material's tags, or is
            // empty when it has none, once this block ends.
            tagSelectedList = mFlashCardMain.tag_list ?: arrayListOf()
            binding.layoutTag.setOnClickListener { onSelectTagClick(this@RequestApprovalActivity, it) }
        }else {
            binding.layoutTag.visibility = View.GONE
            binding.tagTitleTextView.visibility  = View.GONE
        }
    }

    /**
     * showContent on the loading view ends the spinner started by showLoading.
     */
    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {}

    /**
     * Connects each view model stream to its handler. onCreate calls this last, after the first
     * load or bind has been started.
     */
    override fun observer() {
        observe(viewModel.error, ::handleError)
        observe(viewModel.ugcMainResponse, ::handleUgcMainResponse)
        observe(viewModel.contentResponse, ::handleContentRequest)
        observe(viewModel.article, ::handleGetArticle)
        observe(viewModel.updateArticle, ::handleUpdateArticle)
        observe(viewModel.updateArticleToEdit, ::handleUpdateArticleToEdit)
    }

    fun getEmojiCount(charSequence: CharSequence): Int {
        // The end index is exclusive, so the whole text is scanned; Int.MAX_VALUE puts no cap on
        // how many emoji spans are added.
        val sequence = EmojiCompat.get().process(charSequence, 0, charSequence.length, Int.MAX_VALUE, 1)
        // Only a Spannable result can carry EmojiSpans; any other result counts as 0 emoji.
        return if (sequence is Spannable) {
            sequence.getSpans(0, sequence.length, EmojiSpan::class.java).size
        } else 0
    }

    /**
     * Reads the extras written by the companion startActivity. The parcelable is force-unwrapped,
     * so extras without EXTRAS_FLASHCARDRESPONSE throw, while an intent with no extras leaves
     * mFlashCardMain unassigned. Missing booleans read as false and a missing code becomes an
     * empty string.
     */
    fun getIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            mFlashCardMain = extras.getParcelable<UgcMainResponse>("EXTRAS_FLASHCARDRESPONSE")!!
            isFromHome = extras.getBoolean("EXTRAS_IS_FROM_HOME")
            contentCode = extras.getString("EXTRAS_CONTENT_CODE") ?: ""
            isAllowDownload = extras.getBoolean("EXTRAS_ALLOW_DOWNLOAD")
            isExternalVideo = extras.getBoolean("EXTRAS_EXTERNAL_VIDEO")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch acts only on RESULT_OK; the picker branches also need non-null data.
        when (requestCode) {
            REQUEST_CODE_OPEN_GALLERY -> {
                if (resultCode == RESULT_OK) {
                    // The result intent and its Uri are force-unwrapped here, so a RESULT_OK
                    // without data throws.
                    val selectedImageData: Uri? = data!!.data
                    val projection = arrayOf(MediaStore.MediaColumns.DATA)
                    val cursor: Cursor? = contentResolver.query(
                        selectedImageData!!, projection,
                        null, null, null
                    )

                    val hasRow = cursor?.moveToFirst() == true

                    val columnIndex = cursor?.getColumnIndex(projection[0])

                    // imagePath stays empty when the query returns no cursor, no row or no path column.
                    imagePath = if (hasRow && columnIndex != null && columnIndex >= 0) cursor?.getString(columnIndex) ?: "" else ""

                    cursor?.close()

                    // The cropper gets the original Uri, not imagePath, so cropping still works
                    // when no path could be read. The options fix a 4:3 frame with JPEG output at
                    // quality 80.
                    cropImage.launch(CropImageContractOptions(data.data, CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        outputCompressFormat = Bitmap.CompressFormat.JPEG,
                        outputCompressQuality = 80,
                        aspectRatioX = 4, aspectRatioY = 3, fixAspectRatio = true,
                    )))
                }
            }
            REQUEST_CODE_OPEN_CATEGORY -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing id extra becomes 0 and a missing name becomes an empty string.
                    selectedCategoryId = data.getIntExtra("KEY_SELECTED_CATEGORY_ID", 0)
                    binding.categorySelect.text = data.getStringExtra("KEY_SELECTED_CATEGORY_NAME") ?: ""
                }
            }

            // After an edit or cover screen returns OK, the material is reloaded with the call
            // that fits its type and then redrawn. PDFs and any unlisted code use callDocumentUGC.
            REQUEST_CODE_EDIT -> {
                if (resultCode == RESULT_OK) {
                    when {
                        mFlashCardMain.content_type?.code == "flashcard.flashcard" -> {
                            presenter.callFlashCardId(mFlashCardMain.id ?: 0) {
                                mFlashCardMain = it
                                bindUI()
                            }
                        }

                        mFlashCardMain.content_type?.code == "video.video" -> {
                            if (mFlashCardMain.type == 2) {
                                presenter.callExternalVideo(mFlashCardMain.id ?: 0) {
                                    mFlashCardMain = it
                                    bindUI()
                                }
                            } else {
                                presenter.callVideoId(mFlashCardMain.id ?: 0) {
                                    mFlashCardMain = it
                                    bindUI()
                                }
                            }
                        }
                        mFlashCardMain.content_type?.code == "audio.audio" -> {
                            presenter.callAudioId(mFlashCardMain.id ?: 0) {
                                mFlashCardMain = it
                                bindUI()
                            }
                        }
                        mFlashCardMain.content_type?.code == "material.article" -> {
                            // Articles are reloaded through the view model, so the result reaches
                            // handleGetArticle via observer() instead of a callback here.
                            viewModel.input.getArticle(ArticleRequest(mFlashCardMain.id ?: 0))
                        }
                        else -> {
                            presenter.callDocumentUGC(mFlashCardMain.id ?: 0) {
                                mFlashCardMain = it
                                bindUI()
                            }
                        }
                    }
                }
            }

            REQUEST_CODE_SETTING_DETAIL -> {
                if (resultCode == RESULT_OK && data != null) {
                    // When the extra is absent, the download flag defaults to true.
                    isAllowDownload = data.getBooleanExtra("KEY_UPDATE_DATA", true)
                }
            }

            REQUEST_CODE_TAG_SELECT -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A null list becomes empty. A non-empty list hides the prompt and draws
                    // chips. An empty list brings back the select prompt and hides the chips and
                    // the required-tag message.
                    tagSelectedList = data.getParcelableArrayListExtra("KEY_SELECTED_TAG_LIST") ?: ArrayList()
                    if (tagSelectedList.isNotEmpty()) {
                        binding.tvTagSelect.visibility = View.GONE
                        setTagListView()
                    } else {
                        binding.tvTagSelect.visibility = View.VISIBLE
                        binding.layoutFlexboxItemTag.visibility = View.GONE
                        binding.showInputTag.visibility = View.GONE

                        binding.tvTagSelect.hint = String.format(
                            mDataManager.getDict("select_xx"),
                            mDataManager.getDict("tag")
                        )
                    }
                }
            }
        }
    }

    /**
     * When the top fragment is the material list, it simply finishes. Otherwise the usual name,
     * tag and emoji checks run first. After that, status_label approve leaves through
     * onBackPressDestroy, waiting_for_approve and in_progress leave with RESULT_OK without saving,
     * and anything else saves and then leaves with RESULT_OK.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // last() throws NoSuchElementException when no fragment is attached.
        if (fragments.last().tag == MyMaterialListFragment.TAG) {
            finish()
        } else {
            if (binding.nameEditText.text.isNullOrBlank()) {
                binding.showInputText.visibility = View.VISIBLE
                binding.showInputText.text = String.format(
                    mDataManager.getDict("input_xx_name"),
                    mDataManager.getDict("title").lowercase()
                )
            } else if (mDataManager.tagMaterialIsRequired && tagSelectedList.isEmpty()) {
                binding.showInputTag.visibility = View.VISIBLE
                binding.showInputTag.text = String.format(
                    "%s %s ",
                    mDataManager.getDict("please_select"),
                    mDataManager.getDict("tag").lowercase()
                )
            } else if (binding.tvEmojiValidate.visibility == View.VISIBLE) {
                return
            } else if (binding.tvWarningEmoji.visibility == View.VISIBLE) {
                return
            } else {
                if (mFlashCardMain.content_request?.status_label == "approve") {
                    onBackPressDestroy()
                } else if (mFlashCardMain.content_request?.status_label == "waiting_for_approve") {
                    setResult(Activity.RESULT_OK)
                    super.onBackPressed()
                    finish()
                } else if (mFlashCardMain.content_request?.status_label == "in_progress") {
                    setResult(Activity.RESULT_OK)
                    super.onBackPressed()
                    finish()
                } else {
                    updateDetail()
                    setResult(Activity.RESULT_OK)
                    super.onBackPressed()
                    finish()
                }
            }
        }
    }

    /**
     * The order matters: injection and attachView come before any presenter call, and mDataManager
     * and the extras must be set before any bindUI. PDFs and type 2 videos are reloaded from the
     * server before their first bind; every other case binds the launch copy at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.dataManager
        getIntentExtras()
        if (contentCode == "material.pdf") {
            presenter.callDocumentUGC(mFlashCardMain.id ?: 0) {
                mFlashCardMain = it
                bindUI()
            }
        } else if (contentCode == "video.video") {
            if (mFlashCardMain.type == 2) {
                presenter.callExternalVideo(mFlashCardMain.id ?: 0) {
                    mFlashCardMain = it
                    bindUI()
                }
            } else {
                bindUI()
            }
        } else {
            bindUI()
        }
        observer()
    }

    /**
     * Every menu icon is tinted with the header text colour; mutate keeps the tint from reaching
     * other users of the same drawable. parseColor throws IllegalArgumentException on an
     * unparsable colour string.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
            // The second menu item is hidden while status_label is approve, waiting_for_approve or
            // in_progress.
            if (i == 1) {
                if (mFlashCardMain.content_request?.status_label == "approve"
                    || mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    menu.getItem(i).isVisible = false
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached after the framework's own teardown, so callbacks that finish later
        // are not delivered to it.
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {}

    /**
     * Runs the confirmed submit or cancel; the dialog type is not used. For each type, a pending
     * request is cancelled, or else tag ids are rebuilt and the details patched, and the patched
     * response goes to showSubmitAlertDialog to submit the request. Articles use the view model,
     * and type 2 videos take callSubmitAndRequestExternalVideo.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        tagSelectedListId = arrayListOf()
        when (mFlashCardMain.content_type?.code) {
            "flashcard.flashcard" -> {
                if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    presenter.callCancelContentRequest(mFlashCardMain.id ?: 0)
                } else {
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    presenter.callPatchFlashCardId(
                        mFlashCardMain.id ?: 0,
                        UploadFlashcardImageRequest(
                            binding.nameEditText.text.toString(),
                            mEstimateTime.convertMinToSecond(),
                            binding.descEditText.text.toString(),
                            selectedCategoryId,
                            tagSelectedListId
                        )
                    ) {
                        showSubmitAlertDialog(it)
                    }
                }
                // Posted after a cancel or a patch alike. For example, a patch returning id 42
                // makes showSubmitAlertDialog submit the request at once; 2000 ms later the empty
                // UgcMainResponse, with its null id, goes through requestFlashCard, which reloads
                // and restarts the screen.
                Handler(Looper.getMainLooper()).postDelayed({
                    showSubmitAlertDialog(
                        UgcMainResponse()
                    )
                }, 2000)
            }
            "material.article" -> {
                if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    // Article cancels go through the view model, keyed by the article id or 0.
                    viewModel.input.callArticleCancelRequest(
                        ArticleRequest(
                            articleIid = mFlashCardMain.id ?: 0
                        )
                    )
                } else {
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    // Passes true as the second argument, the same slot that updateDetail fills
                    // with isEdit = isFromEdit.
                    viewModel.input.updateArticle(
                        ArticleRequest(
                            articleIid = mFlashCardMain.id ?: 0,
                            articleUpdateRequest = ArticleUpdateRequest(
                                mEstimateTime.convertMinToSecond().toString(),
                                binding.nameEditText.text.toString(),
                                selectedCategoryId,
                                binding.descEditText.text.toString(),
                                tagList = tagSelectedListId
                            )
                        ), true
                    )
                }
            }
            "material.pdf" -> {
                if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    presenter.callDocumentCancelContentRequest(mFlashCardMain.id ?: 0)
                } else {
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    // This PDF patch sends no is_allow_download, unlike the one in updateDetail.
                    presenter.callPatchDocument(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            binding.nameEditText.text.toString(),
                            duration = mEstimateTime.convertMinToSecond().toString(),
                            desc = binding.descEditText.text.toString(),
                            category = selectedCategoryId,
                            tag_list = tagSelectedListId
                        )
                    ) {
                        showSubmitAlertDialog(it)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    showSubmitAlertDialog(
                        UgcMainResponse()
                    )
                }, 2000)
            }
            "audio.audio" -> {
                if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    presenter.callAudioCancelContentRequest(mFlashCardMain.id ?: 0)
                } else {
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    // Audio patches here carry no duration, matching updateDetail.
                    presenter.callPatchAudioId(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            binding.nameEditText.text.toString(),
                            desc = binding.descEditText.text.toString(),
                            category = selectedCategoryId,
                            tag_list = tagSelectedListId
                        )
                    ) {
                        showSubmitAlertDialog(it)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    showSubmitAlertDialog(
                        UgcMainResponse()
                    )
                }, 2000)
            }
            "video.video" -> {
                // Type 2 videos use their own path, and the delayed reload below is not posted for
                // them.
                if (mFlashCardMain.type == 2) {
                    callSubmitAndRequestExternalVideo()
                } else {
                    if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                        || mFlashCardMain.content_request?.status_label == "in_progress"
                    ) {
                        presenter.callVideoCancelContentRequest(mFlashCardMain.id ?: 0)
                    } else {
                        tagSelectedList.forEach {
                            tagSelectedListId.add(it.id ?: 0)
                        }
                        // This uploaded-video patch sends no duration, whereas updateDetail sends
                        // the stored one.
                        presenter.callPatchVideoId(
                            mFlashCardMain.id ?: 0,
                            UploadUgcPatchRequest(
                                binding.nameEditText.text.toString(),
                                desc = binding.descEditText.text.toString(),
                                category = selectedCategoryId,
                                tag_list = tagSelectedListId
                            )
                        ) {
                            showSubmitAlertDialog(it)
                        }
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        showSubmitAlertDialog(
                            UgcMainResponse()
                        )
                    }, 2000)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow runs the same back logic as the hardware back button.
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_send -> {
                // isBlank() != false is true for both blank and null text.
                if (binding.nameEditText.text?.isBlank() != false) {
                    binding.showInputText.visibility = View.VISIBLE
                    binding.showInputText.text = String.format(
                        mDataManager.getDict("input_xx_name"),
                        mDataManager.getDict("title").lowercase()
                    )
                    return super.onOptionsItemSelected(item)
                }

                if (mDataManager.tagMaterialIsRequired && tagSelectedList.isEmpty()) {
                    binding.showInputTag.visibility = View.VISIBLE
                    binding.showInputTag.text = String.format(
                        "%s %s ",
                        mDataManager.getDict("please_select"),
                        mDataManager.getDict("tag").lowercase()
                    )
                    return super.onOptionsItemSelected(item)
                }

                if (binding.tvEmojiValidate.visibility != View.VISIBLE && binding.tvWarningEmoji.visibility != View.VISIBLE) {
                    // updateDetail(true) saves first, and its callback or the article observer
                    // then opens the editor through editData.
                    updateDetail(true)
                }
            }
            R.id.menuAcceptRequest -> {
                if (binding.nameEditText.text?.isBlank() != false) {
                    binding.showInputText.visibility = View.VISIBLE
                    binding.showInputText.text = String.format(
                        mDataManager.getDict("input_xx_name"),
                        mDataManager.getDict("title").lowercase()
                    )
                    return super.onOptionsItemSelected(item)
                }

                if (mDataManager.tagMaterialIsRequired && tagSelectedList.isEmpty()) {
                    binding.showInputTag.visibility = View.VISIBLE
                    binding.showInputTag.text = String.format(
                        "%s %s ",
                        mDataManager.getDict("please_select"),
                        mDataManager.getDict("tag").lowercase()
                    )
                    return super.onOptionsItemSelected(item)
                }

                // Saves unless a request is pending, then opens a preview for the type. The save
                // is not awaited, so the preview is built from the stored material. Codes not
                // listed open nothing.
                if (binding.tvEmojiValidate.visibility != View.VISIBLE && binding.tvWarningEmoji.visibility != View.VISIBLE) {
                    // Requests already waiting for approval or in progress are not saved again
                    if (mFlashCardMain.content_request?.status_label != "waiting_for_approve" &&
                        mFlashCardMain.content_request?.status_label != "in_progress"
                    ) {
                        updateDetail()
                    }
                    mFlashCardMain.content_type?.code?.run {
                        when (this) {
                            "material.pdf" -> {
                                // The document preview gets the file URL and the name, using empty
                                // strings when they are null.
                                MaterialPreviewDocumentActivity.startActivity(
                                    this@RequestApprovalActivity,
                                    mFlashCardMain.url ?: "",
                                    mFlashCardMain.name_content ?: "",
                                    true
                                )
                            }
                            "material.article" -> {
                                PreviewArticleActivity.startActivity(
                                    this@RequestApprovalActivity,
                                    mFlashCardMain.id ?: 0,
                                    mFlashCardMain.name_content ?: ""
                                )
                            }
                            "video.video" -> {
                                // External videos open in the external preview, others in the media preview
                                if (mFlashCardMain.content_type?.type == 2 || mFlashCardMain.type == 2) {
                                    mFlashCardMain.id?.let {
                                        MaterialExternalPreviewActivity.startActivity(
                                            this@RequestApprovalActivity,
                                            it
                                        )
                                    }
                                } else {
                                    // Through the preview launcher, a RESULT_OK from the preview
                                    // closes this screen.
                                    preview.launch(
                                        PreviewMaterialActivity.startActivityIntent(
                                            this@RequestApprovalActivity,
                                            mFlashCardMain.image ?: "",
                                            mFlashCardMain.url ?: ""
                                        )
                                    )
                                }
                            }
                            "audio.audio" -> {
                                if (mFlashCardMain.content_type?.type == 2 || mFlashCardMain.type == 2) {
                                    mFlashCardMain.id?.let {
                                        MaterialExternalPreviewActivity.startActivity(
                                            this@RequestApprovalActivity,
                                            it
                                        )
                                    }
                                } else {
                                    preview.launch(
                                        PreviewMaterialActivity.startActivityIntent(
                                            this@RequestApprovalActivity,
                                            mFlashCardMain.image ?: "",
                                            mFlashCardMain.url ?: ""
                                        )
                                    )
                                }
                            }
                            "flashcard.flashcard" -> {
                                // The flashcard preview opens by material id, or 0 when it is
                                // null.
                                LearningMaterialFlashCardPreviewActivity.startActivity(
                                    this@RequestApprovalActivity,
                                    mFlashCardMain.id ?: 0,true
                                )
                            }
                        }
                    }
                }

            }
        }
        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item)

    }

    override fun onStart() {
        super.onStart()
        if (isUpdate) {

            // Only type 2 videos are reloaded; the flag is cleared either way, so the reload
            // happens once per editor visit.
            if (mFlashCardMain.type == 2) {
                presenter.callExternalVideo(mFlashCardMain.id ?: 0,{
                    handleExternalVideoResponse(this,it)
                })
            }

            isUpdate = false
        }
    }

    /**
     * Logs the message with Timber and then hands the throwable to ServiceResult for the
     * user-facing response.
     */
    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Shows the alert for a failed response code using the data manager's strings.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_FLASHCARDRESPONSE = "EXTRAS_FLASHCARDRESPONSE"

        const val EXTRAS_ALLOW_DOWNLOAD = "EXTRAS_ALLOW_DOWNLOAD"

        const val EXTRAS_CONTENT_CODE = "EXTRAS_CONTENT_CODE"

        const val EXTRAS_IS_FROM_HOME = "EXTRAS_IS_FROM_HOME"

        const val EXTRAS_EXTERNAL_VIDEO = "EXTRAS_EXTERNAL_VIDEO"

        private const val IS_EXTERNAL_VIDEO_TYPE = 2

        const val FLASH_CARD_MAIN_KEY = "FLASH_CARD_MAIN_KEY"

        const val IS_ALLOW_DOWNLOAD_KEY = "IS_ALLOW_DOWNLOAD_KEY"

        const val IS_SHOW_LABEL_KEY = "IS_SHOW_LABEL_KEY"

        const val CONTENT_TYPE_CODE_KEY = "CONTENT_TYPE_CODE_KEY"

        /**
         * Starts this screen for a result with request code 999, the same value as
         * REQUEST_CODE_EDIT. FLAG_ACTIVITY_CLEAR_TOP clears any existing instance of this activity
         * in the task, together with everything above it, before the new one is shown.
         * isAllowDownLoad and isExternalVideo default to false.
         */
        fun startActivity(
            activity: Activity,
            mFlashCardMain: UgcMainResponse,
            contentCode: String,
            isFromHome: Boolean,
            isAllowDownLoad: Boolean = false,
            isExternalVideo: Boolean = false
        ) {
            activity.startActivityForResult(Intent(
                activity,
                RequestApprovalActivity::class.java
            ).apply {
                putExtra("EXTRAS_FLASHCARDRESPONSE", mFlashCardMain)
                putExtra("EXTRAS_IS_FROM_HOME", isFromHome)
                putExtra("EXTRAS_CONTENT_CODE", contentCode)
                putExtra("EXTRAS_ALLOW_DOWNLOAD",isAllowDownLoad)
                putExtra("EXTRAS_EXTERNAL_VIDEO",isExternalVideo)
                flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
            }, 999)
        }

        // The longest material name; the name counter shows it as "/30".
        private const val NAME_MAX = 30

        /**
         * Request codes compared in onActivityResult; each branch there applies only to its own
         * code.
         */
        const val REQUEST_CODE_OPEN_GALLERY = 7

        const val REQUEST_CODE_OPEN_CATEGORY = 17

        const val REQUEST_CODE_TAG_SELECT = 18

        const val REQUEST_CODE_SETTING_DETAIL = 879

        const val REQUEST_CODE_EDIT = 999
    }
}
