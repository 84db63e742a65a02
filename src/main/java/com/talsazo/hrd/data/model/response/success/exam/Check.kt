/*
 * Carries a nullable map from string keys to string lists through an Android Parcel. writeToParcel
 * emits a 0/1 presence flag, then the entry count, then each key followed by its list; the Parcel
 * constructor reads them back in that same order.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

data class Check(
    val results: HashMap<String, ArrayList<String>>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            HashMap<String, ArrayList<String>>(size).also { result ->
                repeat(size) {
                    // A null key in the parcel fails here. Entries come back into a HashMap, so
                    // their iteration order need not match the writer's.
                    result[parcel.readString()!!] = parcel.createStringArrayList()
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        results.let { result ->
            if (result == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(result.size)
                result.forEach {
                    dest.writeString(it.key)
                    dest.writeStringList(it.value)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Check> {
        override fun createFromParcel(parcel: Parcel): Check {
            return Check(parcel)
        }

        override fun newArray(size: Int): Array<Check?> {
            return arrayOfNulls(size)
        }
    }
}
