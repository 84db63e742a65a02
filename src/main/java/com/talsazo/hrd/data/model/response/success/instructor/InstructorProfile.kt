/*
 * Carries an instructor's profile and competency list across Android parcels. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: id, five strings,
 * competency_count, then the list's size followed by each CompetencyList. The platform rebuilds
 * instances through the CREATOR companion, which calls that constructor.
 */
package com.talsazo.hrd.data.model.response.success.instructor

import android.os.Parcel
import android.os.Parcelable

data class InstructorProfile(
    val id: Int,
    val name: String,
    val position: String,
    val image: String,
    val overview: String,
    val contact: String,
    var competency_count: Int,
    var competency_list: ArrayList<CompetencyList>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<CompetencyList>().apply {
            // The count read here is the list size that writeToParcel stored, not
            // competency_count; the two are written separately and can differ.
            repeat(parcel.readInt()) {
                this.add(CompetencyList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(image)
        parcel.writeString(overview)
        parcel.writeString(contact)
        parcel.writeInt(competency_count)
        // The size goes ahead of the items so the reader knows how many to rebuild; an empty list
        // writes just 0.
        parcel.writeInt(competency_list.size)
        competency_list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructorProfile> {
        override fun createFromParcel(parcel: Parcel): InstructorProfile {
            return InstructorProfile(parcel)
        }

        override fun newArray(size: Int): Array<InstructorProfile?> {
            return arrayOfNulls(size)
        }
    }
}
