/*
 * Holds filter criteria for continue items and passes them between Android components as a
 * Parcelable. Gson maps added_by, content_type and to_be_expired to the camelCase fields. The
 * filter field starts as the expired-soon value of ContinueTimeFilter.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.util.ContinueTimeFilter
import com.google.gson.annotations.SerializedName

data class ContinueFilterRequest(
    var filter: String? = ContinueTimeFilter.EXPIRED_SOON.value,
    @SerializedName("added_by")
    var AddedBy: String? = null,
    @SerializedName("content_type")
    var contentType: Int = 0,
    var progress: String? = null,
    @SerializedName("to_be_expired")
    var toBeExpired: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContinueFilterRequest> {
        override fun createFromParcel(parcel: Parcel): ContinueFilterRequest {
            return ContinueFilterRequest(parcel)
        }

        override fun newArray(size: Int): Array<ContinueFilterRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This constructor must read the five fields in exactly the order and types that writeToParcel
     * uses, or the values shift into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        filter = parcel.readString(),
        AddedBy = parcel.readString(),
        contentType = parcel.readInt(),
        progress = parcel.readString(),
        toBeExpired = parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filter)
        dest.writeString(AddedBy)
        // contentType is non-null, so it is written as a plain int with no null marker.
        dest.writeInt(contentType)
        dest.writeString(progress)
        dest.writeString(toBeExpired)
    }
}
