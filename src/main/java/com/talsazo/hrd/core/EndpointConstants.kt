/*
 * Gathers relative endpoint paths for surveys and public-learning results, together with the
 * placeholder names that fill them. Every {name} in a PATH_ value equals one of the id constants
 * below, so the two must change together. All paths end with a slash.
 */
package com.talsazo.hrd.core

class EndpointConstants {
    companion object {
        const val JSON = "json"
        const val FORMAT = "format"

        const val PATH_SURVEY_DETAIL = "survey/{survey_id}/"
        const val PATH_LEARNING_RESULT_DETAIL = "public-learning/{public_learning_id}/learning-result/"
        const val PATH_LEARNING_RESULT_REMOVE_FILE =
            "public-learning/{public_learning_id}/upload/{upload_id}/"
        const val PATH_LEARNING_RESULT_SUBMIT = "public-learning/{public_learning_id}/upload/submit/"
        const val PATH_LEARNING_RESULT_UPLOAD_FILES = "public-learning/{public_learning_id}/upload/"
        const val PATH_LEARNING_RESULT_REMOVE_CERTIFICATE =
            "public-learning/{public_learning_id}/upload/certificate/{certificate_id}/"
        /**
         * This path needs both a public_learning_id and an upload_id value.
         */
        const val PATH_LEARNING_RESULT_LAST_UPLOAD_FILES =
            "public-learning/{public_learning_id}/upload/{upload_id}/upload/"
        /**
         * These two paths use {learning_id}, filled by LEARNING_ID, not PUBLIC_LEARNING_ID, even
         * though they share the public-learning/ prefix.
         */
        const val PATH_LEARNING_RESULT_FILE_DETAIL =
            "public-learning/{learning_id}/download/upload/{upload_id}/"
        const val PATH_LEARNING_RESULT_UPLOAD_CERTIFICATE =
            "public-learning/{learning_id}/upload/certificate/"

        const val SURVEY_ID_FIELD = "survey_id"

        const val PUBLIC_LEARNING_ID = "public_learning_id"
        const val LEARNING_RESULT_UPLOAD_ID = "upload_id"
        const val LEARNING_RESULT_FILE_NAME = "name"
        const val CERTIFICATE_ID = "certificate_id"
        const val LEARNING_ID = "learning_id"
    }
}
