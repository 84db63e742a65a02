/*
 * Holds one choice with its value, an optional percent and count, and its creation time, and sends
 * it through a Parcel. Both nullable numbers use an int presence flag, so the write and read sides
 * must agree field by field.
 */
package com.talsazo.hrd.data.model.response.success.live

import android.os.Parcel
import android.os.Parcelable

data class Choice(
        val id: @JvmSuppressWildcards String,
        val value: @JvmSuppressWildcards String,
        val percent: @JvmSuppressWildcards Float?,
        val count: @JvmSuppressWildcards Int?,
        val datetime_create: @JvmSuppressWildcards String
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()!!) {
    }

    /**
     * The order is id, value, flag plus percent, flag plus count, then datetime_create. A percent
     * of 42.5 writes 1 then 42.5, and a null count writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
        if (percent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(percent)
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        // The property is a non-null String, which the reader's !! relies on when it reads this
        // value back.
        dest.writeString(datetime_create)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return Choice(parcel)
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
