/*
 * Holds four filter strings (category, provider, department, instructor) decoded by Gson and
 * passes them through Android Parcels, written and read back in the same fixed order.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterUpdate(
        @SerializedName("category") val category: String,
        @SerializedName("provider") val provider : String,
        @SerializedName("department") val department : String,
        @SerializedName("instructor") val instructor : String,) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(provider)
        parcel.writeString(department)
        parcel.writeString(instructor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterUpdate> {
        override fun createFromParcel(parcel: Parcel): FilterUpdate {
            // Each read is forced non-null with !!, so a parcel holding a null string throws here
            // instead of building an object with a null field.
            return FilterUpdate(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterUpdate?> {
            return arrayOfNulls(size)
        }
    }

}
