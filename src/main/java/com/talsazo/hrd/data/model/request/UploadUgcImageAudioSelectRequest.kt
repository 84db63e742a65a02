/*
 * Carries a single nullable image_audio_id with no default, so callers must pass it even when
 * null.
 */
package com.talsazo.hrd.data.model.request

data class UploadUgcImageAudioSelectRequest (
    val image_audio_id: Int?
)
