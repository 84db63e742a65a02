/*
 * Maps backend content-type codes to dictionary keys, color strings from ConfigStore, icon and
 * create-icon resources, unit keys and detail screens opened through AppFacade, and tints a view
 * with the dominant color of a remote image. Most lookups are either exact-match tables or ordered
 * substring scans where the first matching keyword wins, so branch order decides the result for
 * codes that contain several keywords. The name functions try the exact legacy table, then the
 * keyword scan, then fall back to the raw code. The object holds no mutable state, so calls can
 * come in any order.
 */
package com.talsazo.core.utils.content

import app.di.ColorResources
import app.di.ContentIcons
import app.config.ConfigStore
import dictionary.Dictionary
import facade.AppFacade
import androidx.palette.graphics.Palette
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ContentTypeHelper {

    /** The object itself, under the name Java-style callers use. */
    val instance: ContentTypeHelper
        get() = this

    /**
     * Resolves the code with the same three-step chain as the String overload and returns whatever
     * dict.getDict gives for that key. For example, "internal.learning_material.external_video"
     * misses the legacy table, and the keyword scan reaches "external_video", so the key is
     * "external_video" or "external_video_short".
     */
    fun getContentNameFormContentTypeExternalCode(dict: Dictionary, externalContentTypeCode: String, isEnableExternalVideoShort: Boolean = false): String? {
        val codeDict = mapLegacyExternalCode(externalContentTypeCode)
            ?: (resolveKeywordContentType(externalContentTypeCode, isEnableExternalVideoShort) ?: externalContentTypeCode)
        return dict.getDict(codeDict)
    }

    /**
     * Never returns null, because a code that neither table recognises is returned unchanged as
     * its own key.
     */
    fun getContentNameFormContentTypeExternalCode(externalContentTypeCode: String, isEnableExternalVideoShort: Boolean = false): String {
        return mapLegacyExternalCode(externalContentTypeCode)
            ?: (resolveKeywordContentType(externalContentTypeCode, isEnableExternalVideoShort) ?: externalContentTypeCode)
    }

    /**
     * Ordered substring scan where the first match wins, so more specific keywords must sit above
     * the shorter ones they contain. A code containing "course" resolves to "course" whatever else
     * it holds. Returns null when no keyword occurs, letting callers fall back to the raw code.
     */
    private fun resolveKeywordContentType(
        externalContentTypeCode: String,
        isEnableExternalVideoShort: Boolean,
    ): String? = when {
        externalContentTypeCode.contains("course") -> "course"
        // Must stay above the "class"/"event" branch, since "class_program" contains "class" and
        // "eventprogram" contains "event". For example, "event_program.eventprogram" gives
        // "class_program" here, but would give "class" if this line were moved below.
        externalContentTypeCode.contains("class_program") || externalContentTypeCode.contains("eventprogram") -> "class_program"
        externalContentTypeCode.contains("class") || externalContentTypeCode.contains("event") -> "class"
        externalContentTypeCode.contains("onboard") -> "onboard"
        externalContentTypeCode.contains("activity") -> "activity"
        externalContentTypeCode.contains("test") || externalContentTypeCode.contains("exam") -> "test"
        externalContentTypeCode.contains("survey") -> "survey"
        externalContentTypeCode.contains("learning_path.online") -> "pathway"
        externalContentTypeCode.contains("learning_path.schedule") -> "pathway"
        externalContentTypeCode.contains("learning_path") -> "pathway"
        externalContentTypeCode.contains("live") -> "live"
        // Checked before "video", which every external_video code also contains; the flag only
        // picks between the two external key variants.
        externalContentTypeCode.contains("external_video") -> if (isEnableExternalVideoShort) "external_video_short" else "external_video"
        externalContentTypeCode.contains("video") -> "video"
        externalContentTypeCode.contains("audio") -> "audio"
        externalContentTypeCode.contains("document") -> "document"
        externalContentTypeCode.contains("article") -> "article"
        // Both spellings are accepted, so "flashcard.flashcard" and "x.flash_card" both give
        // "flash_card".
        externalContentTypeCode.contains("flash_card") || externalContentTypeCode.contains("flashcard") -> "flash_card"
        externalContentTypeCode.contains("playlist") -> "new_playlist"
        externalContentTypeCode.contains("externaltraining") -> "external_training"
        else -> null
    }

    /**
     * Matches only the whole code exactly, so a code with extra prefixes or suffixes gets null and
     * goes on to the keyword scan.
     */
    private fun mapLegacyExternalCode(code: String): String? = when (code) {
        "external.learning_material.article" -> "article_coniclex"
        "external.learning_material.flash_card" -> "flash_card_coniclex"
        "external.course" -> "course_coniclex"
        "external.learning_material.document" -> "document_coniclex"
        "external.learning_material.audio" -> "audio_coniclex"
        "external.learning_material.video" -> "video_coniclex"
        "external.learning_material.external_video" -> "external_video_coniclex"
        else -> null
    }

    /**
     * Uses the same exact table as mapLegacyExternalCode, plus "external.learning_path.online" to
     * "pathway_coniclex", but it has no keyword fallback. For example, "internal.course" comes
     * back unchanged rather than as "course".
     */
    fun contentTypeToCoxContentDictAndAll(externalContentTypeCode: String): String {
        return when (externalContentTypeCode) {
            "external.learning_material.article" -> "article_coniclex"
            "external.learning_material.flash_card" -> "flash_card_coniclex"
            "external.course" -> "course_coniclex"
            "external.learning_material.document" -> "document_coniclex"
            "external.learning_material.audio" -> "audio_coniclex"
            "external.learning_material.video" -> "video_coniclex"
            "external.learning_material.external_video" -> "external_video_coniclex"
            "external.learning_path.online" -> "pathway_coniclex"
            else -> {
                // Unknown codes pass through untouched, so the caller receives the input string
                // itself as the key.
                externalContentTypeCode
            }
        }
    }

    /**
     * Exact-match lookup returning a color string from ConfigStore. All three event-type codes
     * share the class color. For "video.video", videoType 1 selects the internal video color and
     * any other value selects the external one. Unlisted codes get the literal "#202428".
     */
    fun getContentColorFormContentCode(pref: ConfigStore, contentTypeCode: String, videoType: Int = 1): String  = when (contentTypeCode) {
        "course.course" -> pref.getContentColorCourse
        "event.event" -> pref.getContentColorClass //event class
        "event.session" -> pref.getContentColorClass //event class
        "event_program.eventprogram" -> pref.getContentColorClass
        "onboard.onboard" -> pref.getContentColorOnboard
        "activity.activity" -> pref.getContentColorActivity
        "live.live" -> pref.getLiveColor
        "material.pdf" -> pref.getContentColorDocument
        "video.video" -> if(videoType == 1) pref.getContentColorVdo else pref.getContentColorVdoExternal
        "audio.audio" -> pref.getContentColorAudio
        "material.article" -> pref.getContentColorArticle
        "flashcard.flashcard" -> pref.getContentColorFlashCard
        "learning_path.learningpath" -> pref.getContentColorLearningPath
        "survey.survey" -> pref.getContentColorSurvey
        "exam.exam" -> pref.getContentColorTest

        else -> "#202428"
    }

    /**
     * Substring scan over external codes where the first match wins. Unlike
     * resolveKeywordContentType, "event" and "exam" are not keywords here, so "exam.exam" falls
     * through to "#202428".
     */
    fun getContentColorFormContentTypeExternalCode(pref: ConfigStore, externalContentTypeCode: String): String = when {
        externalContentTypeCode.contains("course") -> pref.getContentColorCourse
        externalContentTypeCode.contains("class") -> pref.getContentColorClass
        externalContentTypeCode.contains("onboard") -> pref.getContentColorOnboard
        externalContentTypeCode.contains("activity") -> pref.getContentColorActivity
        externalContentTypeCode.contains("test") -> pref.getContentColorTest
        externalContentTypeCode.contains("survey") -> pref.getContentColorSurvey
        externalContentTypeCode.contains("learning_path") -> pref.getContentColorLearningPath
        externalContentTypeCode.contains("live") -> pref.getLiveColor
        // Both spellings are tested before the plain "video" branch; otherwise every external
        // video code would get the internal video color.
        externalContentTypeCode.contains("external_video") ||
                externalContentTypeCode.contains("externalvideo") -> pref.getContentColorVdoExternal
        externalContentTypeCode.contains("video") -> pref.getContentColorVdo
        externalContentTypeCode.contains("audio") -> pref.getContentColorAudio
        externalContentTypeCode.contains("document") -> pref.getContentColorDocument
        externalContentTypeCode.contains("article") -> pref.getContentColorArticle
        externalContentTypeCode.contains("flash_card") -> pref.getContentColorFlashCard
        else -> "#202428"
    }

    /**
     * Exact-match icon lookup. videoType follows the same rule as the color lookup: 1 means the
     * internal video icon and anything else the external one. "select_all" is a UI selector rather
     * than a content type, and every unlisted code gets the default icon.
     */
    fun getContentIcon(code: String, videoType: Int = 1, concourseType: Int = 0) = when (code) {
        "course.course" -> ContentIcons.icCourse
        "course.coniclex" -> ContentIcons.icExternalCourse
        "internal.course" -> ContentIcons.icCourse
        "external.course" -> ContentIcons.icExternalCourse
        "content_program.contentprogram" -> ContentIcons.icContentProgram
        "event.event" -> ContentIcons.icClass
        "event.session" -> ContentIcons.icClass
        "onboard.onboard" -> ContentIcons.icOnboard
        "activity.activity" -> ContentIcons.icActivity
        "live.live" -> ContentIcons.icLive
        "material.pdf" -> ContentIcons.icDocument
        "video.video" -> if(videoType == 1) ContentIcons.icVideo else ContentIcons.icExternalVideo

        "audio.audio" -> ContentIcons.icAudio
        "material.article" -> ContentIcons.icArticle
        "flashcard.flashcard" -> ContentIcons.icFlashCard
        "learning_path.learningpath" -> ContentIcons.icLearningPath
        "survey.survey" -> ContentIcons.icSurvey
        "exam.exam" -> ContentIcons.icTest
        "event_program.eventprogram" -> ContentIcons.icEventProgram
        "external_training.externaltraining" -> ContentIcons.icExternalTraining
        "learning_content.learningcontent" -> ContentIcons.icLearningContent
        "select_all" -> ContentIcons.icSelectAll
        else -> ContentIcons.icContentDefault
    }

    /**
     * Substring scan for icons where the first match wins. The specific material kinds come before
     * "learning_material", so "external.learning_material.video" gets the video icon, while other
     * learning_material codes get the generic learning-content icon.
     */
    fun getContentIconFormContentTypeExternalCode(externalContentTypeCode: String) = when {
        externalContentTypeCode.contains("course") -> ContentIcons.icCourse
        externalContentTypeCode.contains("class") -> ContentIcons.icClass
        externalContentTypeCode.contains("onboard") -> ContentIcons.icOnboard
        externalContentTypeCode.contains("activity") -> ContentIcons.icActivity
        externalContentTypeCode.contains("test") -> ContentIcons.icTest
        externalContentTypeCode.contains("survey") -> ContentIcons.icSurvey
        externalContentTypeCode.contains("learning_path.online") -> ContentIcons.icLearningPath
        externalContentTypeCode.contains("learning_path.schedule") -> ContentIcons.icLearningPath
        externalContentTypeCode.contains("live") -> ContentIcons.icLive
        externalContentTypeCode.contains("external_video") -> ContentIcons.icExternalVideo
        externalContentTypeCode.contains("video") -> ContentIcons.icVideo
        externalContentTypeCode.contains("audio") -> ContentIcons.icAudio
        externalContentTypeCode.contains("document") -> ContentIcons.icDocument
        externalContentTypeCode.contains("article") -> ContentIcons.icArticle
        externalContentTypeCode.contains("flash_card") -> ContentIcons.icFlashCard
        externalContentTypeCode.contains("learning_material") -> ContentIcons.icLearningContent
        externalContentTypeCode.contains("externaltraining") -> ContentIcons.icExternalTraining
        else -> ContentIcons.icContentDefault
    }

    /**
     * Returns a dictionary key for the unit label, or the input code itself when no keyword
     * matches. Alternate spellings fold together: "material.pdf" passes every earlier check and
     * gives "document_unit" at the "pdf" branch. "external.learning_material.video" stops at
     * "video", giving "video_unit".
     */
    fun getContentUnitDict(contentTypeCode: String) = when {
        contentTypeCode.contains("course") -> "course_unit"
        contentTypeCode.contains("class") -> "class_unit"
        contentTypeCode.contains("event") -> "class_unit"
        contentTypeCode.contains("onboard") -> "onboard_unit"
        contentTypeCode.contains("activity") -> "activity_unit"
        contentTypeCode.contains("test") -> "test_unit"
        contentTypeCode.contains("exam") -> "test_unit"
        contentTypeCode.contains("survey") -> "survey_unit"
        contentTypeCode.contains("learning_path") -> "pathway_unit"
        contentTypeCode.contains("live") -> "live_unit"
        // Placed above "video" so that external videos keep their own unit key.
        contentTypeCode.contains("external_video") -> "external_video_unit"
        contentTypeCode.contains("video") -> "video_unit"
        contentTypeCode.contains("audio") -> "audio_unit"
        contentTypeCode.contains("document") -> "document_unit"
        contentTypeCode.contains("pdf") -> "document_unit"
        contentTypeCode.contains("article") -> "article_unit"
        contentTypeCode.contains("flash_card") -> "flash_card_unit"
        contentTypeCode.contains("flashcard") -> "flash_card_unit"
        contentTypeCode.contains("learning_material") -> "learning_material_unit"
        else -> contentTypeCode
    }

    /**
     * Picks the icon resource shown on create screens. Only the five listed material kinds have
     * their own icons, and "external_video" must precede "video" for the same containment reason
     * as elsewhere.
     */
    fun getIconInCreate(code: String): Int {
        return when {
            code.contains("external_video") -> ContentIcons.icCreateExternalVideo
            code.contains("video") -> ContentIcons.icCreateVideo
            code.contains("audio") -> ContentIcons.icCreateAudio
            code.contains("document") -> ContentIcons.icCreateDocument
            code.contains("flash_card") -> ContentIcons.icCreateFlashCard
            else -> ContentIcons.icCreateDefault
        }
    }

    /**
     * Runs inside the caller's scope, so cancelling that scope, for example when the screen
     * closes, stops the load. A new ImageLoader is built on every call.
     */
    fun setBackgroundDominantColor(scope: CoroutineScope, context: Context, view: View, url: String?) {
        scope.launch {
            val loader: ImageLoader = ImageLoader(context)
            // Hardware bitmaps are disabled because Palette has to read the pixels, and pixels
            // cannot be read from a hardware bitmap.
            val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false) // Disable hardware bitmaps.
                .build()

            // execute suspends until the load finishes. Any result other than SuccessResult is
            // ignored, so the view keeps its current background.
            val result = loader.execute(request)
            if (result is SuccessResult) {
                val bitmap = (result.drawable as BitmapDrawable).bitmap
                // generate with a listener runs the analysis asynchronously and delivers the
                // Palette in a callback on the main thread, where touching the view is allowed.
                Palette.Builder(bitmap).generate { color_ ->
                  applyDominantColor(context, view, color_)
                }
            }
        }
    }

    /**
     * A null Palette leaves the view unchanged. getDominantColor returns the given fallback color
     * when the palette has no dominant swatch.
     */
    private fun applyDominantColor(context: Context, view: View, dominantColor: Palette?) {
        if (dominantColor == null) return
        val dominant = dominantColor.getDominantColor(
            ContextCompat.getColor(
                context,
                ColorResources.dominantColorDefault
            )
        )
        view.setBackgroundColor(dominant)
    }
    /**
     * Opens the detail screen that fits the code, using the same first-match ordering as the other
     * scans. Matching is by substring, so "course" wins over every later keyword, and
     * "class_program" must precede "class".
     */
    fun startStandAloneActivityFormContentTypeExternalCode(
        appFacade: AppFacade,
        activity: Activity,
        isFinish: Boolean,
        externalContentTypeCode: String,
        contentId: Int
    ) {

        when {
            externalContentTypeCode.contains("course") -> {
                appFacade.openCourseDetail(activity, contentId)
            }
            externalContentTypeCode.contains("class_program") -> {
                appFacade.openClassesProgramDetail(activity, contentId)
            }
            externalContentTypeCode.contains("class") -> {
                appFacade.openClassesDetail(activity, contentId)
            }
            externalContentTypeCode.contains("onboard") -> {
                appFacade.openOnBoardingDetail(activity, contentId)
            }
            externalContentTypeCode.contains("activity") -> {
                appFacade.openActivityDetail(activity, contentId)
            }
            // Only "test" is a keyword here, so a code containing "exam" but not "test" reaches a
            // later branch or the openPublicLearning fallback.
            externalContentTypeCode.contains("test") -> {
                appFacade.openExamDetail(activity, contentId)

            }
            externalContentTypeCode.contains("survey") -> {
                appFacade.openSurveyDetail(activity, contentId)
            }
            // Both learning-path variants open the same schedule screen, and the boolean is what
            // separates them: false for online paths, true for scheduled ones.
            externalContentTypeCode.contains("learning_path.online") -> {
                appFacade.openLearningPathScheduleDetail(activity, contentId, false)
            }
            externalContentTypeCode.contains("learning_path.schedule") -> {
                appFacade.openLearningPathScheduleDetail(activity, contentId, true)
            }
            externalContentTypeCode.contains("live") -> {
                appFacade.openLiveDetail(activity, contentId)
            }
            // Articles have their own screen and are checked before the shared material branch, so
            // an article code is never handled by the generic material handler.
            externalContentTypeCode.contains("article") -> {
                appFacade.openLearningMaterialArticleDetail(activity, contentId)
            }
            // Video, audio, document and flash card codes share one screen, which receives the raw
            // code so that it can tell the kinds apart.
            externalContentTypeCode.contains("external_video") || externalContentTypeCode.contains("video") ||
                    externalContentTypeCode.contains("audio") || externalContentTypeCode.contains("document") ||
                    externalContentTypeCode.contains("flash_card") ->{
                appFacade.openLearningMaterialDetail(activity, contentId, externalContentTypeCode)
            }
            else -> {
                appFacade.openPublicLearning(activity, contentId)
            }
        }
        // The finish comes after the open call, so the new screen is started from an activity that
        // is still alive.
        if (isFinish) activity.finish()

    }
}
