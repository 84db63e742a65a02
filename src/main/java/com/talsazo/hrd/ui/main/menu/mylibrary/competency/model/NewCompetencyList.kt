/*
 * Wraps one competency detail, mapped by Gson from the "competency" key, and parcels it by handing
 * the whole parcel layout to that detail.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewCompetencyList(
    @SerializedName("competency") val competencyIdList: NewCompetencyListDetail
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The detail's fields are written inline with no flag or class name, so reading must call
        // the detail's creator at this same position.
        competencyIdList.writeToParcel(parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCompetencyList> {
        override fun createFromParcel(parcel: Parcel): NewCompetencyList {
            return NewCompetencyList(
                NewCompetencyListDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewCompetencyList?> {
            return arrayOfNulls(size)
        }
    }

}
