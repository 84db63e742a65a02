/*
 * Holds one team member's plan, with its dates kept as strings and two nested status objects, read
 * from JSON and able to be written to and rebuilt from a Parcel. writeToParcel emits values in
 * exactly the order the Parcel constructor reads them, so adding or moving a field means changing
 * both sides together. Each status object is nested through IDPStatusPlan's own write and CREATOR
 * read, behind a 0 or 1 presence flag.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.commo.model.ui.OmProfile
import com.google.gson.annotations.SerializedName

data class IDPTeamMemberPlan(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("account") val account: OmProfile? = OmProfile(),
    @SerializedName("name") val name: String? = null,
    @SerializedName("period_start") val periodStart: String? = null,
    @SerializedName("period_end") val periodEnd: String? = null,
    @SerializedName("assessment_period_start") val assessmentPeriodStart: String? = null,
    @SerializedName("assessment_period_end") val assessmentPeriodEnd: String? = null,
    @SerializedName("datetime_updated") val datetimeUpdated: String? = null,
    @SerializedName("plan_status") val IDPStatusPlan: IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("progress_status") val progressStatus: IDPStatusPlan? = IDPStatusPlan()
) : Parcelable {
    // Nullable values are preceded by a flag telling whether they are present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(IDPTeamMemberPlan::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else com.talsazo.hrd.ui.main.idp.model.IDPStatusPlan.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) com.talsazo.hrd.ui.main.idp.model.IDPStatusPlan.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The account is written as a Parcelable and read back with readParcelable using this
        // class's loader.
        parcel.writeParcelable(account, flags)
        parcel.writeString(name)
        parcel.writeString(periodStart)
        parcel.writeString(periodEnd)
        parcel.writeString(assessmentPeriodStart)
        parcel.writeString(assessmentPeriodEnd)
        parcel.writeString(datetimeUpdated)
        // The property shares its name with the IDPStatusPlan type, which is why the Parcel
        // constructor names CREATOR by its full package path. Reading it into a local keeps the
        // null check and the write on one value.
        val plan = this.IDPStatusPlan
        if (plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plan.writeToParcel(parcel, flags)
        }
        // progressStatus is the last value written, so when it is null the write ends right after
        // its 0 flag.
        if (progressStatus == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        progressStatus.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDPTeamMemberPlan> {
        override fun createFromParcel(parcel: Parcel): IDPTeamMemberPlan {
            return IDPTeamMemberPlan(parcel)
        }

        override fun newArray(size: Int): Array<IDPTeamMemberPlan?> {
            return arrayOfNulls(size)
        }
    }
}
