/*
 * Pairs an optional current and target proficiency detail from JSON and parcels each as a 0/1
 * presence flag followed, when the flag is 1, by the detail's inline fields. Reading mirrors the
 * writes in field order, so current must come before target on both sides.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Proficiency(
    @SerializedName("proficiency_level") val proficiencyLevel: ProficiencyDetail? = null,
    @SerializedName("target_proficiency_level") val targetProficiencyLevel: ProficiencyDetail? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag is needed because the detail is written inline without a class name, so the
        // reader has no other way to tell that it is absent.
        if (proficiencyLevel == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            proficiencyLevel.writeToParcel(parcel, flags)
        }

        if (targetProficiencyLevel == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            targetProficiencyLevel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Proficiency> {
        override fun createFromParcel(parcel: Parcel): Proficiency {
            return Proficiency(
                if (parcel.readInt() == 0) null
                else ProficiencyDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else ProficiencyDetail.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Proficiency?> {
            return arrayOfNulls(size)
        }
    }

}
