package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmIconCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ActivityFlashCardUgcBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.convertMillsToSecond
import com.talsazo.hrd.ui.main.content.main.learningmaterial.MainLearningMaterialActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.category.SelectContentCategoryActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.tag.SelectTagCategoryFragment
import com.talsazo.hrd.ui.main.tabhome.TabHomeActivity
import com.talsazo.hrd.util.Common
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EmojiUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.ProgressUtils
import com.talsazo.hrd.util.StartSetup
import java.util.ArrayList
import javax.inject.Inject

class RequestApprovalActivity : BaseActivity<ActivityFlashCardUgcBinding>(), RequestApprovalView ,
    DialogConfirmIconCustom.ClickListener {


    private lateinit var mDataManager: DataManager
    @Inject
    lateinit var mPresenter: RequestApprovalPresenter<RequestApprovalActivity>

    private var isFromHome : Boolean = false
    private var mEstimateTime: Int = 0
    private lateinit var mFlashCardMain: UgcMainResponse
    private var selectedCategoryId: Int = 0
    private var base64ProfileImage: String = ""

    private var tagSelectedList : ArrayList<BaseTagType.TagContent> = arrayListOf()
    private lateinit var mCategoryType: List<Category>
    private var isCanEditDetail: Boolean = true

    private lateinit var mFlashCardUgcMainLauncher : ActivityResultLauncher<Intent>

    /**
     * Holds "", "waiting_approve", "approved", or the server's status_label. Editability and hints
     * throughout bindUI are decided by comparing against these strings.
     */
    private var statusLabel :String = ""


    /**
     * Reads mFlashCardMain, mDataManager and mCategoryType. All three are lateinit, so they must
     * be assigned before this runs, or it throws UninitializedPropertyAccessException.
     */
    override fun bindUI() {
        val binding = this.binding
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
        // The counter shows the current length against a fixed 30, so "Intro" shows "5/30"
        // followed by the dictionary text. With a null name, %d formats as "null".
        binding.nameCharacterLimitTextView.text = String.format("%d/%s %s",mFlashCardMain.name_content?.length,"30",mDataManager.getDict("character_limit"))
        binding.thumbImageView.setImageCenterCrop(mFlashCardMain.image)
        binding.nameEditText.setText(mFlashCardMain.name_content)

        // The cover is fetched as a bitmap and base64-encoded asynchronously. base64ProfileImage
        // is assigned only when onResourceReady fires, and never if the load fails.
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
        // Integer division by 60, truncated toward zero: a duration of 150 gives 2, 59 gives 0,
        // and a null duration gives 0. This value seeds the minute stepper below.
        mEstimateTime = mFlashCardMain.duration?.div(60) ?: 0
        binding.tvEstimateTime.text = mEstimateTime.toString()

        // Flashcards, PDFs and articles get the editable minute stepper. Type-2 videos and all
        // other types show the duration as read-only formatted text instead. Other types pass
        // false as the last formatting argument.
        if (mFlashCardMain.content_type?.code == "flashcard.flashcard" || mFlashCardMain.content_type?.code == "material.pdf" ||
            mFlashCardMain.content_type?.code == "material.article"
        ){
            binding.layoutEstimateTime.visibility = View.VISIBLE
            binding.tvestimateTimeUgc.visibility = View.GONE
        }else if (mFlashCardMain.type == 2 && mFlashCardMain.content_type?.code == "video.video"){
            binding.layoutEstimateTime.visibility = View.GONE
            binding.tvestimateTimeUgc.visibility = View.VISIBLE
            binding.tvestimateTimeUgc.text = if (mFlashCardMain.type != 2) {
                DateTimeUtils.convertDurationToTimeFormat(getDict(),
                    convertMillsToSecond(mFlashCardMain.duration)
                , true)
            } else {
                DateTimeUtils.convertDurationToTimeFormat(getDict(), mFlashCardMain.duration ?: 0, true)
            }
        }else{
            binding.layoutEstimateTime.visibility = View.GONE
            binding.tvestimateTimeUgc.visibility = View.VISIBLE
            binding.tvestimateTimeUgc.text = DateTimeUtils.convertDurationToTimeFormat(getDict(),
                mFlashCardMain.duration ?: 0
            , false)
        }


        // A null is_display is treated the same as false and shown as unpublished.
        if(mFlashCardMain.is_display == true ){
            binding.imgStatus.setImageTintListResExt(R.color.colorGreenD68)
            binding.statusTextView.text = mDataManager.getDict("publish")
        }else{
            binding.imgStatus.setImageTintListResExt(R.color.colorGrayD2D)
            binding.statusTextView.text = mDataManager.getDict("unpublish")
        }


        // Runs on every edit of the name. An empty name shows only the empty warning. A non-empty
        // name hides it (INVISIBLE, so its space is kept) and hides both emoji messages. The
        // counter is refreshed on each change.
        binding.nameEditText.setTextWatcherAfterTextChanged {
            if (it!!.isEmpty()){
                binding.tvWarningEmpty.visibility = View.VISIBLE
                binding.tvWarningEmoji.visibility = View.GONE
                binding.tvEmojiValidate.visibility = View.GONE
            }else{
                binding.tvWarningEmpty.visibility = View.INVISIBLE
                if (EmojiUtils.isContainsEmojis(it.toString()) ){
                    binding.tvWarningEmoji.visibility = View.VISIBLE
                }else{
                    binding.tvWarningEmoji.visibility = View.GONE
                }
                binding.tvWarningEmoji.visibility = View.GONE
                binding.tvEmojiValidate.visibility = View.GONE
            }
            // The limit warning appears only when the length equals NAME_NEWS_CUS_MAX exactly. A
            // longer name is rejected at submit.
            if (it?.length == StartSetup.NAME_NEWS_CUS_MAX){
                binding.tvWarningLimit.visibility = View.VISIBLE
            }else{
                binding.tvWarningLimit.visibility = View.GONE
            }
            binding.nameCharacterLimitTextView.text = String.format("%d/%s %s",it?.length,"30",mDataManager.getDict("character_limit"))
        }


        // When the description is emptied, its hint is restored and the empty-message warning is
        // shown.
        binding.descEditText.setTextWatcherAfterTextChanged {
            if (it!!.isEmpty()){
                binding.descEditText.hint = mDataManager.getDict("input_xx").format(mDataManager.getDict("message"))
                binding.tvWarningEmptyMessage.visibility = View.VISIBLE
            }else{
                binding.tvWarningEmptyMessage.visibility = View.GONE
            }
        }
        binding.descEditText.hint = mDataManager.getDict("input_xx").format(mDataManager.getDict("message"))
        binding.descEditText.setText(mFlashCardMain.desc)
        binding.createByTextView.text = mFlashCardMain.created_by?.name
        // The update time is normalised once, then split into a date part and a time part
        // separated by a space.
        var strTime = DateTimeUtils.isoDateTimeFormat(mFlashCardMain.datetime_update)
        binding.updateDateTextView.text = String.format("%s %s",DateTimeUtils.convertDateTimeFormatToDateFormat(strTime),DateTimeUtils.convertDateFormatToTime(strTime))

        if(mFlashCardMain.content_request?.status != null){
            // Codes 0 and 21 both count as waiting and 30 counts as approved. Any other code takes
            // the server's status_label as given, or an empty string if that is null. So
            // "rejected" in the `when` below is reached only through status_label.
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
            // Colour comes from the raw status code, with 0 used if it is null.
            binding.imgRequestStatus.setImageTintListExt(ProgressUtils.getColor(
                mDataManager,
                mFlashCardMain.content_request?.status ?: 0,
                small = true
            ))

            // Text is chosen from statusLabel, not the raw code. In the else branch the label
            // itself is used as a dictionary key, and the tint set above is overridden with red.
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
            // Waiting and approved requests lock name, description, category and tags and grey
            // them out. isCanEditDetail records the lock for the rest of the screen.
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
                // Rejected and other statuses leave the fields editable but still show the status
                // panel.
                binding.layoutRequestStatus.visibility = View.VISIBLE
            } else if (mFlashCardMain.content_request?.status != null) {
                binding.layoutRequestStatus.visibility = View.VISIBLE
            }

        }else{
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

        onClickUploadCover()
        // Minus lowers the value only while it is above 1, so the stepper does not go below 1. A
        // value that starts at 0 stays at 0.
        binding.imgMinusTime.setOnClickListener {
            if (mEstimateTime > 1){
                binding.imgPlus.visibility = View.VISIBLE
                mEstimateTime -= 1
            }else{
                binding.imgPlus.visibility = View.GONE

            }
            binding.tvEstimateTime.text = mEstimateTime.toString()
        }
        binding.imgPlusTime.setOnClickListener {

            // Plus stops at 99. At the cap only the minus icon stays visible.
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

        // Checks run in this order: description empty, name empty, name over NAME_NEWS_CUS_MAX,
        // name contains emoji. The first failure shows its warning and stops. Only when all pass
        // is the loading animation shown and checkPublish sent for this item.
        binding.submitButton.setOnClickWithDebounce {
            if (binding.descEditText.text!!.isEmpty()){
                binding.tvWarningEmptyMessage.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (binding.nameEditText.text!!.isEmpty()){
                binding.tvWarningEmpty.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (binding.nameEditText.text!!.length > StartSetup.NAME_NEWS_CUS_MAX){
                binding.tvWarningLimit.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }
            if (EmojiUtils.isContainsEmojis(binding.nameEditText.text.toString())){
                binding.tvEmojiValidate.visibility = View.VISIBLE
                binding.tvWarningEmoji.visibility = View.VISIBLE
                return@setOnClickWithDebounce
            }else{
                binding.tvEmojiValidate.visibility = View.GONE
                binding.tvWarningEmoji.visibility = View.GONE
            }

            binding.includeLoading.animationView.visibility = View.VISIBLE
            mPresenter.checkPublish(mFlashCardMain.id)
        }

        // The return button goes to the home tab when isFromHome is set, otherwise to the learning
        // material list. The button label follows the same choice.
        if (isFromHome){
            binding.goToMaterialButton.text = String.format("%s",mDataManager.getDict("go_to_homepage"))
        }else{
            binding.goToMaterialButton.text = String.format(mDataManager.getDict("go_to_xx"), mDataManager.getDict("my_material"))
        }

        binding.goToMaterialButton.setOnClickListener {
            val className = if (isFromHome) {
                TabHomeActivity::class.java
            } else {
                MainLearningMaterialActivity::class.java
            }
            startActivity(Intent(this@RequestApprovalActivity, className).apply {
                putExtra(StartSetup.IS_FOR_ACTION_OPEN_BOTTOM,true)
            })
            // finishAffinity closes this activity and those below it with the same affinity, so
            // the chosen screen becomes the new root.
            finishAffinity()
        }

        // category & tag contentType edit
        binding.categorySelect.apply {
            if (this@RequestApprovalActivity.statusLabel == "waiting_approve" || this@RequestApprovalActivity.statusLabel == "approved"){
                // name / desc / category
                if(mFlashCardMain.category == null){
                    hint = ""
                }
            }else{
                hint = mDataManager.getDict("select_xx").format(mDataManager.getDict("category"))
            }

            // Without a category the id falls back to 0. The name is shown when either a name or a
            // non-zero id exists.
            selectedCategoryId = mFlashCardMain.category?.id ?: 0
            if (!mFlashCardMain.category?.name.isNullOrBlank() || selectedCategoryId != 0) {
                binding.categorySelect.text = mFlashCardMain.category?.name ?: ""
            }
            setOnClickListener {
                val bundle = Bundle()
                // Tells the category picker whether selection is allowed: false while the request
                // is waiting or approved, true otherwise.
                bundle.putSerializable(StartSetup.CATEGORY_TYPE_KEY, if("waiting_approve" == this@RequestApprovalActivity.statusLabel || "approved" == this@RequestApprovalActivity.statusLabel) false else true)
                val intent = Intent(this@RequestApprovalActivity, SelectContentCategoryActivity::class.java)
                intent.putExtras(bundle)
                mFlashCardUgcMainLauncher.launch(intent)
            }
        }

        // The whole tag section depends on tagMaterialIsDisplay. The asterisk appears only when
        // tags are also required.
        if (mDataManager.tagMaterialIsDisplay){

            if (mDataManager.tagMaterialIsRequired){
                binding.tvTagRequire.visibility = View.VISIBLE
                binding.tvTagRequire.text = "*"
            }
            // Existing tags are shown as chips. With no tags, the placeholder appears instead, and
            // its hint is cleared when the screen is locked.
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

            // Reassigned after the branch, so tagSelectedList reflects tag_list whichever branch
            // ran.
            tagSelectedList = mFlashCardMain.tag_list ?: arrayListOf()
            binding.layoutTag.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable(StartSetup.CATEGORY_TAG_KEY, Common.convertCategoryToArrayListModel(mCategoryType))
                // The picker receives only the ids of the selected tags, together with
                // mCategoryType converted to an ArrayList.
                bundle.putSerializable(StartSetup.SELECTED_TAG_ID_LIST_KEY, ArrayList((this@RequestApprovalActivity.tagSelectedList.map { category -> category.id })))
                val selectTagCategoryFragment = SelectTagCategoryFragment().apply {
                    arguments = bundle
                }
                selectTagCategoryFragment.show(this@RequestApprovalActivity.supportFragmentManager,"")
            }
        }else {
            binding.layoutTag.visibility = View.GONE
            binding.tagTitleTextView.visibility  = View.GONE
        }
    }

}
