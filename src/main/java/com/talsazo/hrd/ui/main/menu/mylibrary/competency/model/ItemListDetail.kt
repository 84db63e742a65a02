/*
 * Carries a competency entry that nests a list of child entries of the same type, and passes it
 * between components through a Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order. Nested children are written and read by recursion.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemListDetail(val id: Int? = null, val name: String? = null, val desc: String? = null,
                          val level: Int? = null,
                          @SerializedName("subgroup_list") val subgroupList: ArrayList<ItemListDetail?> = arrayListOf()): Parcelable {

    // Nullable values are preceded by a 0 (null) or 1 (present) flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(desc)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        // The list size is written first so that the reader knows how many flag-plus-entry records
        // follow, and null children keep their positions.
        parcel.writeInt(subgroupList.size)
        for (detail in subgroupList) {
            // For example, a list [a, null] is written as 2, then 1 followed by all of a's fields,
            // then 0.
            if (detail == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemListDetail> {
        override fun createFromParcel(parcel: Parcel): ItemListDetail {
            // The flag is read first, and the value is read only when the flag is not 0, which
            // matches the 0/1 prefix written above.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val desc = parcel.readString()
            val level = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val subgroupList = ArrayList<ItemListDetail?>(size)
            var i = 0
            // The loop reads exactly size records, and each non-null child is rebuilt recursively
            // through the same CREATOR.
            while (i != size) {
                subgroupList.add(if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel))
                i++
            }
            return ItemListDetail(id, name, desc, level, subgroupList)
        }

        override fun newArray(size: Int): Array<ItemListDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemListDetail> = Creator()
    }
}
