/*
 * Holds five optional progress counts that Gson fills from the JSON keys named in the annotations,
 * and lets Android pass them between components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the fields in the same declaration order: total, to_do, doing,
 * done, suggestion. Reordering or adding a field in only one of them shifts every later read.
 * CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.talsazo.core.model.additional

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseProgressGroup(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("to_do")
    val to_do: Int? = 0,
    @SerializedName("doing")
    val doing: Int? = 0,
    @SerializedName("done")
    val done: Int? = 0,
    @SerializedName("suggestion")
    val suggestion: Int? = 0,
) : Parcelable {
    // Each value is preceded by a flag: 0 for null, 1 when the value follows.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null count writes one int and a present count writes two, so total = 5 writes 1 and
        // then 5.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (to_do == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(to_do)
        }
        if (doing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doing)
        }
        if (done == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(done)
        }
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestion)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseProgressGroup> {
        override fun createFromParcel(parcel: Parcel): BaseProgressGroup {
            return BaseProgressGroup(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<BaseProgressGroup?> {
            return arrayOfNulls(size)
        }
    }
}
