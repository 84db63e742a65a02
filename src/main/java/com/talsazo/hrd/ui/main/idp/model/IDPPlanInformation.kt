package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IDPPlanInformation(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("period_start")
    var periodStart: String? = null,
    @SerializedName("period_end")
    var periodEnd: String? = null,
    @SerializedName("assessment_period_start")
    var assessmentPeriodStart: String? = null,
    @SerializedName("assessment_period_end")
    var assessmentPeriodEnd: String? = null,
    @SerializedName("datetime_updated")
    var datetimeUpdated: String? = null,
    @SerializedName("plan_status")
    var planStatus : IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("progress_status")
    var progressStatus : IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("result_status")
    var resultStatus : IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("count_goal")
    var countGoal : Int? = 0,
    @SerializedName("count_content")
    var countAction : Int? = 0,
    @SerializedName("count_competency")
    var countCompetency : Int? = 0,
) : Parcelable {

    // Nullable values are preceded by a 0/1 marker telling whether a value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // For example, id 5 writes 1 and then 5, while a null id writes only 0, and the reader
        // then skips the second read.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings take no presence marker because writeString and readString carry a null value
        // themselves.
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(periodStart)
        parcel.writeString(periodEnd)
        parcel.writeString(assessmentPeriodStart)
        parcel.writeString(assessmentPeriodEnd)
        parcel.writeString(datetimeUpdated)
        // Each status writes only its fields, with no class name, which is why the reader uses
        // IDPStatusPlan.CREATOR directly after checking the marker.
        val planStatus = this.planStatus
        if (planStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            planStatus.writeToParcel(parcel, flags)
        }
        val progressStatus = this.progressStatus
        if (progressStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressStatus.writeToParcel(parcel, flags)
        }
        val resultStatus = this.resultStatus
        if (resultStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultStatus.writeToParcel(parcel, flags)
        }
        // The marker keeps a count of 0, written as 1 then 0, apart from a null count, written as
        // just 0.
        val countGoal = this.countGoal
        if (countGoal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countGoal)
        }
        val countAction = this.countAction
        if (countAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countAction)
        }
        val countCompetency = this.countCompetency
        if (countCompetency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countCompetency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDPPlanInformation> {
        override fun createFromParcel(parcel: Parcel): IDPPlanInformation {
            // The arguments follow the constructor's parameter order, which is also the write
            // order. The id marker comes first, then seven strings, three status markers with
            // their statuses, and three count markers with their counts.
            return IDPPlanInformation(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else IDPStatusPlan.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IDPStatusPlan.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IDPStatusPlan.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The array comes back filled with nulls; callers fill the slots themselves.
         */
        override fun newArray(size: Int): Array<IDPPlanInformation?> {
            return arrayOfNulls(size)
        }
    }
}
