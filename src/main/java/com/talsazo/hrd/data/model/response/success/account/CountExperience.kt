/*
 * Carries an experience span as separate month and year counts and moves it through a Parcel as
 * two ints.
 */
package com.talsazo.hrd.data.model.response.success.account

import android.os.Parcel
import android.os.Parcelable

data class CountExperience(
    var count_experience_month: Int = 0,
    var count_experience_year: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CountExperience> {
        override fun createFromParcel(parcel: Parcel): CountExperience {
            // Arguments are evaluated left to right, so the first int fills the month and the
            // second the year, mirroring writeToParcel's order.
            return CountExperience(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CountExperience?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count_experience_month)
        parcel.writeInt(count_experience_year)
    }
}
