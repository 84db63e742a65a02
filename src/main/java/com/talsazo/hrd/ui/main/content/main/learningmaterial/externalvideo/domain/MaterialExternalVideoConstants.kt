/*
 * Holds fixed English strings: a video preview placeholder, an external link title and an invalid
 * link error message.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain

object MaterialExternalVideoConstants {
    const val MATERIAL_EXTERNAL_DEFAULT_VIDEO_TEXT = "Video Preview"
    const val MATERIAL_EXTERNAL_TITLE_EXTERNAL_LINK = "External Video Link"
    const val MATERIAL_EXTERNAL_ERROR_EXTERNAL_LINK = "Invalid Video Link"
}
