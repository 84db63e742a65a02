package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.Menu
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.convertMinToSecond

/**
 * Screen for editing a user-made item (flashcard, article, PDF, audio or video) and then
 * resubmitting it or cancelling its approval request. mFlashCardMain must be set before the
 * options menu or the dialog OK handler runs; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(),
    RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    private lateinit var mDataManager: DataManager

    private var selectedCategoryId = 0
    /**
     * Tags chosen on screen; their ids are copied into tagSelectedListId only when a patch is
     * sent.
     */
    private var tagSelectedList: ArrayList<BaseTagType.TagContent> = ArrayList()
    private var tagSelectedListId: ArrayList<Int> = ArrayList()

    lateinit var presenter: RequestApprovalPresenter

    private lateinit var mFlashCardMain: UgcMainResponse

    private var mEstimateTime = 0

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            // The drawable is mutated first so the tint stays on this menu icon and does not
            // spread to other users of the same drawable resource.
            drawable?.mutate()
            // Color.parseColor throws IllegalArgumentException if headerTextColor is not a colour
            // string it can read.
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
            // The second menu item is hidden while the request is approved, waiting for approval
            // or in progress. In any other state it stays visible.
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
        // The presenter drops its reference to this view when the screen is destroyed.
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {}

    override fun onDialogOkButtonClicked(type: Int) {
        // Chooses the request by content type code. An unknown or null code does nothing.
        when (mFlashCardMain.content_type?.code) {
            "flashcard.flashcard" -> {
                // While a request is pending or in progress, OK cancels it. In any other state, OK
                // sends the edited fields as a patch.
                if (mFlashCardMain.content_request?.status_label == "waiting_for_approve"
                    || mFlashCardMain.content_request?.status_label == "in_progress"
                ) {
                    // A null id is sent as 0, here and in every branch below.
                    presenter.callCancelContentRequest(mFlashCardMain.id ?: 0)
                } else {
                    // A tag with a null id is sent as 0.
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    // The flashcard patch sends the duration as an Int. The article and PDF
                    // branches send it as a String, and the audio and video branches send no
                    // duration.
                    presenter.callPatchFlashCardId(
                        mFlashCardMain.id ?: 0,
                        UploadFlashcardImageRequest(
                            getBinding().nameEditText.text.toString(),
                            convertMinToSecond(
                                mEstimateTime
                            ),
                            getBinding().descEditText.text.toString(),
                            selectedCategoryId,
                            tagSelectedListId
                        )
                    ) {
                        showSubmitAlertDialog(it)
                    }
                }
                // Shows the submit dialog with an empty UgcMainResponse 2000 ms later. This
                // happens on both the cancel and patch paths and does not wait for the request
                // callback.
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
                    // Articles go through the view model instead of the presenter, and this branch
                    // posts no delayed dialog.
                    getViewModel().input.callArticleCancelRequest(
                        ArticleRequest(
                            id = mFlashCardMain.id ?: 0
                        )
                    )
                } else {
                    tagSelectedList.forEach {
                        tagSelectedListId.add(it.id ?: 0)
                    }
                    getViewModel().input.updateArticle(
                        ArticleRequest(
                            id = mFlashCardMain.id ?: 0,
                            articleUpdateRequest = ArticleUpdateRequest(
                                convertMinToSecond(mEstimateTime).toString(),
                                getBinding().nameEditText.text.toString(),
                                selectedCategoryId,
                                getBinding().descEditText.text.toString(),
                                tags = tagSelectedListId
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
                    presenter.callPatchDocument(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            getBinding().nameEditText.text.toString(),
                            document_length = convertMinToSecond(mEstimateTime).toString(),
                            short_desc = getBinding().descEditText.text.toString(),
                            category_id = selectedCategoryId,
                            tags = tagSelectedListId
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
                    presenter.callPatchAudioId(
                        mFlashCardMain.id ?: 0,
                        UploadUgcPatchRequest(
                            getBinding().nameEditText.text.toString(),
                            short_desc = getBinding().descEditText.text.toString(),
                            category_id = selectedCategoryId,
                            tags = tagSelectedListId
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
                // A video of type 2 takes the external-video path whatever its request status, so
                // it skips both the cancel check and the delayed dialog.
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
                        presenter.callPatchVideoId(
                            mFlashCardMain.id ?: 0,
                            UploadUgcPatchRequest(
                                getBinding().nameEditText.text.toString(),
                                short_desc = getBinding().descEditText.text.toString(),
                                category_id = selectedCategoryId,
                                tags = tagSelectedListId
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

}
