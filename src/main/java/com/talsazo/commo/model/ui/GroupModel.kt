/*
 * Carries a group's name, image and members, and makes it Parcelable by hand. writeToParcel writes
 * the name, image URL, image key, a member flag, then the count and each member, then memberCount.
 * createFromParcel must read them back in exactly that order.
 */
package com.talsazo.commo.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.ui.PeopleModel

data class GroupModel(val name: String?,
                      val imageUrl: String?,
                      val imageKey : String?,
                      var member: List<PeopleModel>?,
                      var memberCount: Int = (member?.size ?: 0) + 1 ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GroupModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GroupModel {
            val name = parcel.readString()
            val imageUrl = parcel.readString()
            val imageKey = parcel.readString()
            var member: ArrayList<PeopleModel?>? = null
            // A 0 flag means the list was written as null, so member stays null rather than
            // becoming empty.
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                member = ArrayList(length)
                for (i in 0 until length) {
                    member.add(parcel.readParcelable<PeopleModel>(GroupModel::class.java.classLoader))
                }
            }
            val memberCount = parcel.readInt()
            // memberCount is passed explicitly, so the parcelled value is kept instead of being
            // recomputed from the list size.
            return GroupModel(name, imageUrl, imageKey, member as List<PeopleModel>?,memberCount)
        }

        override fun newArray(size: Int): Array<GroupModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(imageKey)
        if (member == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(member!!.size)
            for (value in member!!) {
                dest.writeParcelable(value,flags)
            }
        }
        dest.writeInt(memberCount)
    }

}
