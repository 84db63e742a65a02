/*
 * Holds an event program's name, code and optional content type, decoded from JSON by Gson and
 * passed as a Parcelable. name and code are written first, then a presence int: either 1 followed
 * by the ContentTypeLite fields, or 0 alone when contentType is null.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventProgramLite(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("content_type")
    val contentType: ContentTypeLite?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        code = parcel.readString()!!,
        contentType = if (parcel.readInt() == 0) null
        else ContentTypeLite.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        // Unlike in ContentLite, contentType is nullable here, so it needs this presence flag.
        if (contentType != null) {
            parcel.writeInt(1)
            contentType.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProgramLite> {
        override fun createFromParcel(parcel: Parcel): EventProgramLite {
            return EventProgramLite(parcel)
        }

        override fun newArray(size: Int): Array<EventProgramLite?> {
            return arrayOfNulls(size)
        }
    }
}
