/*
 * Maps a response id and an optional competency list from JSON and parcels them as the id, a
 * presence flag, then the list size and each item written inline by the item itself.
 * createFromParcel must read in exactly that order, so both methods change together.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NewCompetencyResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("competency_list") val competencyList: ArrayList<NewCompetency>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Presence flag, then size and items
        if (competencyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(competencyList.size)
            for (competency in competencyList) {
                competency.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCompetencyResponse> {
        override fun createFromParcel(parcel: Parcel): NewCompetencyResponse {
            return NewCompetencyResponse(
                parcel.readInt(),
                if (parcel.readInt() == 0) null
                else {
                    val listSize = parcel.readInt()
                    val returnList: ArrayList<NewCompetency> = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        // Each item is read inline by its own creator.
                        returnList.add(NewCompetency.CREATOR.createFromParcel(parcel))
                    }
                    returnList
                }
            )
        }

        override fun newArray(size: Int): Array<NewCompetencyResponse?> {
            return arrayOfNulls(size)
        }
    }

}
