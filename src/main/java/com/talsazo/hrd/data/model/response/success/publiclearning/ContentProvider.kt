/*
 * Holds a content provider's display data and moves it through an Android Parcel. The Parcel
 * constructor reads the id, three nullable strings and the flag in exactly the order that
 * writeToParcel writes them.
 */
package com.talsazo.hrd.data.model.response.success.publiclearning

import android.os.Parcel
import android.os.Parcelable

data class ContentProvider(
    val id: Int,
    val name: String?,
    val image: String?,
    val image_key: String?,
    val is_display: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeInt(id)
        writeString(name)
        writeString(image)
        writeString(image_key)
        // Parcel stores the flag as an int, 1 for true and 0 for false, and the constructor turns
        // any nonzero value back into true.
        writeInt(if (is_display) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentProvider> {
        override fun createFromParcel(parcel: Parcel): ContentProvider {
            return ContentProvider(parcel)
        }

        override fun newArray(size: Int): Array<ContentProvider?> {
            return arrayOfNulls(size)
        }
    }
}
