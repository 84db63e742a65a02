/*
 * Wraps an optional live duration and passes it through a Parcel as an int flag, followed by the
 * float when one is present.
 */
package com.talsazo.hrd.data.model.response.success.live

import android.os.Parcel
import android.os.Parcelable

data class LiveDuration(
        val duration: @JvmSuppressWildcards Float?
) : Parcelable {
    // The nullable duration is stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    /**
     * The early return after writing 0 works only because duration is the last field. A null
     * writes one int, and a value such as 3.5 writes 1 then 3.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (duration == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeFloat(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveDuration> {
        override fun createFromParcel(parcel: Parcel): LiveDuration {
            return LiveDuration(parcel)
        }

        override fun newArray(size: Int): Array<LiveDuration?> {
            return arrayOfNulls(size)
        }
    }
}
