/*
 * Holds month and year experience counts and makes them Parcelable by hand. writeToParcel and
 * createFromParcel must use the same order: month, then year.
 */
package com.talsazo.core.model.response

import android.os.Parcel
import android.os.Parcelable

data class CountExperience(
    var count_experience_month: Int = 0,
    var count_experience_year: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count_experience_month)
        parcel.writeInt(count_experience_year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountExperience> {
        override fun createFromParcel(parcel: Parcel): CountExperience {
            // Kotlin evaluates arguments left to right, so the first readInt fills the month
            // count. Changing the write order without matching it here swaps the values.
            return CountExperience(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CountExperience?> {
            return arrayOfNulls(size)
        }
    }
}
