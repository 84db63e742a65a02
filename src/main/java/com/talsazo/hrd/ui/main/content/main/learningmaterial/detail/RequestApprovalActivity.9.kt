package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import timber.log.Timber

class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    private var isUpdate = false

    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse
    private var isExternalVideo = false
    private var isFromHome = false
    lateinit var presenter: RequestApprovalPresenter
    private var tagSelectedList = ArrayList<BaseTagType.TagContent>()
    private var contentCode = ""
    /**
     * Registered when the field is initialised, so the launcher exists before the activity is
     * started. Only a RESULT_OK from the launched screen closes this one; a cancelled preview
     * leaves it open.
     */
    private val preview: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only callers from home get a result carrying REFRESH=true; otherwise this code
                // sets no result before finishing.
                if (isFromHome) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("REFRESH", true)
                    setResult(Activity.RESULT_OK, resultIntent)
                }
                finish()
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_send -> {
                // A null text counts as blank too, because the safe call yields null and null is
                // not false.
                if (binding.nameEditText.text?.isBlank() != false) {
                    binding.showInputText.visibility = View.VISIBLE
                    binding.showInputText.text = String.format(
                        mDataManager.getDict("input_xx_name"),
                        mDataManager.getDict("title").lowercase()
                    )
                    // Validation failed: the message is shown and nothing is saved or previewed.
                    return super.onOptionsItemSelected(item)
                }

                // The tag check applies only when the data manager marks tags as required.
                if (mDataManager.tagMaterialIsRequired && tagSelectedList.isEmpty()) {
                    binding.showInputTag.visibility = View.VISIBLE
                    binding.showInputTag.text = String.format(
                        "%s %s ",
                        mDataManager.getDict("please_select"),
                        mDataManager.getDict("tag").lowercase()
                    )
                    return super.onOptionsItemSelected(item)
                }

                // Same emoji-message guard as the accept path; here it only saves.
                if (binding.tvEmojiValidate.visibility != View.VISIBLE && binding.tvWarningEmoji.visibility != View.VISIBLE) {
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

                // Send or preview goes ahead only while neither emoji message is visible; with one
                // showing, the tap does nothing further.
                if (binding.tvEmojiValidate.visibility != View.VISIBLE && binding.tvWarningEmoji.visibility != View.VISIBLE) {
                    // Requests already waiting for approval or in progress are not saved again
                    if (mFlashCardMain.content_request?.status_label != "waiting_for_approve" &&
                        mFlashCardMain.content_request?.status_label != "in_progress"
                    ) {
                        updateDetail()
                    }
                    // A null content type code, or a code not listed below, opens no preview.
                    mFlashCardMain.content_type?.code?.run {
                        when (this) {
                            "material.pdf" -> {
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
                                    // With a null id no preview is started.
                                    mFlashCardMain.id?.let {
                                        MaterialExternalPreviewActivity.startActivity(
                                            this@RequestApprovalActivity,
                                            it
                                        )
                                    }
                                } else {
                                    // Only this media preview reports back through the launcher;
                                    // the other previews are started without a result, so they
                                    // never trigger the finish above.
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
                                // Same routing rule as video: type 2 on either the content type or
                                // the item opens the external preview.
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
        return super.onOptionsItemSelected(item)

    }

    override fun onStart() {
        super.onStart()
        // One-shot flag: cleared after use, so the reload runs once per time it is set, not on
        // every start.
        if (isUpdate) {

            // Only items of type 2 are reloaded; other types just clear the flag.
            if (mFlashCardMain.type == 2) {
                presenter.callExternalVideo(mFlashCardMain.id ?: 0,{
                    handleExternalVideoResponse(this,it)
                })
            }

            isUpdate = false
        }
    }

    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        // The error is logged first, then handled by ServiceResult with this activity as context.
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }


    companion object {
        fun startActivity(
            activity: Activity,
            mFlashCardMain: UgcMainResponse,
            contentCode: String,
            isFromHome: Boolean,
            isAllowDownLoad: Boolean = false,
            isExternalVideo: Boolean = false
        ) {
            // Request code 999 is the value the caller receives back in onActivityResult.
            activity.startActivityForResult(Intent(
                activity,
                RequestApprovalActivity::class.java
            ).apply {
                // The response goes in as an extra, so UgcMainResponse has to be Parcelable or
                // Serializable.
                putExtra("EXTRAS_FLASHCARDRESPONSE", mFlashCardMain)
                putExtra("EXTRAS_IS_FROM_HOME", isFromHome)
                putExtra("EXTRAS_CONTENT_CODE", contentCode)
                putExtra("EXTRAS_ALLOW_DOWNLOAD",isAllowDownLoad)
                putExtra("EXTRAS_EXTERNAL_VIDEO",isExternalVideo)
                // Assigning flags replaces any flags already set on the intent. CLEAR_TOP finishes
                // activities above an existing instance of this screen in the task.
                flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
            }, 999)
        }
    }
}
