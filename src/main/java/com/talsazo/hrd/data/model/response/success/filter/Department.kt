/*
 * Models a department tree in which each node may hold child departments, and flattens it into a
 * Parcel depth-first. The order is id, name, a presence flag, then a child count followed by each
 * child written recursively. createFromParcel reads the same sequence and calls itself once per
 * child, so both methods must keep this order or later nodes will misread.
 */
package com.talsazo.hrd.data.model.response.success.filter

import android.os.Parcel
import android.os.Parcelable

data class Department(
    val id: Int = 0,
    val name: String? = "",
    val child_list: List<Department>? = null
): Parcelable{
    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            return Department(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Department>(size).apply {
                        for (i in 0 until size) {
                            // Each recursive call consumes one whole child subtree before the loop
                            // reads the next child.
                            this.add(createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        if (child_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child_list.size)
            for (i in child_list) {
                i.writeToParcel(parcel, flags)
            }
        }
    }
}
