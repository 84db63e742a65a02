/*
 * Wraps one learning path view value as a Parcelable that is written and read back as a single
 * Int.
 */
package com.talsazo.core.model.response

import android.os.Parcel
import android.os.Parcelable

data class UpdateLearningPathViewTypeRequest(
    val learning_path_view: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(learning_path_view)
    }

    /**
     * Returns 0 because the parcel holds only a primitive Int and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateLearningPathViewTypeRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateLearningPathViewTypeRequest {
            // Reads back the one Int written by writeToParcel. Any new field must be written and
            // read at the same position in both methods.
            return UpdateLearningPathViewTypeRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<UpdateLearningPathViewTypeRequest?> {
            return arrayOfNulls(size)
        }
    }

}
