/*
 * Describes a group by name, image URL, image key and members, and writes it to and reads it from
 * an Android Parcel by hand. writeToParcel and Creator.createFromParcel use the same order: three
 * strings, a null flag, then, for a non-null list, its size and each member, then memberCount.
 */
package com.talsazo.hrd.data.model.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * memberCount defaults to the member count plus one; three members give 4, and a null list gives
 * 1.
 */
data class GroupModel(val name: String?,
                      val imageUrl: String?,
                      val imageKey: String?,
                      var member: List<PeopleModel>?, var memberCount: Int = (member?.size ?: 0) + 1 ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(imageKey)
        // The 0 or 1 flag keeps a null list apart from an empty one when read back.
        if (member == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            member?.size?.let {
                out.writeInt(it)
                member?.forEach { item ->
                    item.writeToParcel(out, flags)
                }
            }
        }
        out.writeInt(memberCount)
    }

    class Creator : Parcelable.Creator<GroupModel> {
        override fun createFromParcel(parcel: Parcel): GroupModel {
            val name = parcel.readString()
            val imageUrl = parcel.readString()
            val imageKey = parcel.readString()
            val member = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                val list = ArrayList<PeopleModel>(listSize)
                for (i in 0 until listSize)
                    // Each member is read with PeopleModel's creator, in the order writeToParcel
                    // wrote them.
                    list.add(PeopleModel.CREATOR.createFromParcel(parcel))
                list
            }
            // Read back rather than recomputed, so a count passed in explicitly is kept.
            val memberCount = parcel.readInt()
            return GroupModel(name, imageUrl, imageKey, member, memberCount)
        }

        override fun newArray(size: Int): Array<GroupModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroupModel> = Creator()
    }
}
