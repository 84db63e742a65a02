package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.convertMinToSecond

class RequestApprovalActivity: BaseActivity<ActivityFlashCardUgcBinding>(),  RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    private  var isAllowDownload = false
    private lateinit var mFlashCardMain: UgcMainResponse
    private var mEstimateTime = 0

    lateinit var presenter: RequestApprovalPresenter

    private var selectedCategoryId = 0
    private var tagSelectedList: ArrayList<BaseTagType.TagContent> = arrayListOf()
    private  var tagSelectedListId: ArrayList<Int> = arrayListOf()

    private fun validateEmoji(text: String): Boolean {
        // Returns true when the text contains at least one emoji.
        return getEmojiCount(text) != 0
    }


    // Sends the edited details to the server, using the request that fits the content type.
    private fun updateDetail(isFromEdit: Boolean = false) {
        // Tag ids are appended to tagSelectedListId, and any tag with a null id is sent as 0.
        for (item in tagSelectedList) {
            tagSelectedListId.add(item.id?:0)
        }
        // Only these five content type codes send anything. A null or unmatched code makes no
        // request and leaves mFlashCardMain unchanged.
        when (mFlashCardMain.content_type?.code) {
            "flashcard.flashcard" -> {
                presenter.callPatchFlashCardId(
                    mFlashCardMain.id ?: 0,
                    UploadFlashcardImageRequest(
                        binding.nameEditText.text.toString(),
                        convertMinToSecond(mEstimateTime),
                        binding.descEditText.text.toString(),
                        selectedCategoryId,
                        tagSelectedListId
                    )
                ){
                    // The server's response replaces the local copy, so later requests use the
                    // returned id and duration. The follow-up edit step runs only when isFromEdit
                    // is true.
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "video.video" -> {
                // Videos of type 2 go to the external video endpoint and all others to the regular
                // one. Both send the stored duration, not the edited estimate time.
                if (mFlashCardMain.type != 2) {
                    presenter.callPatchVideoId(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            binding.nameEditText.text.toString(),
                            mFlashCardMain.duration.toString(),
                            binding.descEditText.text.toString(),
                            categoryId = selectedCategoryId,
                            tagIds = tagSelectedListId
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
                            categoryId = selectedCategoryId,
                            tagIds = tagSelectedListId
                        )
                    ){
                        mFlashCardMain = it
                        if (isFromEdit)
                            editData()
                    }
                }
            }
            "audio.audio" -> {
                // Audio is the only type that sends no duration.
                presenter.callPatchAudioId(
                    mFlashCardMain.id ?: 0,
                    UploadUgcPatchRequest(
                        binding.nameEditText.text.toString(),
                        description = binding.descEditText.text.toString(),
                        categoryId = selectedCategoryId,
                        tagIds = tagSelectedListId
                    )
                ){
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "material.pdf" -> {
                // The PDF request is the only one that carries isAllowDownload. Its estimate time
                // is sent as a string, whereas the flashcard sends it as a number.
                presenter.callPatchDocument(
                    mFlashCardMain.id ?: 0,
                    UploadUgcPatchRequest(
                        binding.nameEditText.text.toString(),
                        convertMinToSecond(mEstimateTime).toString(),
                        binding.descEditText.text.toString(),
                        categoryId = selectedCategoryId,
                        tagIds = tagSelectedListId,
                        isAllowDownload = isAllowDownload,
                    )
                ){
                    mFlashCardMain = it
                    if (isFromEdit)
                        editData()
                }
            }
            "material.article" -> {
                // Articles go through the view model rather than the presenter, so editData is not
                // called here. isFromEdit is passed on with the request instead.
                viewModel.input.updateArticle(
                    ArticleRequest(
                        mFlashCardMain.id ?: 0,
                        ArticleUpdateRequest(
                            "${convertMinToSecond(mEstimateTime)}",
                            binding.nameEditText.text.toString(),
                            selectedCategoryId,
                            binding.descEditText.text.toString(),
                            tagIds = tagSelectedListId
                        )
                    ),
                    isFromEdit = isFromEdit
                )
            }
        }
    }

}
