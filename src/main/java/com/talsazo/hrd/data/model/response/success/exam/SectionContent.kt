/*
 * Describes one section item from JSON: its code, embedded content, content type, id, name, sort
 * position and type string, and copies it through a Parcel. The nested Content and ContentType are
 * written inline by their own writeToParcel behind a 0/1 presence flag and rebuilt with their
 * CREATORs, so their layouts sit inside this one.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SectionContent (
    @SerializedName("code")
    val code: String?,
    @SerializedName("content")
    val content: Content?,
    @SerializedName("content_type")
    val contentType: ContentType?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // The flag must come before the nested record. With content absent, only 0 is written and
        // the reader skips Content.CREATOR entirely, which keeps the following contentType flag
        // aligned.
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
        if (contentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contentType.writeToParcel(dest, flags)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads in writeToParcel's order: code, flagged content, flagged content type, flagged id,
     * name, flagged sort, type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContentType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<SectionContent> {
        override fun createFromParcel(parcel: Parcel): SectionContent =
            SectionContent(parcel)

        override fun newArray(size: Int): Array<SectionContent?> = arrayOfNulls(size)
    }
}
