/*
 * Holds a content type's id and two codes, decoded from JSON by Gson. It is parcelled either alone
 * or inline inside ContentLite and EventProgramLite, always in the order id, code, externalCode.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentTypeLite(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("external_code")
    val externalCode: String = "",
) : Parcelable {
    /**
     * code and externalCode are non-null Strings, so writeString always writes a string for them,
     * and these !! reads expect one.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        code = parcel.readString()!!,
        externalCode = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(externalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild the type. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ContentTypeLite> {
        override fun createFromParcel(parcel: Parcel): ContentTypeLite {
            return ContentTypeLite(parcel)
        }

        override fun newArray(size: Int): Array<ContentTypeLite?> {
            return arrayOfNulls(size)
        }
    }
}
