/*
 * Pairs an id and name with a target and a current ProficiencyDetail, and parcels them in that
 * order: id, name, target, current.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

data class CompetencyGraphPlot(

    val id: Int,
    val name: String,
    val target: ProficiencyDetail,
    val current: ProficiencyDetail,
) : Parcelable {
    /**
     * The name is read with !!, so a null string in the parcel throws NullPointerException. The
     * two details are read directly through ProficiencyDetail.CREATOR, in the same order they were
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ProficiencyDetail.CREATOR.createFromParcel(parcel),
        ProficiencyDetail.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Nested details are written inline with no class name or null marker, so the reader must
        // call ProficiencyDetail.CREATOR at exactly this position.
        target.writeToParcel(parcel, flags)
        current.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompetencyGraphPlot> {
        override fun createFromParcel(parcel: Parcel): CompetencyGraphPlot {
            return CompetencyGraphPlot(parcel)
        }

        override fun newArray(size: Int): Array<CompetencyGraphPlot?> {
            return arrayOfNulls(size)
        }
    }
}
