/*
 * Parcelable, Gson-serialized body for an external video upload. @Parcelize generates the Parcel
 * code, so this mutable request can be passed between Android components.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialExternalUploadRequest(
    @SerializedName("duration") var duration: String? = "",
    @SerializedName("image_video_id") var imageVideoId: Int? = null,
    @SerializedName("uuid") var uuid: String? = "",
    @SerializedName("youtube_id") var youtubeId: String? = null,
): Parcelable
