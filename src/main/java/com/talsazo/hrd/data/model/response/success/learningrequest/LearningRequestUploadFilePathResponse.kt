/*
 * Carries an uploaded file's path, name, id and server-answer flag, parsed from JSON by Gson. It
 * also implements Parcelable so Android can pass it between components. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, or every later value is
 * read from the wrong position.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LearningRequestUploadFilePathResponse(

	@SerializedName("file")
	val file: String? = null,

	@SerializedName("file_name")
	val file_name: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("is_server_answer")
	val isServerAnswer: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(file)
            writeString(file_name)
            // A leading 0/1 flag marks whether the nullable value follows
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (isServerAnswer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The flag is stored as an int, with true written as 1 and false as 0. On reading,
                // any non-zero value becomes true.
                writeInt(if (isServerAnswer) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<LearningRequestUploadFilePathResponse> {
        override fun createFromParcel(parcel: Parcel): LearningRequestUploadFilePathResponse {
            // Reads in write order. A 0 marker gives null and no value follows it.
            return LearningRequestUploadFilePathResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LearningRequestUploadFilePathResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningRequestUploadFilePathResponse> = Creator()
    }
}
