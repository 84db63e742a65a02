/*
 * Carries one event program entry parsed by Gson and flattens it into a Parcel. It is parcelled on
 * its own and also nested inside IDPActionDetailContent. Its constructor must read the eight
 * fields in the order writeToParcel writes them, with a 0 or 1 presence flag before each nullable
 * Int.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IDPEventProgram(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("content_type")
    var contentType: String? = null,
    @SerializedName("content_id")
    var contentId: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("learn_datetime_update")
    var learnDatetimeUpdate: String? = null

) : Parcelable {
    /**
     * When nested, the parent keeps reading right after learnDatetimeUpdate. This constructor must
     * therefore consume exactly what writeToParcel wrote, no more and no less.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes 0 only. An id of 7 writes 1 then 7, two Ints that match the
        // constructor's two reads.
        id.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(contentType)
        contentId.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(imageUrl)
        // This is the last field written. The parent's following data, if any, starts right after
        // it.
        dest.writeString(learnDatetimeUpdate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IDPEventProgram> {
        override fun createFromParcel(parcel: Parcel): IDPEventProgram = IDPEventProgram(parcel)
        override fun newArray(size: Int): Array<IDPEventProgram?> = arrayOfNulls(size)
    }
}
