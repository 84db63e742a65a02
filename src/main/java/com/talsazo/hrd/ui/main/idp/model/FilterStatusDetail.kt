/*
 * Carries one filter option (a value, display name, checked flag and five optional string lists)
 * and copies it through a Parcel field by field. createFromParcel must read in exactly the order
 * writeToParcel writes.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable

data class FilterStatusDetail(
    var value: Any = -2,
    var name: String? = null,
    var isChecked: Boolean = false,
    val create: List<String>? = null,
    val update: List<String>? = null,
    val delete: List<String>? = null,
    val allSelect: List<String>? = null,
    val snapshotAtEndDate: List<String>? = null
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FilterStatusDetail> {
        override fun createFromParcel(parcel: Parcel): FilterStatusDetail {
            return FilterStatusDetail(
                parcel.readValue(FilterStatusDetail::class.java.classLoader) as Any,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FilterStatusDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the value's type with it, so readValue can rebuild an Int (such as
        // the -2 default) or a String.
        dest.writeValue(value)
        dest.writeString(name)
        dest.writeInt(if (isChecked) 1 else 0)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // absent lists stay null instead of empty.
        dest.writeStringList(create)
        dest.writeStringList(update)
        dest.writeStringList(delete)
        dest.writeStringList(allSelect)
        dest.writeStringList(snapshotAtEndDate)
    }
}
