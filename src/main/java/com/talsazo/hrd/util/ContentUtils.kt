/*
 * Maps content-type code strings such as "course.course" or "internal.course" to display colors,
 * localized names, drawable ids, count labels and detail screens. The object holds no state, and
 * most functions are a single `when` lookup tried top to bottom with an `else` fallback. Colors
 * are read either from a ConfigStore or from a DataManager, and those two overloads fall back
 * differently on an unknown code. Where a vdoType parameter exists, 1 picks the first video
 * variant and any other value picks the second. The navigation helper starts the matching detail
 * screen first and only then finishes the caller if asked.
 */
package com.talsazo.hrd.util

import app.content.ColorShade
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ContentConfig
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import java.util.Locale

object ContentUtils {


    /**
     * Returns the configured color for a content code.
     * vdoType : Int - 1 = VDO , 2 = External VDO
     * **/
     fun getContentColor(pref: ConfigStore, code: String, vdoType: Int = 1): String {
        // Matching is exact string equality on the whole code, so a prefixed code such as
        // "internal.course" is not found here and falls to the grey fallback at the end.
        return when (code) {
            "material.pdf" -> {
                pref.getContentColorDocument
            }
            "material.article" -> {
                pref.getContentColorArticle
            }
            "event.session" -> {
                // "event.session", "event.event" and "event_program.eventprogram" all share the
                // class color.
                pref.getContentColorClass
            }
            "event.event" -> {
                pref.getContentColorClass
            }
            "audio.audio" -> {
                pref.getContentColorAudio
            }
            "exam.exam" -> {
                pref.getContentColorTest
            }
            "video.video" -> {
                // Only vdoType == 1 picks the regular video color; 2 or any other value, such as
                // 0, gives the external video color.
                if (vdoType == 1) {
                    pref.getContentColorVdo
                } else {
                    pref.getContentColorVdoExternal
                }
            }
            "onboard.onboard" -> {
                pref.getContentColorOnboard
            }
            "course.course" -> {
                pref.getContentColorCourse
            }
            "flashcard.flashcard" -> {
                pref.getContentColorFlashCard
            }
            "live.live" -> {
                pref.getLiveColor
            }
            "learning_path.learningpath" -> {
                pref.getContentColorLearningPath
            }
            "activity.activity" -> {
                pref.getContentColorActivity
            }
            "survey.survey" -> {
                pref.getContentColorSurvey
            }
            "event_program.eventprogram" -> {
                pref.getContentColorClass
            }
            else -> {
                // An unknown or empty code gets a hex string built from shade 900 of the
                // configured grey semantic color, not a content color.
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
        }
    }

    /**
     * The `when` has only an `else` branch, so every code except external video is looked up
     * directly as a dictionary key. A call that passes only a DataManager and a code resolves to
     * the two-parameter overload below, because Kotlin prefers the candidate that needs no default
     * values. This body runs only when vdoType is passed explicitly.
     */
    fun getContentTypeName(dataManager: DataManager, contentTypeCode: String, vdoType: Int = 1): String {
        // Both conditions must hold. For example, ("video.video", 2) gives the "external_video"
        // entry, while ("video.video", 1) or ("audio.audio", 2) uses the code itself as the key.
        return if (contentTypeCode == "video.video" && vdoType == 2) {
            dataManager.getDict("external_video")
        } else {
            when (contentTypeCode) {
                else -> dataManager.getDict(contentTypeCode)
            }
        }
    }


    /**
     * Plain video and "video.external" are rewritten to short dictionary keys. Any other code is
     * used as the key unchanged, and an empty code becomes a lookup of the empty key.
     */
    fun getContentTypeName(dataManager: DataManager, contentTypeCode: String = ""): String {

        return when (contentTypeCode) {
            "video.video"                 -> dataManager.getDict("video")
            "video.external"              -> dataManager.getDict("external_video")
            else -> dataManager.getDict(contentTypeCode)
        }

    }

    /**
     * Accepts both the older "type.type" codes and the "internal." and "external." prefixed forms,
     * which map to the same DataManager color. Unlike the ConfigStore overload, an unmatched code
     * falls back to the public learning color.
     */
    fun getContentColor(mDataManager: DataManager, code: String, vdoType: Int = 1): String {
        return when (code) {
            "material.pdf"                                  -> mDataManager.materialDocumentColor
            "external.learning_material.article"            -> mDataManager.materialArticleColor
            "internal.class_program"                        -> mDataManager.contentEventColor
            "internal.learning_material.article"            -> mDataManager.materialArticleColor
            "internal.learning_material.flash_card"         -> "#4782DA"
            "internal.survey"                               -> mDataManager.contentSurveyColor
            "internal.learning_path.schedule"               -> mDataManager.contentLearningPathColor
            "external.activity"                             -> mDataManager.contentActivityColor
            "material.article"                              -> mDataManager.materialArticleColor
            "external.class"                                -> mDataManager.contentEventColor
            "event.session"                                 -> mDataManager.contentEventColor
            "internal.learning_path.online"                 -> mDataManager.contentLearningPathColor
            "event.event"                                   -> mDataManager.contentEventColor
            "external.learning_material.flash_card"         -> "#4782DA"
            "audio.audio"                                   -> mDataManager.materialAudioColor
            "internal.class"                                -> mDataManager.contentEventColor
            "external.course"                               -> mDataManager.contentCourseColor
            "external.class_program"                        -> mDataManager.contentEventColor
            "exam.exam"                                     -> mDataManager.contentExamColor
            "external.live"                                 -> mDataManager.contentLiveColor
            "external.test"                                 -> mDataManager.contentExamColor
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video"              -> {
                // All five video codes share this branch. vdoType 1 gives the video color and any
                // other value gives the YouTube color, including for codes whose own name already
                // says external_video.
                if (vdoType == 1) mDataManager.materialVideoColor else mDataManager.materialYoutubeColor
            }
            "external.survey"                               -> mDataManager.contentSurveyColor
            "internal.activity"                             -> mDataManager.contentActivityColor
            "external.learning_material.document"           -> mDataManager.materialDocumentColor
            "onboard.onboard",
            "external.onboard",
            "internal.onboard"                              -> mDataManager.contentOnboardColor
            "external.learning_material.audio"              -> mDataManager.materialAudioColor
            "course.course"                                 -> mDataManager.contentCourseColor
            "flashcard.flashcard"                           -> "#4782DA"
            "live.live"                                     -> mDataManager.contentLiveColor
            "external.learning_path.schedule"               -> mDataManager.contentLearningPathColor
            "internal.learning_material.document"           -> mDataManager.materialDocumentColor
            "learning_path.learningpath"                    -> mDataManager.contentLearningPathColor
            "internal.live"                                 -> mDataManager.contentLiveColor
            "internal.test"                                 -> mDataManager.contentExamColor
            "external.learning_path.online"                 -> mDataManager.contentLearningPathColor
            "activity.activity"                             -> mDataManager.contentActivityColor
            "survey.survey"                                 -> mDataManager.contentSurveyColor
            "event_program.eventprogram"                    -> mDataManager.contentEventColor
            "internal.course"                               -> mDataManager.contentCourseColor
            "internal.learning_material.audio"              -> mDataManager.materialAudioColor
            else                                            -> mDataManager.contentPublicLearningColor
        }
    }


    // Returns a drawable resource id
    fun getContentIcon(code: String, vdoType: Int = 1, learningPathType: Int = 0): Int {
        // Old-style codes and their internal and external forms map to the same id, so adding a
        // new prefixed code means adding it to the right group here. The resource ids are literal
        // integers, not R references, so they are valid only while the generated resource table
        // keeps those values. Any unmatched code, including an empty one, gets the `else` id.
        // vdoType and learningPathType are not read in this body.
        return when (code) {
            "learning_content.learningcontent" -> 2131231833
            "course.coniclex",
            "external.course_coniclex" -> 2131231798
            "event.event",
            "event.session",
            "internal.class",
            "external.class" -> 2131231883
            "event_program.eventprogram",
            "internal.class_program",
            "external.class_program" -> 2131231884
            "course.course",
            "internal.course",
            "external.course" -> 2131231885
            "onboard.onboard",
            "internal.onboard",
            "external.onboard" -> 2131231845
            "activity.activity",
            "internal.activity",
            "external.activity" -> 2131231880
            "learning_path.learningpath",
            "internal.learning_path.online",
            "internal.learning_path.schedule",
            "external.learning_path.online",
            "external.learning_path.schedule" -> 2131231889
            "survey.survey",
            "internal.survey",
            "external.survey" -> 2131231891
            "material.article",
            "internal.learning_material.article",
            "external.learning_material.article" -> 2131231881
            "audio.audio",
            "internal.learning_material.audio",
            "external.learning_material.audio" -> 2131231882
            "exam.exam",
            "internal.test",
            "external.test" -> 2131231892
            "live.live",
            "internal.live",
            "external.live" -> 2131231888
            "video.video",
            "internal.learning_material.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video" -> 2131231893
            "flashcard.flashcard",
            "internal.learning_material.flash_card",
            "external.learning_material.flash_card" -> 2131231887
            "material.pdf",
            "internal.learning_material.document",
            "external.learning_material.document" -> 2131231886
            "internal.externaltraining",
            "external.externaltraining" -> 2131231401
            "select_all" -> 2131231783
            else -> 2131231899
        }
    }

    // Returns a drawable resource id
    fun getContentIconSchedulePath(code: String): Int {
        // Only five codes have their own icon. Any other code, including prefixed forms like
        // "internal.course", gets the same id as "course.course".
        val icon = when (code) {
            "event.session",
            "event.event" -> 2131231624
            "course.course" -> 2131231625
            "activity.activity" -> 2131231623
            "exam.exam" -> 2131231627
            "survey.survey" -> 2131231626
            else -> 2131231625
        }
        return icon
    }

    // Returns a drawable resource id
    fun getFilterIcon(filter: String): Int {
        // Each branch compares against an enum entry's filerName at runtime, so if two entries
        // ever shared a name the first branch would win. An unknown filter gets the same id as
        // LATEST.
        return when (filter) {
            HomeConfigFilter.LATEST.filerName -> 2131231420
            HomeConfigFilter.POPULAR.filerName -> 2131231422
            HomeConfigFilter.RATING_REVIEW.filerName -> 2131231423
            HomeConfigFilter.EDITOR_PICK.filerName -> 2131231419
            HomeConfigFilter.POINT.filerName -> 2131231421
            HomeConfigFilter.ACHIEVEMENT.filerName -> 2131231416
            HomeConfigFilter.BADGE.filerName -> 2131231417
            else -> 2131231420
        }
    }

    /**
     * A null contentType matches no listed code and reaches `else`, so it returns true. Only the
     * exact listed old-style codes are blocked, so "internal.live" is not treated like
     * "live.live".
     */
    fun isShowAddToPlaylist(contentType: String?, liveStatus: Int? = null ): Boolean {
        return when (contentType) {
            "event.session" -> { false }
            "event.event" -> { false }
            "live.live" -> {
                // A live item allows a playlist only when its status is exactly 5. A null status
                // returns false before any comparison.
                liveStatus != null && liveStatus == 5
            }
            "learning_path.learningpath" -> { false}
            "event_program.eventprogram" -> { false }
            else -> { true }
        }
    }

    fun setContentTotal(mDataManager: DataManager, total: Int, contentType: String, tvTotal: TextView) {
        // The dictionary unit key is chosen from the old-style code only. Prefixed codes and
        // unknown codes use "content_unit".
        val unit = when (contentType) {
            "learning_content.learningcontent" -> {
                mDataManager.getDict("learning_material_unit")
            }
            "event.session" -> {
                mDataManager.getDict("class_unit")
            }
            "event.event" -> {
                mDataManager.getDict("class_unit")
            }
            "exam.exam" -> {
                mDataManager.getDict("test_unit")
            }
            "onboard.onboard" -> {
                mDataManager.getDict("onboard_unit")
            }
            "course.course" -> {
                mDataManager.getDict("course_unit")
            }
            "live.live" -> {
                mDataManager.getDict("live_unit")
            }
            "public_learning.publiclearning" -> {
                mDataManager.getDict("public_learning_unit")
            }
            "external_training.externaltraining" -> {
                mDataManager.getDict("external_trainings")
            }
            "learning_path.learningpath" -> {
                mDataManager.getDict("pathway_unit")
            }
            "activity.activity" -> {
                mDataManager.getDict("activity_unit")
            }
            "survey.survey" -> {
                mDataManager.getDict("survey_unit")
            }
            "event_program.eventprogram" -> {
                mDataManager.getDict("class_program_unit")
            }
            else -> {
                mDataManager.getDict("content_unit")
            }
        }
        // Inside this initializer, `total` still refers to the Int parameter, because the new
        // String only shadows it after the declaration. The unit is lowercased with Locale.ROOT,
        // so the result does not depend on the device locale, and it is then passed with the count
        // to messageChoice. The format joins the "total" dictionary entry and that result with one
        // space.
        val total = String.format(
            "%s %s",
            mDataManager.getDict("total"),
            MessageFormatHelper.messageChoice(unit.lowercase(Locale.ROOT), total)
        )
        tvTotal.text = total
    }

    /**
     * Both buttons take the DataManager primary color. The next button gets it as a background
     * tint, and the back button gets it as a stroke of width 1 on its gradient drawable plus an
     * image tint, giving a filled and an outlined button.
     */
    fun setLearningPathBottomColor(
        mDataManager: DataManager,
        iconBackButton: ImageView,
        iconNextButton: ImageView
    ) {
        iconNextButton.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        iconBackButton.setColorStrokeGradientDrawableExt(1, mDataManager.getPrimaryColor())
        iconBackButton.setImageTintListExt(mDataManager.getPrimaryColor())
    }

    /**
     * The branches are tried top to bottom, so any code that is also in the learning-material
     * group but listed earlier opens the earlier screen. An unmatched contentType starts nothing,
     * but the caller is still finished when isFinishActivity is true. vdoType reaches only the
     * learning-material screen, and defaultTab reaches only the external-training screen.
     */
    fun startStandAloneActivity(
        activity: Activity,
        isFinishActivity: Boolean,
        contentType: String,
        contentId: Int,
        isSchedule: Boolean = false,
        vdoType: Int = 1,
        defaultTab: String = "",
    ) {


        when (contentType) {
            "content_request.contentrequest",
            "public_learning.publicrequest" -> {
                // Request codes build an Intent and start it from the given activity, always
                // passing false as the third argument, unlike the other branches, which use each
                // screen's own startActivity helper.
                activity.startActivity(NewApprovalResultActivity.startActivityIntent( activity, contentId, false))
            }
            // course
            "course.course",
            "internal.course",
            "external.course" -> {
                CourseDetailActivity.startActivity(activity, contentId)
            }
            // class
            "event.event",
            "event.session",
            "internal.class",
            "external.class" -> {
                ClassesDetailActivity.startActivity(activity, contentId)
            }
            // class program
            "event_program.eventprogram",
            "internal.class_program",
            "external.class_program" -> {
                ClassesProgramDetailActivity.startActivity(activity, contentId)
            }
            // learning program
            "content_program.contentprogram",
            "external.contentprogram",
            "internal.contentprogram" -> {
                LearningProgramDetailActivity.startActivity(activity, contentId)
            }
            // learning path
            "learning_path.learningpath",
            "internal.learning_path.online",
            "internal.learning_path.schedule",
            "external.learning_path.online",
            "external.learning_path.schedule" -> {
                PathwayDetailActivity.startActivity(activity, contentId)
            }
            // live
            "live.live",
            "internal.live",
            "external.live" -> {
                LiveDetailActivity.startActivity(activity, contentId)
            }
            // survey
            "survey.survey",
            "internal.survey",
            "external.survey" -> {
                // The survey screen always receives "survey.survey", even when the incoming code
                // is the internal or external form. The exam branch below does the same with
                // "exam.exam".
                SurveyDetailActivity.startActivity( activity, contentId, "survey.survey")
            }
            // activity
            "activity.activity",
            "internal.activity",
            "external.activity" -> {
                ActivityDetailActivity.startActivity(activity,contentId)
            }
            // exam
            "exam.exam",
            "internal.test",
            "external.test" -> {
                ExamDetailActivity.startActivity(activity, contentId, "exam.exam")
            }
            // public learning
            "public_learning.publiclearning",
            "internal.public_learning",
            "external.public_learning" -> {
                PublicLearningActivity.startActivity(activity, contentId)
            }
            // learning material except article
            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE ->{
                // The original contentType is passed through unchanged, so the detail screen sees
                // the prefixed form when one was given.
                LearningMaterialDetailActivity.startActivity(activity,contentId, contentType, vdoType)
            }

            "material.article",  // Learning material Article
            "internal.learning_material.article",
            "external.learning_material.article" -> {
                LearningMaterialArticleDetailActivity.startActivity(activity, contentId)
            }
            // external training
            "external_training.externaltraining",
            "internal.externaltraining",
            "external.externaltraining" -> {
                ExternalTrainingDetailActivity.startActivity(activity, contentId, defaultTab)
            }
        }
        // Finishing happens after the new screen has been requested, so the caller is closed only
        // once the navigation call has been made.
        if (isFinishActivity) { activity.finish() }

    }

    /**
     * Passes every id straight to the certificate screen's helper without any checks.
     */
    fun startToEcerActivity(activity: Activity, contentType: String, contentId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int ) {
        EcertificateActivity.startActivityFromEcerLibrary(activity, contentType, contentId, onboardId, onboardSectionId, learningPathId, learningPathSectionId)
    }

}
