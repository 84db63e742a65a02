/*
 * A Parcelable UI model for a chat entry with a nested provider and content type, so it can be
 * passed between Android components. Parcelize writes every constructor field, and isSelect comes
 * back false after unparceling.
 */
package com.talsazo.core.model.ui

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollChatModel(
    val id: Int?,
    val contentId: Int?,
    val name: String? = null,
    val provider: Provider?,
    val image: String?,
    val contentType: ContentType?
) : Parcelable {

    // Selection state is UI-only and not written to the parcel
    @IgnoredOnParcel
    var isSelect = false

    /**
     * Gson fills these fields from the JSON keys code and external_code.
     */
    @Parcelize
    data class ContentType(
        @SerializedName("code") val code: String? = null,
        @SerializedName("external_code") val externalCode: String? = null) : Parcelable

    @Parcelize
    data class Provider(val id: Int, val name: String?) : Parcelable
}
