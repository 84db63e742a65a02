/*
 * Wraps a single learning path view number in a Parcelable so it can travel between Android
 * components as one int.
 */
package com.talsazo.hrd.data.model.response.success.account

import android.os.Parcel
import android.os.Parcelable

data class UpdateLearningPathViewTypeRequest(
    val learning_path_view: Int
): Parcelable{
    companion object CREATOR : Parcelable.Creator<UpdateLearningPathViewTypeRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateLearningPathViewTypeRequest {
            // The field has no default and is a val, so it must always be supplied, here from the
            // one int read.
            return UpdateLearningPathViewTypeRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<UpdateLearningPathViewTypeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(learning_path_view)
    }
}
