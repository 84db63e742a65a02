/*
 * Models a tree node: an item with id, name, desc, level and code, plus child items parsed by Gson
 * from subgroup_list, and it can be sent as a Parcelable. writeToParcel and the private
 * constructor must handle the fields in the same order. The child list is written as its size,
 * then each entry as a presence flag followed by the child's own fields. This makes both writing
 * and reading recurse down the tree, with reading going through CREATOR.
 */
package com.talsazo.core.model.app

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ItemListDetail(
    val id: Int? = null,
    val name: String? = null,
    val desc: String? = null,
    val level: Int? = null,
    @SerializedName("subgroup_list")
    val subgroupList: ArrayList<ItemListDetail?> = arrayListOf(),
    val code: String? = null,
) : Parcelable {
    // Nullable values are preceded by a flag: 0 for null, 1 when the value follows.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            val list = ArrayList<ItemListDetail?>(size)
            // A size of 0 yields an empty list, and a 0 flag restores a null entry at the same
            // position.
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings take no flag because writeString records null itself and readString returns it.
        parcel.writeString(name)
        parcel.writeString(desc)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        // Children [A, null] write 2, then 1 and A's fields, then 0.
        parcel.writeInt(subgroupList.size)
        for (detail in subgroupList) {
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The child is written inline with the same flags, so nesting depth equals
                // recursion depth on both write and read.
                detail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemListDetail> {
        override fun createFromParcel(parcel: Parcel): ItemListDetail {
            return ItemListDetail(parcel)
        }

        override fun newArray(size: Int): Array<ItemListDetail?> {
            return arrayOfNulls(size)
        }
    }
}
