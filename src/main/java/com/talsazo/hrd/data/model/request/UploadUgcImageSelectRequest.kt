/*
 * Holds four nullable fields, each defaulting to null, so callers can set any subset by name.
 */
package com.talsazo.hrd.data.model.request

data class UploadUgcImageSelectRequest (
    val image_video_id: Int? = null,
    val image: String? = null,
    val image_audio_id: Int? = null,
    val image_flash_card_id: Int? = null
)
