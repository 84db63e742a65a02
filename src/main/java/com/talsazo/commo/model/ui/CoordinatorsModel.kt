/*
 * Packs a coordinator entry, its action type and optional enrollment content into a Parcel, and
 * rebuilds it by reading the fields in the same order. The nullable id and the nested content are
 * each preceded by a 0/1 presence marker.
 */
package com.talsazo.commo.model.ui

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.socket.model.receiver.ActionType

data class CoordinatorsModel(

    val coordinatorId: Int?,

    val actionType: ActionType,

    val name: String?,

    val imageUrl: String?,

    val imageKey: String?,

    val content: EnrollmentModel? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 means null, while 1 is followed by the id, so a null id and an id of 0 stay
        // distinct.
        if (coordinatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coordinatorId)
        }
        // Stored by enum constant name, and read back with valueOf, which throws if the name is
        // not an ActionType constant.
        dest.writeString(actionType.name)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(imageKey)
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields are written inline after the marker, so reading calls
            // EnrollmentModel.createFromParcel directly on the same parcel.
            content.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CoordinatorsModel> {
        override fun createFromParcel(parcel: Parcel): CoordinatorsModel {
            return CoordinatorsModel(
                coordinatorId = if (parcel.readInt() == 0) null else parcel.readInt(),
                actionType = ActionType.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                imageUrl = parcel.readString(),
                imageKey = parcel.readString(),
                content = if (parcel.readInt() == 0) null else EnrollmentModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoordinatorsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
