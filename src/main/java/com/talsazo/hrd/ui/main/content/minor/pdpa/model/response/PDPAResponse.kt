/*
 * Holds one PDPA record that Gson fills from the JSON keys named in SerializedName; @Parcelize
 * generates the Parcelable code for passing it in a Bundle, and subscribeList may be null.
 */
package com.talsazo.hrd.ui.main.content.minor.pdpa.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PDPAResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("topic")
    val topic: String,

    @SerializedName("is_publish")
    val isPublish: Boolean,

    @SerializedName("created_by")
    val createdBy: String,

    @SerializedName("body")
    val body: String,

    @SerializedName("subscribe_list")
    val subscribeList: ArrayList<SubscribeResponse>? = null
): Parcelable
