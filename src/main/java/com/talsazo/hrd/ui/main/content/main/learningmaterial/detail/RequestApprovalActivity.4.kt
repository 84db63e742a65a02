package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding

/**
 * Screen that shows one learning item's details and request status, and relaunches itself when the
 * content is refreshed or a preview returns OK.
 */
class RequestApprovalActivity :
    BaseActivity<ActivityFlashCardUgcBinding>(),
    RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {

    companion object {
        const val FLASH_CARD_MAIN_KEY = "FLASH_CARD_MAIN_KEY"
        const val IS_ALLOW_DOWNLOAD_KEY = "IS_ALLOW_DOWNLOAD_KEY"
        const val IS_SHOW_LABEL_KEY = "IS_SHOW_LABEL_KEY"
        const val CONTENT_TYPE_CODE_KEY = "CONTENT_TYPE_CODE_KEY"

        fun startActivity(
            activity: Activity,
            flashCardMain: UgcMainResponse,
            contentTypeCode: String,
            isShowLabel: Boolean,
            allowDownload: Boolean,
            isForResult: Boolean = false
        ) {
            val intent = Intent(activity, RequestApprovalActivity::class.java)
            intent.apply {
                putExtra(FLASH_CARD_MAIN_KEY, flashCardMain)
                putExtra(CONTENT_TYPE_CODE_KEY, contentTypeCode)
                putExtra(IS_SHOW_LABEL_KEY, isShowLabel)
                putExtra(IS_ALLOW_DOWNLOAD_KEY, allowDownload)
            }
            // The caller gets a result under RESULT_ACTIVITY_CODE only when isForResult is true.
            if (isForResult) {
                activity.startActivityForResult(intent, ConstantApp.RESULT_ACTIVITY_CODE)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    private var isAllowDownload: Boolean = false
    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse
    private var tagSelectedList: ArrayList<BaseTagType.TagContent> = arrayListOf()
    private var statusLabel: String = ""

    override val presenter by mvp<RequestApprovalPresenter>()

    private fun onVideoContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        // A null id is sent to the presenter as 0.
        presenter.callVideoContentRequest(mFlashCardMain.id ?: 0)
    }

    private fun requestVideo(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callVideoId(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "video.video") }
    }

    private fun onFlashCardContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callFlashCardContentRequest(mFlashCardMain.id ?: 0)
    }

    private fun requestFlashCard(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callFlashCardId(mFlashCardMain.id ?: 0) {
            onStartResponse(activity, it, "flashcard.flashcard")
        }
    }

    private fun onAudioContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callAudioContentRequest(mFlashCardMain.id ?: 0)
    }

    private fun requestAudio(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callAudioId(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "video.video") }
    }

    private fun onDocumentContentRequested(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        presenter.callDocumentContentRequest(mFlashCardMain.id ?: 0)
    }

    private fun requestDocument(activity: RequestApprovalActivity) {
        activity.showLoading()
        activity.presenter.callDocumentUGC(mFlashCardMain.id ?: 0) { onStartResponse(activity, it, "video.video") }
    }

    private fun onEstimateTimeChange() {
        // toInt throws NumberFormatException if the field is empty or not an integer. At 1 or more
        // the minus control gets the enabled drawable; at 0 or below, the disabled one.
        if (binding.tvEstimateTime.text.toString().toInt() >= 1) {
            binding.imgMinusTime.setBackgroundResource(R.drawable.ic_add_enable)
        } else {
            binding.imgMinusTime.setBackgroundResource(R.drawable.ic_add_disable)
        }
    }

    private fun onDetailResponse(activity: RequestApprovalActivity, ugcMain: UgcMainResponse) {
        activity.mFlashCardMain = ugcMain
        activity.bindUI()
    }

    // Reopens this screen with the refreshed content and closes the current one.
    private fun onStartResponse(activity: RequestApprovalActivity, ugcMain: UgcMainResponse, contentTypeCode: String) {
        mFlashCardMain = ugcMain
        // The relaunch always passes isShowLabel as false and takes allowDownload from the
        // refreshed response, not from the current screen.
        Companion.startActivity(activity, ugcMain, contentTypeCode, false, mFlashCardMain.isAllowDownload)
        activity.hideLoading()
        // Loading is hidden before finishing so the indicator does not outlive this instance.
        activity.finish()
    }

    private fun previewResult(activity: RequestApprovalActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the screen restarts with its own intent to reload; any other result
            // code leaves it unchanged.
            startActivity(intent)
            finish()
        }
    }

    private fun saveData() {
        // Detail is updated unless the status label is "waiting_for_approve" or "in_progress"; a
        // null content_request matches neither, so the update still runs.
        if (mFlashCardMain.content_request?.status_label != "waiting_for_approve" &&
            mFlashCardMain.content_request?.status_label != "in_progress"
        ) {
            updateDetail()
        }
    }

    private fun setDict() {
        binding.nameTitleTextView.text = mDataManager.getDict("title_name_material")
        binding.contentIdTitleTextView.text = mDataManager.getDict("content_id")
        binding.descTitleTextView.text = mDataManager.getDict("description")
        binding.createByTitleTextView.text = mDataManager.getDict("create_by")
        binding.updateDateTitleTextView.text = mDataManager.getDict("update_date")
        // Only type 2 with content code "video.video" shows the duration title. Every other item
        // shows the estimate label with the minute unit in brackets.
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
        // go_to_xx is a format string, and the my_material text fills its placeholder.
        binding.goToMaterialButton.text = String.format(mDataManager.getDict("go_to_xx"),
            mDataManager.getDict("my_material"))
    }

    private fun setTagListView() {
        binding.layoutFlexboxItemTag.visibility = View.VISIBLE
        // Old tag views are cleared first so repeated calls don't stack duplicates. An empty list
        // leaves the container visible but empty.
        binding.layoutFlexboxItemTag.removeAllViews()
        for (tag in tagSelectedList) {
            val item = LayoutInflater.from(this)
                .inflate(R.layout.filter_tag_item_layout, null)
            val txtTag = (item.findViewById(R.id.tvNameTag) as TextViewCustom)
            txtTag.text = tag.name
            // Only these two status labels get the enabled tag colours.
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

}
