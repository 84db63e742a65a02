package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import javax.inject.Inject

// This file is an excerpt of the class. It covers the emoji count helper, the intent extras,
// the data observers, the activity result and back press handling, and creation.
// Members used here that are declared in other parts of the class:
//   private val viewModel: RequestApprovalViewModel
//   private fun handleError(...), handleUgcMainResponse(...), handleContentResponse(...),
//       handleArticle(...), handleUpdateArticle(...), handleUpdateArticleToEdit(...)
//   private fun onBackPressDestroy()
//   private fun setTagListView()
//   fun updateDetail(isUpdateIsAllowDownload: Boolean), whose parameter has a default
//   fun bindUI()
class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    companion object {
        const val REQUEST_CODE_OPEN_GALLERY = 7
        const val REQUEST_CODE_OPEN_CATEGORY = 17
        const val REQUEST_CODE_TAG_SELECT = 18
        const val REQUEST_CODE_SETTING_DETAIL = 879
        const val REQUEST_CODE_EDIT = 999
    }

    lateinit var presenter: RequestApprovalPresenter
        @Inject set

    private lateinit var mDataManager: DataManager
    private var selectedCategoryId = 0
    private var isFromHome: Boolean = false
    private var isAllowDownload: Boolean = false
    private var isExternalVideo: Boolean = false
    private var imagePath = ""
    private var tagSelectedList = ArrayList<BaseTagType.TagContent>()
    private var contentCode = ""
    private lateinit var mFlashCardMain: UgcMainResponse

    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {}

    override fun observer() {
        observe(viewModel.error, ::handleError)
        observe(viewModel.ugcMainResponse, ::handleUgcMainResponse)
        observe(viewModel.contentResponse, ::handleContentResponse)
        observe(viewModel.article, ::handleArticle)
        observe(viewModel.updateArticle, ::handleUpdateArticle)
        observe(viewModel.updateArticleToEdit, ::handleUpdateArticleToEdit)
    }

    fun getEmojiCount(charSequence: CharSequence): Int {
        // The end index is length - 1, so the last character is left out of the scan;
        // Int.MAX_VALUE puts no cap on how many emoji spans are added.
        val sequence = EmojiCompat.get().process(charSequence, 0, charSequence.length - 1, Int.MAX_VALUE, 1)
        // Only EmojiSpan objects on a Spannable result are counted; any other result counts as
        // zero emoji.
        return if (sequence is Spannable) {
            sequence.getSpans(0, sequence.length - 1, EmojiSpan::class.java).size
        } else 0
    }

    fun getIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            // When extras exist, the flash card parcel must be among them or this throws; onCreate
            // reads mFlashCardMain right after this call.
            mFlashCardMain = extras.getParcelable<UgcMainResponse>("EXTRAS_FLASHCARDRESPONSE")!!
            isFromHome = extras.getBoolean("EXTRAS_IS_FROM_HOME")
            // Absent extras fall back to false for the flags and to an empty content code, which
            // makes onCreate bind straight from the parcel.
            contentCode = extras.getString("EXTRAS_CONTENT_CODE") ?: ""
            isAllowDownload = extras.getBoolean("EXTRAS_ALLOW_DOWNLOAD")
            isExternalVideo = extras.getBoolean("EXTRAS_EXTERNAL_VIDEO")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_OPEN_GALLERY -> {
                if (resultCode == RESULT_OK) {
                    // An OK result from the gallery is expected to carry a URI; without one this
                    // throws.
                    val selectedImageData: Uri? = data!!.data
                    val projection = arrayOf(MediaStore.MediaColumns.DATA)
                    val cursor: Cursor? = contentResolver.query(
                        selectedImageData!!, projection,
                        null, null, null
                    )

                    cursor?.moveToFirst()

                    val columnIndex = cursor?.getColumnIndex(projection[0])

                    // imagePath stays empty when the query returns no cursor.
                    imagePath = cursor?.getString(columnIndex ?: 0) ?: ""

                    cursor?.close()

                    // Cropping starts from the picked URI, not from imagePath, with a fixed 4:3
                    // frame and JPEG output at quality 80.
                    cropImage.launch(options(data.data) {
                        setGuidelines(CropImageView.Guidelines.ON)
                        setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                        setOutputCompressQuality(80)
                        setAspectRatio(4, 3)
                    })
                }
            }
            REQUEST_CODE_OPEN_CATEGORY -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A result without an id leaves selectedCategoryId at 0.
                    selectedCategoryId = data.getIntExtra("KEY_SELECTED_CATEGORY_ID", 0)
                    binding.categorySelect.text = data.getStringExtra("KEY_SELECTED_CATEGORY_NAME") ?: ""
                }
            }

            // After an edit the item is reloaded by its content type so the screen shows the saved
            // version.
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
                            // Only type 2 is reloaded through the external video call; any other
                            // video type uses callVideoId.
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
                            // handleArticle via observer() instead of a callback here.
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
                    // A result without the extra turns downloads on.
                    isAllowDownload = data.getBooleanExtra("KEY_UPDATE_DATA", true)
                }
            }

            REQUEST_CODE_TAG_SELECT -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing list counts as empty, which brings back the select hint and hides
                    // the tag views.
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

    override fun onBackPressed() {
        val fm = supportFragmentManager.fragments
        // last() needs at least one attached fragment; when the list fragment is on top, the
        // activity closes with no checks.
        if (fm.last().tag == MyMaterialListFragment.TAG) {
            finish()
        } else {
            // Checks run in order and stop at the first failure: name, then required tags, then
            // visible emoji warnings, which keep the screen open without a new message.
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
                // Approved items leave through onBackPressDestroy; waiting or in-progress items
                // return OK without saving; every other status saves through updateDetail() first.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, since presenter is set by the injector.
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.dataManager
        // Extras are read before the content code is checked below.
        getIntentExtras()
        if (contentCode == "material.pdf") {
            // PDF items and type 2 videos are fetched again before binding; everything else binds
            // from the parcel at once.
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
}
