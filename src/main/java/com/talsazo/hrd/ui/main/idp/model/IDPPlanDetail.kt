/*
 * Holds one plan's account profile, plan details and goal list, filled from JSON through the Gson
 * key names, and copies that data to and from an Android Parcel. The write side and
 * createFromParcel must stay in step, because the reader takes the account, then the plan marker
 * and plan, then the goal count and goals, in exactly that order.
 */
package com.talsazo.hrd.ui.main.idp.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talsazo.commo.model.ui.OmProfile
import com.google.gson.annotations.SerializedName

data class IDPPlanDetail(
    @SerializedName("account")
    var account: OmProfile? = OmProfile(),
    @SerializedName("plan")
    var plan: IDPPlanInformation? = IDPPlanInformation(),
    @SerializedName("goal_list")
    var goalList: ArrayList<IDPGoalInformation> = arrayListOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(account, flags)
        // A 0/1 marker tells whether a plan follows
        val plan = this.plan
        if (plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plan.writeToParcel(parcel, flags)
        }
        // The count goes before the goals so the reader knows how many to read back; for example,
        // two goals write 2 and then two goal payloads.
        parcel.writeInt(goalList.size)
        for (goal in goalList) {
            // Each goal writes only its own fields, with no class name, so the reader must build
            // each one directly with the goal type's creator.
            goal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDPPlanDetail> {
        override fun createFromParcel(parcel: Parcel): IDPPlanDetail {
            val account = parcel.readParcelable<OmProfile>(IDPPlanDetail::class.java.classLoader)
            // The plan is read directly with IDPPlanInformation's creator, which matches the write
            // side calling plan.writeToParcel with no type header.
            val plan = if (parcel.readInt() == 0) null else IDPPlanInformation.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val goalList = ArrayList<IDPGoalInformation>(size)
            repeat(size) {
                goalList.add(parcelableCreator<IDPGoalInformation>().createFromParcel(parcel))
            }
            return IDPPlanDetail(account, plan, goalList)
        }

        override fun newArray(size: Int): Array<IDPPlanDetail?> {
            return arrayOfNulls(size)
        }
    }
}
