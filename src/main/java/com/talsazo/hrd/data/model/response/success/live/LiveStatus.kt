/*
 * Packs a live status code, an RTMP state flag and an optional last interruption duration into a
 * Parcelable. Fields are written and read in the same fixed order.
 */
package com.talsazo.hrd.data.model.response.success.live

import android.os.Parcel
import android.os.Parcelable

data class LiveStatus(
        val status: @JvmSuppressWildcards Int,
        val status_rtmp: @JvmSuppressWildcards Boolean,
        val last_interrupt_duration: @JvmSuppressWildcards Float?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (status_rtmp) 1 else 0)
        // Returning early is only correct while this nullable float is the final field, because
        // anything added after it would be skipped when the value is null.
        if (last_interrupt_duration == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeFloat(last_interrupt_duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveStatus> {
        override fun createFromParcel(parcel: Parcel): LiveStatus {
            return LiveStatus(parcel)
        }

        override fun newArray(size: Int): Array<LiveStatus?> {
            return arrayOfNulls(size)
        }
    }
}
