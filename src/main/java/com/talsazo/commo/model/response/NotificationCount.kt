/*
 * Wraps one notification count as a Parcelable, so it can be passed between Android components as
 * a single int.
 */
package com.talsazo.commo.model.response

import android.os.Parcel
import android.os.Parcelable

data class NotificationCount(val count: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only count, so createFromParcel must read exactly one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
    }

    class Creator : Parcelable.Creator<NotificationCount> {
        override fun createFromParcel(parcel: Parcel): NotificationCount {
            return NotificationCount(parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotificationCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCount> = Creator()
    }
}
