/*
 * Holds one visibility flag that Gson fills from "is_visible_all", defaulting to false, and sends
 * it through a Parcel as a single int.
 */
package com.talsazo.hrd.data.model.response.success.setting

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentVisibleModel(
    @SerializedName("is_visible_all")
    val isVisibleAll: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes out as 1 or 0, and createFromParcel reads back exactly one int, treating
        // any non-zero as true.
        dest.writeInt(if (isVisibleAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContentVisibleModel> {
        override fun createFromParcel(parcel: Parcel): ContentVisibleModel {
            return ContentVisibleModel(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ContentVisibleModel?> {
            return arrayOfNulls(size)
        }
    }

}
