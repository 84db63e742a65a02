/*
 * Holds a competency id and name from JSON and parcels them as an int followed by a string, which
 * createFromParcel reads back in that order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewCompetencyListDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCompetencyListDetail> {
        override fun createFromParcel(parcel: Parcel): NewCompetencyListDetail {
            return NewCompetencyListDetail(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewCompetencyListDetail?> {
            return arrayOfNulls(size)
        }
    }
}
