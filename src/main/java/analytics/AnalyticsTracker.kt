/*
 * Sends analytics events to Firebase Analytics and turns content type codes into event labels.
 * logEvent asks the top-level name and parameter functions for the event's name and key-value
 * pairs, copies them into a Bundle and hands both to the injected FirebaseAnalytics. The three
 * content-type mappers and materialBtn are plain lookups that read and change no state. Each of
 * them returns an empty string for null or unknown codes, so callers get a label or "" and never
 * an exception.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The only field is the FirebaseAnalytics passed to the constructor; CoreModule supplies one
 * shared instance of both this class and that field.
 */
class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Builds the Bundle from parameter() and logs it under name(); for SelectItemEvent("x") this
     * logs "select_content" with item_name set to "x".
     */
    fun logEvent(analyticEvent: AnalyticEvent) {

        // A new Bundle on each call keeps the parameters of one event out of the next.
        val bundle = Bundle()

        for ((key, value) in parameter(analyticEvent)){
            // Values of a type not listed here fall through the when and are left out of the
            // Bundle without any error; parameter() as shown only puts Strings, so in practice
            // only the String branch runs.
            when(value){
                is Int -> bundle.putInt(key,value)
                is Float -> bundle.putFloat(key,value)
                is Double -> bundle.putDouble(key,value)
                is String -> bundle.putString(key,value)
                is Boolean -> bundle.putBoolean(key,value)
            }
        }

        // For a CustomEvent the logged name is its idElement rather than a fixed name, so every
        // distinct idElement shows up as a separate event.
        firebaseAnalytics.logEvent(name(analyticEvent),bundle)
    }

    /**
     * Only these two codes have labels: "survey.survey" gives "all_survey_btn", while "survey", a
     * null code or any other text gives "".
     */
    fun moreContentType(contentType: String?): String =
        when (contentType) {
            "public_learning.publiclearning" -> "request_btn"
            "survey.survey" -> "all_survey_btn"
            else -> ""
        }

    /**
     * Covers only the internal.learning_material codes, and only by exact match;
     * "external.learning_material.audio" yields "" here but "audio_detail" in materialContentType.
     */
    fun createContentType(contentType: String?): String =
        when (contentType) {
            "internal.learning_material.article" -> "user_create_article"
            "internal.learning_material.flash_card" -> "user_create_flashcard"
            "internal.learning_material.external_video" -> "user_create_externalvdo"
            "internal.learning_material.document" -> "user_create_document"
            "internal.learning_material.audio" -> "user_create_audio"
            "internal.learning_material.video" -> "user_create_video"
            else -> ""
        }

    /**
     * Several codes share one label, so a label alone doesn't tell which code produced it:
     * "material.pdf", "external.learning_material.document" and
     * "internal.learning_material.document" all give "document_detail". Matching is exact and
     * case-sensitive; null or unknown codes give "".
     */
    fun materialContentType(contentType: String?): String =
        when (contentType) {
            "material.pdf" -> "document_detail"
            "internal.learning_material.flash_card" -> "flashcard_detail"
            "external.learning_material.flash_card" -> "flashcard_detail"
            "video.external" -> "externalvdo_detail"
            "audio.audio" -> "audio_detail"
            "video.video" -> "video_detail"
            "external.learning_material.document" -> "document_detail"
            "external.learning_material.audio" -> "audio_detail"
            "external.learning_material.video" -> "externalvdo_detail"
            "flashcard.flashcard" -> "flashcard_detail"
            "internal.learning_material.external_video" -> "externalvdo_detail"
            "internal.learning_material.document" -> "document_detail"
            "external.learning_material.external_video" -> "externalvdo_detail"
            "internal.learning_material.audio" -> "audio_detail"
            "internal.learning_material.video" -> "video_detail"
            else -> ""
        }

    // Picks the enroll or continue button event depending on whether the status mentions "enroll"
    fun materialBtn(contentType: String?, statusWaitEnroll: String?): String =
        when (contentType) {
            "material.pdf" -> if (statusWaitEnroll != null){
                // contains is case-sensitive and matches anywhere in the status, so "wait_enroll"
                // gives the enroll label while "Enroll" or a null status gives the continue label.
                if (statusWaitEnroll.contains("enroll")){
                    "documemt_enroll_btn"
                }else{
                    "documemt_continue_btn"
                }
            }else{
                "documemt_continue_btn"
            }
            "internal.learning_material.flash_card" -> if (statusWaitEnroll != null){
                // Each branch repeats the same null-then-contains check and differs only in its
                // label prefix; codes that share a label in materialContentType share a prefix
                // here, e.g. all three document codes give the documemt prefix.
                if (statusWaitEnroll.contains("enroll")){
                    "flashcard_enroll_btn"
                }else{
                    "flashcard_continue_btn"
                }
            }else{
                "flashcard_continue_btn"
            }
            "external.learning_material.flash_card" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "flashcard_enroll_btn"
                }else{
                    "flashcard_continue_btn"
                }
            }else{
                "flashcard_continue_btn"
            }
            "video.external" -> if (statusWaitEnroll != null){
                // A status that is non-null but lacks "enroll", such as "in_progress", takes the
                // inner else and gives the same continue label as a null status.
                if (statusWaitEnroll.contains("enroll")){
                    "externalvdo_enroll_btn"
                }else{
                    "externalvdo_continue_btn"
                }
            }else{
                "externalvdo_continue_btn"
            }
            "audio.audio" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "audio_enroll_btn"
                }else{
                    "audio_continue_btn"
                }
            }else{
                "audio_continue_btn"
            }
            "video.video" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "video_enroll_btn"
                }else{
                    "video_continue_btn"
                }
            }else{
                "video_continue_btn"
            }
            "external.learning_material.document" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "documemt_enroll_btn"
                }else{
                    "documemt_continue_btn"
                }
            }else{
                "documemt_continue_btn"
            }
            "external.learning_material.audio" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "audio_enroll_btn"
                }else{
                    "audio_continue_btn"
                }
            }else{
                "audio_continue_btn"
            }
            "external.learning_material.video" -> if (statusWaitEnroll != null){
                // This code uses the externalvdo prefix rather than video, matching its
                // "externalvdo_detail" label in materialContentType.
                if (statusWaitEnroll.contains("enroll")){
                    "externalvdo_enroll_btn"
                }else{
                    "externalvdo_continue_btn"
                }
            }else{
                "externalvdo_continue_btn"
            }
            "flashcard.flashcard" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "flashcard_enroll_btn"
                }else{
                    "flashcard_continue_btn"
                }
            }else{
                "flashcard_continue_btn"
            }
            "internal.learning_material.external_video" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "externalvdo_enroll_btn"
                }else{
                    "externalvdo_continue_btn"
                }
            }else{
                "externalvdo_continue_btn"
            }
            "internal.learning_material.document" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "documemt_enroll_btn"
                }else{
                    "documemt_continue_btn"
                }
            }else{
                "documemt_continue_btn"
            }
            "external.learning_material.external_video" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "externalvdo_enroll_btn"
                }else{
                    "externalvdo_continue_btn"
                }
            }else{
                "externalvdo_continue_btn"
            }
            "internal.learning_material.audio" -> if (statusWaitEnroll != null){
                if (statusWaitEnroll.contains("enroll")){
                    "audio_enroll_btn"
                }else{
                    "audio_continue_btn"
                }
            }else{
                "audio_continue_btn"
            }
            "internal.learning_material.video" -> if (statusWaitEnroll != null){
                // Any code not listed, including null, skips the status check entirely and returns
                // "", even when the status contains "enroll".
                if (statusWaitEnroll.contains("enroll")){
                    "video_enroll_btn"
                }else{
                    "video_continue_btn"
                }
            }else{
                "video_continue_btn"
            }
            else -> ""
        }
}
