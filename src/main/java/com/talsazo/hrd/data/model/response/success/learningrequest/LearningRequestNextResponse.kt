/*
 * Carries an id, a display flag and a name from JSON and makes them Parcelable. A Parcel has no
 * nullable int or boolean, so writeToParcel puts a presence flag of 1 or 0 before id and
 * isDisplay, and the constructor reads that flag to decide whether to read a value. For example,
 * id 7, isDisplay null and name "A" are written as 1, 7, 0, "A", and read back as the same three
 * values.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LearningRequestNextResponse (
    @SerializedName("id")
    val id : Int? = null,

    @SerializedName("is_display")
    val isDisplay : Boolean? = null,

    @SerializedName("name")
    val name : String? = null
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            // Only the flag is written here, so the reader must not read a value when it sees 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (isDisplay) 1 else 0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearningRequestNextResponse> {
        override fun createFromParcel(parcel: Parcel): LearningRequestNextResponse {
            return LearningRequestNextResponse(parcel)
        }

        override fun newArray(size: Int): Array<LearningRequestNextResponse?> {
            return arrayOfNulls(size)
        }
    }
}
