/*
 * Holds one expense entry, a key and an amount, that Gson reads from JSON; vatPercent has no
 * serialized name, so it is matched by its Kotlin name. For parcelling, key is written as a plain
 * string, then value and vatPercent, each behind a 0/1 presence flag.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LearningRequestExpenseResponse(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    val vatPercent: Int? = null
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes, checking each flag before reading the
     * number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        if (vatPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vatPercent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android recreate entries from a Parcel or allocate an empty typed array.
     */
    companion object CREATOR : Parcelable.Creator<LearningRequestExpenseResponse> {
        override fun createFromParcel(parcel: Parcel): LearningRequestExpenseResponse {
            return LearningRequestExpenseResponse(parcel)
        }

        override fun newArray(size: Int): Array<LearningRequestExpenseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
