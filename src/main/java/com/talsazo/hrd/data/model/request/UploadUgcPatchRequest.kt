/*
 * Plain request model; only the name, description, category and tag list lack default values.
 */
package com.talsazo.hrd.data.model.request

/**
 * The uuid, youtube_id and image_video_id fields are var, so they can be set after construction.
 */
data class UploadUgcPatchRequest(
    val name_content: String?,
    val duration: String? = null,
    val desc: String?,
    val image: String? = null,
    val category: Int,
    val tag_list: ArrayList<Int>,
    val is_allow_download: Boolean = true,
    var uuid: String? = null,
    var youtube_id: String? = null,
    var image_video_id: Int? = null
)
