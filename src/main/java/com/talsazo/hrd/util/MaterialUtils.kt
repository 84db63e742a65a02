/*
 * Maps content type codes such as "video.video" or "internal.course" to icons, localized labels,
 * slot-type numbers and display text, and sends a tapped slot to the screen that shows it. The
 * singleton keeps no state. Labels come from DataManager.getDict, and the view setters write
 * straight into the TextView or ImageView they are given, so they must run on the main thread like
 * any Android view change. getSlotType feeds the dispatch in startCourseMaterial. Both
 * startClassMaterial and startCourseMaterial can hand off to startVimeo, which builds a web URL
 * carrying the access token and opens it through openCustomTabs. startLearningPathScheduleMaterial
 * can finish the calling activity and applies one of the two animation constants around the
 * launch.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.SessionMaterial
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.CustomTabHelper
import com.talsazo.hrd.helper.MessageFormatHelper.messageChoice
import com.talsazo.hrd.helper.MessageFormatHelper.messageChoiceNoShowNumber
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import app.content.ContentConfig
import dictionary.Dictionary
import java.text.MessageFormat
import logging2.Logger

/**
 * Being an object, every caller shares this one instance; it has only constants and no mutable
 * fields, so calls from different screens cannot affect each other.
 */
object MaterialUtils: DialogNewAlertCustom2.ClickListener {

    /**
     * These are the values for the anim argument of startLearningPathScheduleMaterial, compared by
     * string equality. NEXT_ANIM picks the forward open transition and BACK_ANIM the backward one.
     * Any other non-null string still finishes the caller, but no custom transition is applied
     * afterwards.
     */
    const val BACK_ANIM = "BACK_ANIM"
    const val NEXT_ANIM = "NEXT_ANIM"

    /**
     * Returns a drawable resource id for a content type code. Null and any code not listed give
     * the unknown-card image, so the result is always a usable drawable. The type argument only
     * matters for "video.video". Most codes come in "internal." and "external." pairs that share
     * one icon, plus a "group.type" form such as "course.course" used by the slot-based methods
     * below.
     */
    fun getMaterialImageIcon(code: String?, type: Int = 0) : Int{
        if (code == null){
            return R.drawable.img_unknown_right_card
        }else{
            // Matching is exact and case-sensitive, so a code differing only in case or with
            // surrounding spaces falls through to the unknown-card image.
            when(code){
                "external.class" -> {
                    return R.drawable.ic_classes_masked
                }
                "internal.class" -> {
                    return R.drawable.ic_classes_masked
                }
                "internal.scorm" -> {
                    return R.drawable.ic_material_scorm_icon
                }
                "external.scorm" -> {
                    return R.drawable.ic_material_scorm_icon
                }
                "internal.class_program" -> {
                    return R.drawable.ic_class_program_masked
                }
                "external.class_program" -> {
                    return R.drawable.ic_class_program_masked
                }
                "internal.learning_path.online" -> {
                    return R.drawable.ic_learning_path
                }
                "external.learning_path.online" -> {
                    return R.drawable.ic_learning_path
                }
                "internal.learning_path.schedule" -> {
                    return R.drawable.ic_learning_path
                }
                "external.learning_path.schedule" -> {
                    return R.drawable.ic_learning_path
                }
                "internal.course" -> {
                    return R.drawable.ic_course_masked
                }
                "external.course" -> {
                    return R.drawable.ic_course_masked
                }
                "course.coniclex" -> {
                    return R.drawable.ic_course_coniclex
                }
                "external.course_coniclex" -> {
                    return R.drawable.ic_course_coniclex
                }
                "internal.activity" -> {
                    return R.drawable.ic_activity_new
                }
                "activity.activity" -> {
                    return R.drawable.ic_activity_new
                }
                "external.activity" -> {
                    return R.drawable.ic_activity_new
                }
                "internal.survey" -> {
                    return R.drawable.ic_survey_styles
                }
                "survey.survey" -> {
                    return R.drawable.ic_survey_styles
                }
                "external.survey" -> {
                    return R.drawable.ic_survey_styles
                }
                "exam.exam" -> {
                    return R.drawable.ic_test_new
                }
                "external.test" -> {
                    return R.drawable.ic_test_new
                }
                "internal.test" -> {
                    return R.drawable.ic_test_new
                }
                "external.learningcontent" -> {
                    return R.drawable.ic_curriculum
                }
                "internal.learningcontent" -> {
                    return R.drawable.ic_curriculum
                }
                "learning_content.learningcontent" -> {
                    return R.drawable.ic_curriculum
                }
                "external.externaltraining" -> {
                    return R.drawable.ic_external_training_masked
                }
                "internal.externaltraining" -> {
                    return R.drawable.ic_external_training_masked
                }
                "event.event" -> {
                    // Events and event programs reuse the class and class-program icons, so in
                    // lists they look the same as classes.
                    return R.drawable.ic_classes_masked
                }
                "event_program.eventprogram" -> {
                    return R.drawable.ic_class_program_masked
                }
                "external.public_learning" -> {
                    return R.drawable.ic_public
                }
                "external_training.externaltraining" -> {
                    // This unprefixed code uses ic_external_training, while the internal. and
                    // external. variants above use the masked drawable.
                    return R.drawable.ic_external_training
                }
                "internal.public_learning" -> {
                    return R.drawable.ic_public
                }
                "public_learning.publiclearning" -> {
                    return R.drawable.ic_public
                }
                "internal.live" -> {
                    return R.drawable.ic_webinar_masked
                }
                "live.live" -> {
                    return R.drawable.ic_webinar_masked
                }
                "external.live" -> {
                    return R.drawable.ic_webinar_masked
                }
                "learning_path.learningpath" -> {
                    return R.drawable.ic_learning_path
                }
                "course.course" -> {
                    return R.drawable.ic_course_masked
                }
                "external.learning_material.article" -> {
                    return R.drawable.ic_article_styles
                }
                "external.learning_material.document" -> {
                    return R.drawable.ic_document
                }
                "external.learning_material.audio" -> {
                    return R.drawable.ic_audio
                }
                "external.learning_material.flash_card" -> {
                    return R.drawable.ic_flashcard
                }
                "internal.learning_material.article" -> {
                    return R.drawable.ic_article_styles
                }
                "internal.learning_material.document" -> {
                    return R.drawable.ic_document
                }
                "internal.learning_material.audio" -> {
                    return R.drawable.ic_audio
                }
                "internal.learning_material.flash_card" -> {
                    return R.drawable.ic_flashcard
                }
                "flashcard.flashcard" -> {
                    return R.drawable.ic_flashcard
                }
                "select_all" -> {
                    // "select_all" is not a content type; it returns the checked icon so a
                    // select-all row can use the same lookup as content rows.
                    return R.drawable.ic_checked
                }
                "material.filedownload" -> {
                    return R.drawable.ic_download_material
                }
                "material.image" -> {
                    return R.drawable.picture_gallery_icon
                }
                "material.weblink" -> {
                    return R.drawable.ic_weblink
                }
                "audio.audio" -> {
                    return R.drawable.ic_audio
                }
                "material.pdf" -> {
                    return R.drawable.ic_document
                }
                "scorm.scorm" -> {
                    return R.drawable.ic_material_scorm_icon
                }
                "video.video" -> {
                    // Example: getMaterialImageIcon("video.video", 2) gives ic_external_video,
                    // while getMaterialImageIcon("video.video") with the default 0, or any type
                    // other than 2, gives ic_video.
                    return when(type){
                        2 -> R.drawable.ic_external_video
                        else -> R.drawable.ic_video
                    }
                }
                "material.article" -> {
                    return R.drawable.ic_article_styles
                }
                else -> {
                    return R.drawable.img_unknown_right_card
                }
            }
        }
    }

    /**
     * Turns a code into the integer slot type that startCourseMaterial switches on. Only the
     * "group.type" codes are recognised. Null, "survey.survey" and every unlisted code, for
     * example "internal.course", return 9, and no input ever returns 2 or 6. Changing a number
     * here changes which screen startCourseMaterial opens for that code.
     */
    fun getSlotType(code: String?) : Int{
        return when(code){
            "video.video" -> {
                0
            }
            "flashcard.flashcard" -> {
                12
            }
            "material.article" -> {
                11
            }
            "audio.audio" -> {
                1
            }
            "material.pdf" -> {
                3
            }
            "exam.exam" -> {
                4
            }
            "material.weblink" -> {
                7
            }
            "activity.activity" -> {
                10
            }
            "material.filedownload" -> {
                8
            }
            "scorm.scorm" -> {
                5
            }
            else -> {
                9
            }
        }
    }

    // 4/5 when enrolled (5 = unfinished dependencies), otherwise 0-3 depending on preview and unfinished dependencies
    fun getIsPreviewAndDependencyCase(mSlot: Slot, mTransaction: Transaction?): Int{
        // Enrollment comes from EnrollUtils.isEnrolled. A transaction whose own status or progress
        // status is -2 is treated as not enrolled, so it falls to the 0-3 branch even when
        // isEnrolled is true.
        return if (EnrollUtils.isEnrolled(mTransaction) && mTransaction?.status != -2 && mTransaction?.progress?.status != -2){
            // A null or empty dependency list on an enrolled learner always gives 4, whatever
            // is_preview says.
            if (mSlot.dependency_list.isNullOrEmpty()){
                4
            }else{
                // In this branch a dependency with null progress counts as unfinished, because
                // null != 30 is true. For example, dependencies with progress statuses [30, null]
                // give a count of 1 and the result 5.
                val countDependency = mSlot.dependency_list.filter { it.progress?.status != 30 }.size
                if (countDependency == 0){
                    4
                }else{
                    5
                }
            }
        } else {
            // With no dependencies only is_preview decides. true gives 1, and false or null gives
            // 3, because the check is == true.
            if (mSlot.dependency_list.isNullOrEmpty()){
                if (mSlot.is_preview == true){
                    1
                } else{
                    3
                }
            } else{
                // Unlike the enrolled branch, dependencies with null progress are ignored here.
                // With statuses [30, null] the count is 0, so a preview slot returns 0 and a
                // non-preview slot returns 2. With [null, 10] the count is 1, giving 1 or 3.
                val mListDependency = mSlot.dependency_list.filter { it.progress != null && it.progress.status != 30 }
                val countDependency = mListDependency.size
                if (mSlot.is_preview == true){
                    if (countDependency == 0){
                        0
                    }else{
                        1
                    }
                }else{
                    if (countDependency == 0){
                        2
                    }else{
                        3
                    }
                }
            }
        }
    }

    /**
     * Sets the slot icon through getMaterialImageIcon and a plural label built by messageChoice
     * from a dictionary pattern and the count. type goes to the icon lookup and, for video, picks
     * "external_videos" when it is 2. Codes without a branch here, such as "internal.course" or
     * null, still get their icon, but the label keeps its previous text, so a recycled row shows
     * what it had before.
     */
    fun setSlotType(mDataManager: DataManager, imgSlotType: ImageView, tvSlotType: TextView, code: String?, count: Int, type: Int){
        imgSlotType.setImageResource(getMaterialImageIcon(code, type))
        when(code){
            "video.video" -> {
                if (type == 2){
                    tvSlotType.text = messageChoice(mDataManager.getDict("external_videos"), count)
                }else{
                    tvSlotType.text = messageChoice(mDataManager.getDict("videos"), count)
                }
            }
            "material.article" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("articles"), count)
            }
            "audio.audio" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("audios"), count)
            }
            "material.filedownload" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("files"), count)
            }
            "material.pdf" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("docs"), count)
            }
            "exam.exam" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("tests"), count)
            }
            "material.weblink" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("weblinks"), count)
            }
            "flashcard.flashcard" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("flash_card"), count)
            }
            "activity.activity" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("activities"), count)
            }
            "scorm.scorm" -> {
                tvSlotType.text = messageChoice(mDataManager.getDict("scorms"), count)
            }
            "survey.survey" -> {
                imgSlotType.setImageResource(R.drawable.ic_survey_styles)
                tvSlotType.text = messageChoice(mDataManager.getDict("surveys"), count)
            }
        }
    }

    /**
     * Singular variant. Each branch sets both the icon and the label, using
     * messageChoiceNoShowNumber with a count of 1 so the pattern gives its single form without the
     * number. Codes not listed, including null, leave both views unchanged.
     */
    fun setSlotType(mDataManager: DataManager, imgSlotType: ImageView, tvSlotType: TextView, code: String?, type: Int?){
        when(code){
            "survey.survey" -> {
                imgSlotType.setImageResource(R.drawable.ic_survey_styles)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("survey"), 1)
            }
            "video.video" -> {
                // Here type 1 gives the plain "video" label, and null or any other value gives
                // "external_video". This is a different rule from the count overload, where only 2
                // means external. Both cases set the same ic_video icon.
                if (type == null || type != 1){
                    imgSlotType.setImageResource(R.drawable.ic_video)
                    tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("external_video"), 1)
                }else{
                    imgSlotType.setImageResource(R.drawable.ic_video)
                    tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("video"), 1)
                }
            }
            "material.article" -> {
                // Article and flash card show the dictionary string as stored, without passing it
                // through a choice pattern. Every other branch formats its entry with
                // messageChoiceNoShowNumber.
                imgSlotType.setImageResource(R.drawable.ic_article_styles)
                tvSlotType.text = mDataManager.getDict("article")
            }
            "audio.audio" -> {
                imgSlotType.setImageResource(R.drawable.ic_audio)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("audio"), 1)
            }
            "material.filedownload" -> {
                imgSlotType.setImageResource(R.drawable.ic_download_material)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("_file"), 1)
            }
            "material.pdf" -> {
                imgSlotType.setImageResource(R.drawable.ic_document)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("doc"), 1)
            }
            "exam.exam" -> {
                imgSlotType.setImageResource(R.drawable.ic_test_new)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("exam"), 1)
            }
            "material.weblink" -> {
                imgSlotType.setImageResource(R.drawable.ic_weblink)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("weblink"), 1)
            }
            "flashcard.flashcard" -> {
                imgSlotType.setImageResource(R.drawable.ic_flashcard)
                tvSlotType.text = mDataManager.getDict("flash_card")
            }
            "activity.activity" -> {
                imgSlotType.setImageResource(R.drawable.ic_activity_new)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("activity"), 1)
            }
            "scorm.scorm" -> {
                imgSlotType.setImageResource(R.drawable.ic_material_scorm_icon)
                tvSlotType.text = messageChoiceNoShowNumber(mDataManager.getDict("scorm"), 1)
            }
        }
    }

    /**
     * Builds a bullet list of the dependencies whose progress status is not 30, one per line, each
     * ending in a newline. Null progress counts as not 30, so such a dependency is listed. For
     * onboarding and learning-path content the name is read from the dependency's content,
     * otherwise from the dependency itself. Example: unfinished dependencies named A and B give
     * the bullet character, a space and A, then a newline, then the same for B. A null list, or
     * one where every dependency is finished, gives an empty string.
     */
    fun getPrerequisiteList(mSlot: Slot, contentType: String): String{
        var prerequisiteList = ""
        mSlot.dependency_list?.filter { it.progress?.status != 30 }?.forEach { item ->
            prerequisiteList = if (contentType == "onboard.onboard" || contentType == "learning_path.learningpath"){
                // Each pass re-formats the whole accumulated string with one more line appended.
                // The newline is joined to the name before formatting.
                String.format("%s%s %s", prerequisiteList, "\u25CF", item.content?.name + "\n")
            }else{
                String.format("%s%s %s", prerequisiteList, "\u25CF", item.name + "\n")
            }

        }
        return prerequisiteList
    }

    /**
     * Fills the date line of a material row from its doing period. The view is made visible first,
     * so a row that was hidden for an earlier item shows again when reused. With no period or no
     * start time, exams show the dictionary word for exam and every other type hides the line.
     */
    fun setMaterialDate(mDataManager: DataManager, tvDateStart: TextView, content_period_doing: BaseContentPeriod?, content_type: String){
        tvDateStart.visibility = View.VISIBLE

        if (content_period_doing == null || content_period_doing.datetime_start == null){
            if (content_type == "exam.exam"){
                tvDateStart.text = mDataManager.getDict("exam")
            }else{
                tvDateStart.visibility = View.GONE

            }
        }else{
            // type_expire is checked before any date, so a period with type_expire 0 shows the
            // no-expiry text even when it has a start date. A null type_expire goes on to the date
            // branches.
            if (content_period_doing.type_expire != null && content_period_doing.type_expire == 0){
                tvDateStart.text = mDataManager.getDict("no_expiry")
            }else{
                if (content_type == "survey.survey"){
                    // Surveys show their end time after the dictionary "due" label and a colon.
                    // Every other type shows datetime_start alone. Both are converted through
                    // DateTimeUtils.isoDateTimeFormat and then convertDateFormateToDateTimeFormat.
                    val isoDateTimeSurvey = DateTimeUtils.isoDateTimeFormat(content_period_doing.datetime_end)
                    val dateTimeSurvey = String.format("%s: %s", mDataManager.getDict("due"), DateTimeUtils.convertDateFormateToDateTimeFormat(isoDateTimeSurvey))
                    tvDateStart.text = dateTimeSurvey
                }else{
                    val isoDateTime = DateTimeUtils.isoDateTimeFormat(content_period_doing.datetime_start)
                    val dateTime = String.format("%s", DateTimeUtils.convertDateFormateToDateTimeFormat(isoDateTime))
                    tvDateStart.text = dateTime
                }

            }
        }
    }

    /**
     * Shows a bracketed duration for the pdf, file download, scorm, audio, exam, video and weblink
     * codes. A zero duration, a null code or any other code hides the view. The non-zero branches
     * set only the text, so visibility stays whatever the view had before the call.
     */
    fun setMaterialDuration(dict: Dictionary, tvDuration: TextView, duration: Int, isAutoCalculate: Boolean, code: String?){
        if (code == null){
            tvDuration.visibility = View.GONE
        }else{
            when(code){
                "material.pdf" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        // The seconds-or-units value is formatted by
                        // DateTimeUtils.setNumericDuration and wrapped in parentheses, so a
                        // formatted value X becomes "(X)". The same formatting repeats in every
                        // listed branch below.
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "material.filedownload" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "scorm.scorm" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "audio.audio" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "exam.exam" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "video.video" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                "material.weblink" -> {
                    if (duration == 0){
                        tvDuration.visibility = View.GONE
                    }else{
                        val strDuration = String.format("(%s)", DateTimeUtils.setNumericDuration(duration))
                        tvDuration.text = strDuration
                    }
                }
                else -> {
                    tvDuration.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Writes " (label: count/limit)", where the label is the dictionary "open_files_limit" entry
     * and count is count_attempt as a decimal. An attempt of 0 puts the dictionary "unlimited"
     * text in the limit position. Otherwise the limit is the message_choice string resource
     * formatted by MessageFormat with attempt. Example: attempt 0 and count_attempt 2 give "
     * (label: 2/" followed by the unlimited text and ")".
     */
    fun setScormAttempt(context: Context, mDataManager: DataManager, tvDuration: TextView, attempt: Int, count_attempt: Int){
       if (attempt == 0){
           tvDuration.text = String.format(" (%s: %d/%s)", mDataManager.getDict("open_files_limit"), count_attempt, mDataManager.getDict("unlimited"))
       }else{
           val attemptText = MessageFormat.format(context.getString(R.string.message_choice), attempt)
           tvDuration.text = String.format(" (%s: %d/%s)", mDataManager.getDict("open_files_limit"), count_attempt, attemptText)
       }
    }

    /**
     * Maps survey type numbers to dictionary words: 0 content, 1 instructor, 2 system and 3 other.
     * Any other number returns an empty string rather than null, so the result can be assigned to
     * a view directly.
     */
    fun setSurveyType(mDataManager: DataManager, type: Int): String{
        return when(type){
            1 -> mDataManager.getDict("instructor")
            3 -> mDataManager.getDict("other")
            2 -> mDataManager.getDict("system")
            0 -> mDataManager.getDict("content")
            else -> ""
        }
    }

    /**
     * Shows a status chip for a label key. A null or empty key hides it. Otherwise LabelUtils
     * supplies the display text and color for that key, and the view is made visible again for
     * reused rows.
     */
    fun setTextViewStatus(context: Context, mDataManager: DataManager, tvStatus: TextViewCustom, label: String?){
        if (label.isNullOrEmpty()){
            tvStatus.visibility = View.GONE
        } else{
            tvStatus.visibility = View.VISIBLE
            val mContentLabel =  LabelUtils().getLabel(context, mDataManager, label)
            tvStatus.text = mContentLabel.label

            // "content_label_full" is drawn inverted, with white text on a background tinted with
            // the label color. Every other key uses the label color for the text on a white tint.
            if (label == "content_label_full"){
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.setBackgroundTintListExt(mContentLabel.color)
            }else{
                tvStatus.setTextColorExt(mContentLabel.color)
                tvStatus.setBackgroundTintListExt(R.color.white)
            }

        }
    }

    fun startPreviewMaterialActivity(activity: Activity, contentCode: String, contentId: Int?, imageUrl: String?, contentUrl: String?){
    }

    /**
     * Opens the screen for one slot inside a class, chosen by the slot content's type code.
     * Article and flash card open their own detail screens only when allowArticle is true, and
     * otherwise go to MaterialVdoAudioActivity. A code with no branch starts nothing.
     */
    fun startClassMaterial(activity: Activity, mDataManager: DataManager, mClasses: Classes, mMaterial: Material, mSlot: Slot, listener: MeterialFileClicked, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, allowArticle: Boolean = false, mSectionList: SessionMaterial? = null){
        // The !! inside this log message throws a NullPointerException before any branch runs when
        // the content, its type or its code is null. The when below then reads those fields
        // without safe calls.
        Logger.d("-------------------------content${mSlot.content?.content_type?.code!!}")
        when(mSlot.content.content_type.code){
            "video.video" -> {
              // Content source 1 is opened in a custom tab by startVimeo, and any other source
              // plays in MaterialVdoAudioActivity. The same rule is used for audio below.
              if (mSlot.content != null && mSlot.content.source == 1){
                  // startVimeo gets mMaterial.id as its external video id. So whenever that id is
                  // non-zero it builds the external-video URL, and its class-program playlist URL
                  // is only reached when the id is 0.
                  startVimeo(activity, mDataManager,  learningPathId, mMaterial.id, learningPathSectionId, mClasses, null, mSlot)
              }else{
                  MaterialVdoAudioActivity.startActivity(activity, mClasses, mMaterial.id, mSlot.id, isFromSchedule, learningPathId, learningPathSectionId)
              }
            }
            "material.article" -> {
                if (allowArticle){
                    Logger.d("-------------------------------------allowArticle")
                    LearningMaterialArticleDetailActivity.startActivity(activity, mSlot.content.id, mClasses.id, mSlot.id, learningPathId, learningPathSectionId)
                }else{
                    MaterialVdoAudioActivity.startActivity(activity, mClasses, mMaterial.id, mSlot.id, isFromSchedule, learningPathId, learningPathSectionId)
                }
            }
            "audio.audio" -> {
                if (mSlot.content != null && mSlot.content.source == 1){
                    startVimeo(activity, mDataManager, learningPathId, mMaterial.id, learningPathSectionId, mClasses, null, mSlot)
                }else{
                    MaterialVdoAudioActivity.startActivity(activity, mClasses, mMaterial.id, mSlot.id, isFromSchedule, learningPathId, learningPathSectionId)
                }
            }
            "material.pdf" -> {
                NewMaterialDocActivity.startActivity(activity, mClasses.id, mSlot.id, 1, isFromSchedule, learningPathId, learningPathSectionId)
            }
            "material.filedownload" -> {
                // File downloads go to the listener instead of starting a screen. Only the class
                // id and slot id carry values, and every other position is 0.
                listener.fileDownloadedItemClicked(0, 0, 0, 0, mClasses.id, 0, mSlot.id)
            }
            "scorm.scorm" -> {
                MaterialScormActivity.startActivity(activity, mClasses, mSlot, isFromSchedule, learningPathId, learningPathSectionId, mMaterial.id)
            }
            "exam.exam" -> {
                // Exams and surveys opened from a class are tagged with the "event.event" content
                // type and receive the optional section list.
                ExamDetailActivity.startActivity(activity, mClasses.id, mSlot.content.id, mSlot.id, "event.event", isFromSchedule, learningPathId, learningPathSectionId, mSectionList)
            }
            "survey.survey" -> {
                SurveyDetailActivity.startActivity(activity, mSlot.content.id, mClasses.id, learningPathId = learningPathId, learningPathSectionId = learningPathSectionId, contentType = "event.event", isFromSchedule = isFromSchedule, slotId = mSlot.id, mSectionList = mSectionList)
            }
            "flashcard.flashcard" -> {
                if (allowArticle){
                    LearningMaterialFlashCardPreviewActivity.startActivity(activity, mSlot.content.id, mSlot.id, mClasses.id)
                }else{
                    MaterialVdoAudioActivity.startActivity(activity, mClasses, mMaterial.id, mSlot.id, false, learningPathId, learningPathSectionId)
                }
            }
            "material.weblink" -> {
                MaterialWeblinkActivity.startActivity(activity, mClasses, mSlot, isFromSchedule, learningPathId, learningPathSectionId)
            }
        }
    }

    /**
     * This is the course counterpart of startClassMaterial. The type code is turned into a number
     * by getSlotType, and that number picks the screen. Onboarding ids, learning-path ids and the
     * course section list are passed on, with an empty list as the fallback where the target takes
     * a non-null list. allowArticle again decides between the dedicated article or flash card
     * screens and MaterialVdoAudioActivity.
     */
    fun startCourseMaterial(activity: Activity, mDataManager: DataManager, mCourse: Course, mMaterial: Material, mSlot: Slot, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentType: String, listener: MeterialFileClicked, allowArticle: Boolean = false){
        NullUtils.ifAllNotNull(mMaterial, mSlot) { material, slot ->
            // branches are the slot types returned by getSlotType
            when(getSlotType(slot.content!!.content_type!!.code!!)){
                0 -> {
                    if (mSlot.content != null && mSlot.content.source == 1){
                        // Here mClasses is null and mCourse is set, so startVimeo takes its course
                        // branch and does not use the external video id it is given.
                        startVimeo(activity, mDataManager, learningPathId, mMaterial.id, learningPathSectionId, null, mCourse, mSlot, onboardId, onboardSectionId)
                    }else{
                        MaterialVdoAudioActivity.startActivity(activity, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.section_list)
                    }
                }
                11 -> {
                    if (allowArticle){
                        LearningMaterialArticleDetailActivity.startActivityWithIdentify(activity, mSlot.content?.id ?: 0, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.section_list ?: arrayListOf())
                    }else{
                        MaterialVdoAudioActivity.startActivity(activity, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.section_list)
                    }
                }
                1 -> {
                    if (mSlot.content != null && mSlot.content.source == 1){
                        startVimeo(activity, mDataManager, learningPathId, mMaterial.id, learningPathSectionId, null, mCourse, mSlot, onboardId, onboardSectionId)
                    }else{
                        MaterialVdoAudioActivity.startActivity(activity, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.section_list)
                    }
                }
                3 -> {
                    // The doc screen receives 2 in the position where the class path passes 1.
                    NewMaterialDocActivity.startActivity(activity, mCourse.id, slot.id, material.id,onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, 2, mCourse.section_list ?: arrayListOf())
                }
                8 -> {
                    // File downloads are handed to the listener with the course, material, slot
                    // and learning-path ids, instead of starting a screen here.
                    listener.fileDownloadedItemClicked(onboardId, 0, learningPathId, learningPathSectionId, mCourse.id, mMaterial.id, mSlot.id, material.id, mCourse.section_list)
                }
                5 -> {
                    MaterialScormActivity.startActivity(activity, mCourse, slot, material.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, mCourse.section_list ?: arrayListOf())
                }
                4 -> {
                    // Exams receive the caller's contentType, while the survey branch below always
                    // passes "course.course".
                    ExamDetailActivity.startActivityWithIdentify(activity, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.id, material.id, slot.content.id, slot.id, contentType, false, arrayListOf(), mCourse.section_list)
                }
                9 -> {
                    SurveyDetailActivity.startActivityWithIdentify(activity, slot.content.id, slot.id,  material, mCourse.id,  onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, "course.course", mCourse.section_list ?: arrayListOf())
                }
                10 -> {
                    ActivityDetailActivity.startActivityWithIdentify(activity, slot.content.id, slot.id, mCourse.id, material.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, false, arrayListOf(), mCourse.section_list ?: arrayListOf())

                }
                7 -> {
                    MaterialWeblinkActivity.startActivity(activity, mCourse, slot, material.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, mCourse.section_list ?: arrayListOf())
                }
                12 -> {
                    if (allowArticle){
                        LearningMaterialFlashCardPreviewActivity.startActivityWithIdentify(activity, mSlot.content?.id ?: 0, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, 0, mCourse.section_list)
                    }else{
                        MaterialVdoAudioActivity.startActivity(activity, mCourse.id, material.id, slot.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, mCourse.section_list)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Opens externally sourced video or audio in a custom tab. The base URL is the PREF_API_URL
     * string resource with every "/api" replaced by "/mobile". Each path is appended directly
     * after the base, so the base must end with a slash. Every built URL carries the access token
     * and is_app_webview=true.
     */
    fun startVimeo(activity: Activity, mDataManager: DataManager, learningPathId: Int, externalVideoId: Int, learningPathSectionId: Int, mClasses: Classes?, mCourse: Course?, mSlot: Slot?, onboardId: Int = 0, onboardSectionId: Int = 0){
        val webUrl = activity.getString(R.string.PREF_API_URL).replace("/api", "/mobile")
        if (mCourse != null){
            // A course with neither onboarding nor learning path gets the plain playlist URL for
            // the course id and slot id. mSlot must be non-null, because !! throws otherwise.
            if (onboardId == 0 && learningPathId == 0){
                val url = String.format("%scourse/%d/playlist/%d/?access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, mCourse.id, mSlot!!.id)
                openCustomTabs(activity, mDataManager, url)
            }else{
                // An onboarding id takes precedence over a learning path. A learning path is used
                // only when both its id and section id are non-zero.
                if (onboardId != 0){
                    val url = String.format("%scourse/%d/playlist/%d?onboard_id=%d&onboard_sectionid=%d&access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, mCourse.id, mSlot!!.id, onboardId, onboardSectionId)
                    openCustomTabs(activity, mDataManager, url)
                }else if (learningPathId != 0 && learningPathSectionId != 0){
                    val url = String.format("%scourse/%d/playlist/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, mCourse.id, mSlot?.id, learningPathId, learningPathSectionId)
                    openCustomTabs(activity, mDataManager, url)
                }else{
                    // Reached for a course with a non-zero learning path id but a zero section id,
                    // for example 5 and 0. The slot content's own URL is opened as stored, with no
                    // token added, and nothing opens if that URL is null.
                    mSlot?.content?.url?.let { openCustomTabs(activity, mDataManager, it) }
                }
            }
        }else{
            // Without a course, a non-zero external video id takes precedence over the class. When
            // it is 0 and mClasses is null, nothing is opened.
            if (externalVideoId != 0){
                if (learningPathId != 0 && learningPathSectionId != 0){
                    val url = String.format("%slearning-material/external-video/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, externalVideoId, learningPathId, learningPathSectionId)
                    openCustomTabs(activity, mDataManager, url)
                }else{
                    val url = String.format("%slearning-material/external-video/%d/?access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, externalVideoId)
                    openCustomTabs(activity, mDataManager, url)
                }
            }else if (mClasses != null){
                if (learningPathId != 0 && learningPathSectionId != 0){
                    // Class URLs nest the class under its event program id. The learning-path
                    // parameters are added only when both learning-path ids are non-zero.
                    val url = String.format("%sclass-program/%d/class/%d/playlist/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, mClasses.event_program?.id, mClasses.id, mSlot!!.id, learningPathId, learningPathSectionId)
                    openCustomTabs(activity, mDataManager, url)
                }else{
                    val url = String.format("%sclass-program/%d/class/%d/playlist/%d/?access_token=${mDataManager.accessToken}&is_app_webview=true", webUrl, mClasses.event_program?.id, mClasses.id, mSlot!!.id)
                    openCustomTabs(activity, mDataManager, url)
                }
            }

        }
    }

    /**
     * Builds and launches a Custom Tabs intent themed from DataManager colors. Color.parseColor
     * throws if primaryColor or headerBackgroundColor is not a parseable color string, so a bad
     * stored color stops the launch.
     */
    fun openCustomTabs(activity: Activity, mDataManager: DataManager, url: String){
        val builder = CustomTabsIntent.Builder()
        // The later setShowTitle(false) replaces this value, so the tab is built with the title
        // hidden.
        builder.setShowTitle(true)
        builder.setToolbarColor(Color.parseColor(mDataManager.primaryColor))

        // COLOR_SCHEME_LIGHT fixes the tab to the light scheme whatever the system setting is. The
        // default and dark parameter sets both use the header background color.
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor(mDataManager.headerBackgroundColor)).build())

        builder.setUrlBarHidingEnabled(true)
        builder.setShowTitle(false)

        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor(mDataManager.headerBackgroundColor)).build())
        val customTabsIntent = builder.build()
        val customTabsHelper = CustomTabHelper()
        // The helper chooses the browser package for the URL. If it returns null,
        // Intent.setPackage(null) removes the restriction and the system chooses a handler.
        val packageName = customTabsHelper.getPackageNameToUse(activity, url)
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    /**
     * Opens the detail screen for one slot of a scheduled learning path. Each target gets
     * schedulePathList and true as its from-schedule flag, and the external code where it accepts
     * one. With a non-null anim, the calling activity is finished before the launch. A code with
     * no branch starts nothing, but the activity is still finished when anim is non-null.
     */
    fun startLearningPathScheduleMaterial(activity: Activity, mSlot: Slot, materialId: Int, learningPathId: Int, learningPathType: Int, schedulePathList: ArrayList<SchedulePath>, anim: String?, learningPathExternalCode: String = ""){
        if (anim != null){
            activity.finish()
            // overridePendingTransition(0, 0) straight after finish removes the default close
            // animation, so only the transition applied at the end is visible.
            activity.overridePendingTransition(0, 0)
        }
        // The !! throws when the content type is null, and a null content also makes it null
        // through the safe call, so both cases throw before any launch.
        when(mSlot.content?.content_type!!.code){
            "course.course" ->{
                CourseDetailActivity.startActivity(activity, mSlot.content.id, 0, 0, learningPathId, materialId, mSlot.id, learningPathType, learningPathExternalCode, isFromSchedule = true, schedulePathList = schedulePathList)
            }
            "exam.exam" -> {
                ExamDetailActivity.startActivity(activity, 0, 0, learningPathId, materialId, learningPathType, 0, 0, mSlot.content.id, mSlot.id, "learning_path.learningpath", true, schedulePathList, learningPathExternalCode)
            }
            "activity.activity" -> {
                ActivityDetailActivity.startActivity(activity, mSlot.content.id, 0, 0, 0, 0, learningPathId, materialId, learningPathType, true, mSlot.id, schedulePathList, learningPathExternalCode)
            }
            "event_program.eventprogram" -> {
                // With no events, the sync screen opens with an empty list. If any event is
                // labelled "content_label_enrolled", the first such event opens in
                // ClassesDetailActivity. Otherwise the sync screen gets only the events whose
                // is_display is true.
                if (mSlot.content.event_list.isNullOrEmpty()){
                    SyncProgressActivity.startActivity(activity, arrayListOf(), learningPathId, materialId, mSlot.content.id, learningPathType, mSlot.content.name?:"", schedulePathList, false, mSlot.id)
                }else{
                    val mEventJoined = mSlot.content.event_list.filter { it.label == "content_label_enrolled" }
                    if (mEventJoined.isEmpty()){
                        val mEventSync = mSlot.content.event_list.filter {  it.is_display == true }
                        SyncProgressActivity.startActivity(activity, ArrayList(mEventSync), learningPathId, materialId, mSlot.content.id, learningPathType, mSlot.content.name?:"", schedulePathList, false, mSlot.id)
                    }else{
                        // first() cannot throw here because the same filter gave a non-empty
                        // mEventJoined just above. The !! on the id throws if that event has no
                        // id.
                        val mJoinEvent = mSlot.content.event_list.filter { it.label == "content_label_enrolled" }.first()
                        ClassesDetailActivity.startActivity(activity, mJoinEvent.id!!, learningPathId, materialId, mSlot.content.id, learningPathType, learningPathExternalCode, "learning_path.learningpath", true, schedulePathList)
                    }
                }

            }
            "survey.survey" -> {
                // Survey, event, article and live screens are all told the source is
                // "learning_path.learningpath" or get the schedule list and slot id to return to
                // the schedule.
                SurveyDetailActivity.startActivity(activity, mSlot.content.id, learningPathId, materialId, 0, learningPathId, materialId, learningPathType, null, "learning_path.learningpath", true, schedulePathList, mSlot.id)

            }
            "event.event" -> {
                ClassesDetailActivity.startActivity(activity, mSlot.content.id, learningPathId, materialId, 0, learningPathType, learningPathExternalCode, "learning_path.learningpath", true, schedulePathList)
            }
            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> {
                LearningMaterialDetailActivity.startActivity(activity, mSlot.content.id, mSlot.content.content_type?.code?:"", 1, learningPathId, materialId, learningPathType, true, schedulePathList, learningPathExternalCode = learningPathExternalCode)
            }
            "material.article" -> {
                LearningMaterialArticleDetailActivity.startActivity(activity, mSlot.content.id, learningPathId, materialId, learningPathType, true, schedulePathList, learningPathExternalCode)
            }
            "live.live" -> {
                LiveDetailActivity.startActivity(activity, mSlot.content.id, true, schedulePathList, mSlot.id, learningPathId, learningPathType, materialId)
            }
        }
        // The transition is applied right after the start call, so it affects the launch just
        // made. Because the comparison is by equality, only the two constants select an animation.
        if (anim == NEXT_ANIM){
            activity.overridePendingTransition(R.anim.forward_open_in, R.anim.forward_open_out)
        }else if (anim == BACK_ANIM){
            activity.overridePendingTransition(R.anim.backward_open_in, R.anim.backward_open_out)
        }
    }

    /**
     * Both dialog callbacks have empty bodies, so a dialog that reports its buttons to this object
     * causes no action here.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {

    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }
}
