package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.content.ErrorHandler
import dictionary.Dictionary
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import retrofit2.HttpException

class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    private val dict: Dictionary by lazy { Dictionary(mDataManager) }
    private val serviceResult: ErrorHandler by lazy { ErrorHandler(mDataManager) }
    private val viewModel: RequestApprovalViewModel by viewModels()

    private var tagSelectedList: ArrayList<BaseTagType.TagContent> = ArrayList()
    private var mResultsList: ArrayList<UgcMainResponse.FlashResponseCardIdResponse> = arrayListOf()
    private var isAllowDownload = false

    lateinit var presenter: RequestApprovalPresenter
    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse

    companion object

    private fun getResultFromUploadDocumentPage() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // Missing data or a missing extra counts as "back", so the screen only closes
                    // here when the caller explicitly sends false.
                    val isBack = result.data?.getBooleanExtra("KEY_IS_BACK", true) ?: true
                    result.data?.apply {
                        val updateState = getBooleanExtra("KEY_UPDATE_DATA", true)
                        // With no id, the refresh is requested for id 0.
                        val contentId = mFlashCardMain.id ?: 0
                        presenter.callDocumentUGC(contentId) {
                            mFlashCardMain = it
                            // Download permission follows the returned KEY_UPDATE_DATA flag. It
                            // changes only once the refreshed document has arrived.
                            isAllowDownload = updateState
                            bindUI()
                        }
                    }
                    // This runs right after the refresh request is sent, not inside its callback.
                    // When the screen finishes, the refreshed data may never be bound.
                    if (!isBack) finish()
                }
            }
        }

    private fun handleContentRequest(data: Unit) {
        viewModel.input.getArticle(ArticleRequest(mFlashCardMain.id ?: 0))
    }

    private fun handleError(error: Throwable?) {
        // Only HTTP failures raise an alert. Other errors, and null, pass silently.
        if (error is HttpException) {
            serviceResult.onAlertError(this@RequestApprovalActivity, error.code())
        }
    }

    private fun handleGetArticle(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            bindUI()
        }
    }

    private fun handleUgcMainResponse(data: UgcMainResponse?) {
        data?.let { flashCard ->
            val mId = flashCard.id ?: 0
            viewModel.input.callArticleContentRequest(ArticleRequest(mId))
        }
    }

    private fun handleUpdateArticle(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            bindUI()
        }
    }

    private fun handleUpdateArticleToEdit(data: UgcMainResponse?) {
        data?.let { article ->
            mFlashCardMain = article
            editData()
        }
    }

    /**
     * Back is blocked until the name is non-blank, a tag is chosen (when the data manager marks
     * tags as required), and no emoji warning is showing. Each failed check shows its hint instead
     * of leaving.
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
            // A visible emoji warning means the title or text failed validation, so the screen
            // stays open.
            if(binding.tvEmojiValidate.isVisible)return
            if(binding.tvWarningEmoji.isVisible)return

            // Details are saved only when the request is neither waiting for approval nor in
            // progress. Those two states leave the content untouched on exit.
            if (mFlashCardMain.content_request?.status_label != "waiting_for_approve") {
                if (mFlashCardMain.content_request?.status_label != "in_progress") {
                    updateDetail()
                }
            }
            // The result is CANCELED even when details were just saved.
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

    private fun onClickUploadCover() = with(binding) {
        // The cover page mode comes from the content type code. Any unlisted code hides the upload
        // button.
        when (mFlashCardMain.content_type?.code) {
            "material.pdf" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { it1 ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"material.pdf"),
                            999
                        )
                    }
                    // saveData runs even when there is no id and no cover page opens.
                    saveData()
                }
            }
            "material.article" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { it1 ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"material.article"),
                            999
                        )
                    }
                    saveData()
                }
            }
            "audio.audio" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { it1 ->
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"audio.audio"),
                            999
                        )
                    }
                    saveData()
                }
            }
            "flashcard.flashcard"-> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { it1 ->
                        updateDetail()
                        startActivityForResult(
                            MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"flashcard.flashcard"),
                            999
                        )
                    }
                    saveData()
                }
            }
            "video.video" -> {
                imgUpload.setOnClickListener {
                    mFlashCardMain.id?.let { it1 ->
                        if (mFlashCardMain.content_type?.type == 2||
                            mFlashCardMain.type == 2
                        ){
                            updateDetail()
                            startActivityForResult(
                                MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"video.external"),
                                999
                            )
                        }else{
                            updateDetail()
                            startActivityForResult(
                                MaterialCoverActivity.getIntent(this@RequestApprovalActivity, it1,"video.video"),
                                999
                            )
                        }
                        // Unlike the other branches, saving here happens only when an id exists.
                        saveData()
                    }
                }
            }
            else->{
                imgUpload.isVisible = false

            }
        }

    }

    private fun onActivityResultUpdate7(response: UgcMainResponse) {
        mFlashCardMain = response
        bindUI()
    }

    private fun onActivityResultOptions(options: CropImageContractOptions) {
        options.setGuidelines(CropImageView.Guidelines.ON)
        // The crop is locked to 16:9 and written as PNG.
        options.setAspectRatio(16, 9)
        options.setFixAspectRatio(true)
        options.setOutputCompressFormat(Bitmap.CompressFormat.PNG)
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

    private fun onCreateContentResult(response: UgcMainResponse) {
        mFlashCardMain = response
        // Only this path copies the download permission from the response. The other update
        // handlers keep the current value.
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
     * The list is cleared first, so repeated calls replace the cards instead of appending to them.
     */
    private fun editDataResults(cardList: UgcMainResponse.FlashCardList) {
        mResultsList.clear()
        // Convert the raw results into card id responses through a JSON round trip
        val type: Type = object : TypeToken<List<UgcMainResponse.FlashResponseCardIdResponse>>() {}.type
        // The raw results are serialised with JSONArray and parsed back with Gson into typed card
        // id entries.
        val json = JSONArray(cardList.results).toString()
        mResultsList.addAll(
            Gson().fromJson<List<UgcMainResponse.FlashResponseCardIdResponse>>(json, type)
        )
        // The detail page opens only when at least one card exists. It starts at the first card's
        // id, at index 0, with the total card count.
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
     * The dialog response is ignored, and the content request is sent for the current id, or 0
     * when there is none.
     */
    private fun onDialogOkButtonClickedResult1(response: UgcMainResponse) {
        presenter.callContentRequest(mFlashCardMain.id ?: 0)
    }
}
