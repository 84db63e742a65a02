/*
 * Holds a proficiency name, level, description and level flag from JSON, where the name may also
 * arrive under "label", and parcels them in field order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProficiencyDetail(
    @SerializedName("name", alternate = ["label"]) val name: String? = null,
    @SerializedName("level") val level: Int? = 0,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("have_level") val haveLevel: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so name and desc need no flag, but the nullable Int does.
        parcel.writeString(name)
        // Example: level 3 writes 1 then 3, and a null level writes just 0, which reads back as
        // null rather than the default 0.
        if (level == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(desc)
        parcel.writeInt(if (haveLevel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProficiencyDetail> {
        override fun createFromParcel(parcel: Parcel): ProficiencyDetail {
            return ProficiencyDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProficiencyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
