/*
 * Carries a person's profile fields and an optional nested enrollment through an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order, because a Parcel stores
 * no field names. A nullable non-string value is preceded by an int flag that tells the reader
 * whether a value follows.
 */
package com.talsazo.commo.model.ui

import android.os.Parcel
import android.os.Parcelable

data class PersonModel(
    val id: Int?,
    val name: String?,
    val imageUrl: String?,
    val imageKey: String?,
    val position: String?,
    val email: String?,
    val phone: String?,
    val department: String?,
    val content: EnrollmentModel?=null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel int cannot hold null, so a flag is written first. An id of 5 writes 1 then 5,
        // while a null id writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(imageKey)
        dest.writeString(position)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(department)
        // The nested enrollment uses the same flag scheme, and its own fields follow inline.
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonModel> {
        override fun createFromParcel(parcel: Parcel): PersonModel {
            // Reads in exactly the write order, and a flag of 0 yields null without consuming
            // another value.
            return PersonModel(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { EnrollmentModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PersonModel?> {
            return arrayOfNulls(size)
        }
    }

}
