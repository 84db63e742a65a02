/*
 * A Parcelable request body serialized with Gson for submitting a public learning record. The
 * comment property is written under the JSON key "note".
 */
package com.talsazo.storage.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublicLearningSubmitRequest(
    @SerializedName("instructor")
    val instructor: String,
    @SerializedName("learning_status")
    val learning_status: Int,
    @SerializedName("note")
    val comment: String,
    @SerializedName("certificate_name")
    val certificate_name: String
) : Parcelable
