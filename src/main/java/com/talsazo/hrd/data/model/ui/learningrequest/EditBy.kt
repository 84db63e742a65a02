/*
 * Carries the editor fields that Gson fills from the JSON keys named in @SerializedName, and
 * copies them to an Android Parcel and back. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them: code, then id, then image, imageKey and name. The nullable
 * id is sent as a single 0 flag for null, or as a 1 flag followed by the value.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditBy(@SerializedName("code") val code: String?, @SerializedName("id") val id: Int?, @SerializedName("image") val image: String?, @SerializedName("image_key") val imageKey: String?, @SerializedName("name") val name: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(imageKey)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android its static CREATOR field, and lets ExchangeRate
     * call EditBy.createFromParcel to read a nested EditBy inline.
     */
    companion object CREATOR : Parcelable.Creator<EditBy> {
        override fun createFromParcel(parcel: Parcel): EditBy {
            return EditBy(parcel)
        }

        override fun newArray(size: Int): Array<EditBy?> {
            return arrayOfNulls(size)
        }
    }
}
