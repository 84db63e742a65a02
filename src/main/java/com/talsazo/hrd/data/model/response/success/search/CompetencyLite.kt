/*
 * Holds a competency's id, name and code, which Gson maps from JSON through the SerializedName
 * keys. It parcels them as an int followed by two strings, read back in the same order.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompetencyLite(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, matching the non-null properties, so a parcel
     * holding null at either position throws on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompetencyLite> {
        override fun createFromParcel(parcel: Parcel): CompetencyLite {
            return CompetencyLite(parcel)
        }

        override fun newArray(size: Int): Array<CompetencyLite?> {
            return arrayOfNulls(size)
        }
    }
}
