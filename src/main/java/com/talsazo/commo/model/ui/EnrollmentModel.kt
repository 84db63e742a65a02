/*
 * Describes a piece of content by id, type, name, image and provider, and flattens it to a Parcel
 * in a fixed order that createFromParcel reads back the same way. CoordinatorsModel also writes it
 * inline inside its own parcels.
 */
package com.talsazo.commo.model.ui

import android.os.Parcel
import android.os.Parcelable

data class EnrollmentModel(
        val contentId: Int?,
        val contentType: String?,
        val contentName: String?,
        val contentImage: String?,
        val contentProvider: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence marker comes first: 0 means null, and 1 means the id follows, so a missing
        // id is not confused with id 0.
        if (contentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentId)
        }
        dest.writeString(contentType)
        dest.writeString(contentName)
        dest.writeString(contentImage)
        dest.writeString(contentProvider)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentModel> {
        /**
         * Reads must mirror writeToParcel's order, because reading one field out of step misaligns
         * every later read on the parcel.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentModel {
            return EnrollmentModel(
                    contentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    contentType = parcel.readString(),
                    contentName = parcel.readString(),
                    contentImage = parcel.readString(),
                    contentProvider = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnrollmentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
