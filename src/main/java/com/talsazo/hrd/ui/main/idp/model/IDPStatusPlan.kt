/*
 * Carries a plan status id with its display text, mapped from JSON keys and able to be written to
 * and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle values
 * in the same order: presence flag, optional id, then the display string.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IDPStatusPlan(
    @SerializedName("id") val statusId: Int? = null,
    @SerializedName("display") val statusDisplay: String? = null
) : Parcelable {
    // A leading flag marks whether the nullable id follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0, while an id of 5 writes 1 then 5, which the reading
        // constructor mirrors.
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusId)
        }
        parcel.writeString(statusDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDPStatusPlan> {
        override fun createFromParcel(parcel: Parcel): IDPStatusPlan {
            return IDPStatusPlan(parcel)
        }

        override fun newArray(size: Int): Array<IDPStatusPlan?> {
            return arrayOfNulls(size)
        }
    }
}
