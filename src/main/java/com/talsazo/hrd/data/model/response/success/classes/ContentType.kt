/*
 * Writes a content type's id and three strings to a Parcel and reads them back in the same order,
 * with only type allowed to be null.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

data class ContentType(
    val id: Int,
    val code: String,
    val external_code: String,
    val type: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(external_code)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ContentType> {
        override fun createFromParcel(parcel: Parcel): ContentType {
            // code and external_code go through !! and throw NullPointerException on a null read,
            // while type is passed straight through and can come back null.
            return ContentType(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentType?> {
            return arrayOfNulls(size)
        }
    }

}
