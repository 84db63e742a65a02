/*
 * Carries one attachment's id, file and file name, filled by Gson through the SerializedName keys,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and CREATOR is where the platform finds
 * the Creator.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttachmentModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(file)
        dest.writeString(fileName)
    }

    class Creator : Parcelable.Creator<AttachmentModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            // For id = 7 the parcel holds 1 then 7, so the first readInt sees 1 and the second
            // gives 7; a null id writes only a 0, and no second int is read.
            return AttachmentModel(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                file = parcel.readString(),
                fileName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = Creator()
    }
}
