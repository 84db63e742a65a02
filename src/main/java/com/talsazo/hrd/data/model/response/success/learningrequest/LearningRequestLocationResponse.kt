/*
 * Holds a location's name, code and continent as Gson reads them from JSON, and lets the object
 * pass between Android components as a Parcelable. writeToParcel writes the three strings in a
 * fixed order, and the Parcel constructor, called through CREATOR, reads them back in that same
 * order, so both must change together.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LearningRequestLocationResponse (
    @SerializedName("name")
    val name : String? = null,

    @SerializedName("code")
    val code : String? = null,

    @SerializedName("continent")
    val continent : String? = null
) : Parcelable {
    /**
     * Reads follow the write order name, code, continent; a null string written by writeToParcel
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(continent)
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearningRequestLocationResponse> {
        override fun createFromParcel(parcel: Parcel): LearningRequestLocationResponse {
            return LearningRequestLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<LearningRequestLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
