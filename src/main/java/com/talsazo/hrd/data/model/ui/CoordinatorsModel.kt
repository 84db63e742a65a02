/*
 * Carries a coordinator's id, action type, name, image strings and optional enrollment content,
 * and implements Parcelable by hand. writeToParcel and the CREATOR's createFromParcel must handle
 * the fields in the same order, and each nullable id or nested model is preceded by an int flag, 0
 * for null and 1 for present.
 */
package com.talsazo.hrd.data.model.ui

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
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinatorsModel> =
            object : Parcelable.Creator<CoordinatorsModel> {
                override fun createFromParcel(parcel: Parcel): CoordinatorsModel {
                    // The first readInt is the presence flag, and the id is read only when that
                    // flag is nonzero; this mirrors the order that writeToParcel writes in.
                    return CoordinatorsModel(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        ActionType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EnrollmentModel.createFromParcel(parcel)
                    )
                    // определённый алгоритм извлечения полей класса
                    // из parcel
                }

                override fun newArray(size: Int): Array<CoordinatorsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (coordinatorId == null) out.writeInt(0) else {
            out.writeInt(1);out.writeInt(coordinatorId)
        }
        out.writeString(actionType.name)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(imageKey)
        // The nested EnrollmentModel writes its own fields right after the flag, and
        // EnrollmentModel.createFromParcel reads them back from that point.
        if (content == null) out.writeInt(0) else {
            out.writeInt(1);content.writeToParcel(out, flags)
        }
    }
}
