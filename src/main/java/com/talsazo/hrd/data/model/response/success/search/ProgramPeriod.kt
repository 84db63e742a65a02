/*
 * Holds a start and end string from JSON and can be written to and rebuilt from a Parcel.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgramPeriod(
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, start then end, and throws if either
     * string was null.
     */
    private constructor(parcel: Parcel) : this(
        start = parcel.readString()!!,
        end = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(start)
        writeString(end)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up to rebuild parcels.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramPeriod> {
            override fun createFromParcel(parcel: Parcel) = ProgramPeriod(parcel)

            // Creates an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<ProgramPeriod?>(size)
        }
    }
}
