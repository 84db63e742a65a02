/*
 * Holds a content type's code, external code and id, filled by Gson through the serialized names
 * and copied through a Parcel.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentType (
    @SerializedName("code")
    val code: String?,
    @SerializedName("external_code")
    val externalCode: String?,
    @SerializedName("id")
    val id: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(externalCode)
        // The nullable id gets a 0/1 flag first: id 7 writes 1 then 7, and null writes only 0. The
        // Parcel constructor reads the fields in this same order.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<ContentType> {
        override fun createFromParcel(parcel: Parcel): ContentType =
            ContentType(parcel)

        override fun newArray(size: Int): Array<ContentType?> = arrayOfNulls(size)
    }
}
