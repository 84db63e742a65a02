/*
 * Holds one filter option (id, name, code, count) decoded from JSON by Gson and passes it between
 * Android components as a Parcel. createFromParcel must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterResults(
        @SerializedName("id") val id: Int? = 0,
        @SerializedName("name") val name : String? = "",
        @SerializedName("code") val code : String? = "",
        @SerializedName("count") val count : Int? = 0): Parcelable{

    // Nullable ints are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(code)
        if (count == null) {
            parcel.writeInt(0)
            // Returning here skips the value, so a null count adds only the 0 flag at the end of
            // the parcel.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterResults> {
        override fun createFromParcel(parcel: Parcel): FilterResults {
            // For example, id 5 with a null count is written as 1, 5, name, code, 0 and rebuilt as
            // the same object; reading out of order would shift every later field.
            return FilterResults(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<FilterResults?> {
            return arrayOfNulls(size)
        }
    }
}
