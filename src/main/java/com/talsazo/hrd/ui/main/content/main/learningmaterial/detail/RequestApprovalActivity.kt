package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import com.canhub.cropper.CropImageContract
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.util.ViewHelper
import dictionary.Dictionary
import g.i_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

// Form for editing a learning material's details and sending it for approval.
class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView,
    DialogConfirmIconCustom.ClickListener {
    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity is started; registering later throws.
     */
    private val preview = registerForActivityResult(i_2()) { onPreviewResult(it) }
    private val cropImage = registerForActivityResult(CropImageContract()) {
        onCropImageResult(it)
    }
    private val getResultFromUploadDocumentPage =
        registerForActivityResult(i_2()) { onUploadDocumentResult(it) }
    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse

    private var mEstimateTime = 0
    private var isExternalVideo = false
    private var isAllowDownload = false
    lateinit var presenter: RequestApprovalPresenter
    private var isFromHome = false
    private var isUpdate = false
    private var selectedCategoryId = 0
    private var imagePath = ""
    private var base64ProfileImage = ""


    private var tagSelectedList = arrayListOf<BaseTagType.TagContent>()
    private var tagSelectedListId = arrayListOf<Int>()

    private var mResultsList = ArrayList<UgcMainResponse.FlashResponseCardIdResponse>()


    private var contentCode = ""

    private var isCanEditDetail = true
    private var statusLabel = ""
    private val dict: Dictionary by inject()
    private val viewModel: ViewModel by viewModel()
    private val serviceResult: ServiceResult by inject()

    override fun getViewBinding(): ActivityFlashCardUgcBinding =
        ActivityFlashCardUgcBinding.inflate(layoutInflater)

    private fun onNameTextChanged(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, s: Editable?) {
        // For example, 12 characters show "12/30" followed by the dictionary's "character_limit"
        // text. This only updates the counter and does not cut the input.
        val nameCharacter = s?.length ?: 0
        binding.nameCharacterLimitTextView.text =
                String.format(
                        "%d/%s %s",
                        nameCharacter,
                        "30",
                        activity.mDataManager.getDict("character_limit")
                )
        // The name-required message is hidden once any text is typed. Clearing the field does not
        // show it again.
        if (s?.length?:0 != 0) {
            binding.showInputText.visibility = View.GONE
        }
        if (s?.isNotEmpty() == true) {
            // The warning shows when validateEmoji returns true for the text. An empty field
            // always hides it.
            if (activity.validateEmoji(s.toString())) {
                binding.tvEmojiValidate.visibility = (View.VISIBLE)
            }else {
                binding.tvEmojiValidate.visibility = (View.GONE)
            }
        }else {
            binding.tvEmojiValidate.visibility = (View.GONE)
        }
    }

    private fun onDescriptionTextChanged(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, s: Editable?) {
        // Same counter format as the name, with 300 as the shown limit.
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

    private fun onDecreaseEstimateTimeClick(activity: RequestApprovalActivity, binding: ActivityFlashCardUgcBinding, view: View) {
        // When details are not editable, the click is ignored and the shown value stays unchanged.
        if (activity.isCanEditDetail) {
            // The estimate never goes below zero; pressing decrease at 0 leaves it at 0.
            if (activity.mEstimateTime != 0) activity.mEstimateTime--
            binding.tvEstimateTime.text = activity.mEstimateTime.toString()
            binding.tvEstimateTime.invalidate()
        }
    }

    private fun onIncreaseEstimateTimeClick(activity: RequestApprovalActivity, binding: ActivityFlashCardUgcBinding, view: View) {
        if (activity.isCanEditDetail) {
            // There is no upper limit on the estimate here.
            activity.mEstimateTime++
            binding.tvEstimateTime.text = activity.mEstimateTime.toString()
            binding.tvEstimateTime.invalidate()
        }
    }

    /**
     * Only the first failing check shows a message, in this order: name, then required tag, then
     * emoji. The emoji check reads the warning visibility set by the text watchers, not the text
     * itself.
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
                    // Pending requests ("waiting_for_approve" or "in_progress") get dialog type 8
                    // and all other states get type 9. The user's choice comes back through the
                    // ClickListener this activity implements.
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

    private fun onSubmitClick(binding: ActivityFlashCardUgcBinding, activity: RequestApprovalActivity, view: View) {
        ViewHelper.hideSoftKeyboard(view)
        // Uses the same check order as validateBeforeSubmit, but saves directly instead of asking
        // for confirmation first.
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
            // Whether to leave is decided by comparing the button's label with the localized
            // "go_to_homepage" text.
            activity.onBackPressDestroy()
        } else {
            // Requests that are already pending are not saved again.
            if (activity.mFlashCardMain.content_request?.status_label == "waiting_for_approve" || activity.mFlashCardMain.content_request?.status_label == "in_progress") {

            } else {
                activity.updateDetail()
            }
            // The list screen replaces the form whether or not the detail was saved. Allowing
            // state loss keeps the commit from throwing if the state is already saved.
            activity.supportFragmentManager.beginTransaction().replace(
                R.id.frameLayout,
                MyMaterialListFragment.newInstance(), MyMaterialListFragment.TAG
            ).commitAllowingStateLoss()
        }
    }


    private fun onSelectCategoryClick(activity: RequestApprovalActivity, view: View) {
        // Category cannot change while statusLabel is "waiting_approve" or "approved".
        if (activity.statusLabel != "waiting_approve" && activity.statusLabel != "approved") {
            SelectCategoryActivity.startActivity(activity, activity.selectedCategoryId)
        }
    }

    private fun onSelectTagClick(activity: RequestApprovalActivity, view: View) {
        // Tags follow the same status rule as category, and the current selection is passed in.
        if (activity.statusLabel != "waiting_approve" && activity.statusLabel != "approved") {
            SelectTagActivity.startActivity(
                activity, activity.tagSelectedList
            )
        }
    }

    companion object {
        const val EXTRAS_FLASHCARDRESPONSE = "EXTRAS_FLASHCARDRESPONSE"
        const val EXTRAS_ALLOW_DOWNLOAD = "EXTRAS_ALLOW_DOWNLOAD"
        const val EXTRAS_CONTENT_CODE = "EXTRAS_CONTENT_CODE"
        const val EXTRAS_IS_FROM_HOME = "EXTRAS_IS_FROM_HOME"
        const val EXTRAS_EXTERNAL_VIDEO = "EXTRAS_EXTERNAL_VIDEO"
        private const val IS_EXTERNAL_VIDEO_TYPE = 2
    }
}
