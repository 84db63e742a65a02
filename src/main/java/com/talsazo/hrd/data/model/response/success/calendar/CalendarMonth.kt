/*
 * Describes one calendar day by its day number, date text and is_calendar flag, and copies it to
 * and from a Parcel. The Boolean is stored as 1 or 0, and the constructor reads day, date and flag
 * in the same order writeToParcel writes them.
 */
package com.talsazo.hrd.data.model.response.success.calendar

import android.os.Parcel
import android.os.Parcelable

data class CalendarMonth(
    val day: Int,
    val date: String,
    val is_calendar: Boolean
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeString(date)
        parcel.writeInt(if (is_calendar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarMonth> {
        override fun createFromParcel(parcel: Parcel): CalendarMonth {
            return CalendarMonth(parcel)
        }

        override fun newArray(size: Int): Array<CalendarMonth?> {
            return arrayOfNulls(size)
        }
    }
}
