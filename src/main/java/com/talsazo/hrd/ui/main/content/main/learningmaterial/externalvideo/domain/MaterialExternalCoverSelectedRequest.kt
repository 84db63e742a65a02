/*
 * Request body, serialized by Gson, that picks a video cover by YouTube id or image id.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain

import com.google.gson.annotations.SerializedName

class MaterialExternalCoverSelectedRequest(
    @SerializedName("youtube_id") val youtubeId: String? = null,
    @SerializedName("image_video_id") val imageVideoId: Int? = null
)
