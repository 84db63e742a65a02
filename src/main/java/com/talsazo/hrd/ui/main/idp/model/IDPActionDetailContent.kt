/*
 * Holds one content item parsed from JSON by Gson through the SerializedName keys, and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must visit the eight fields in the same order. Each nullable Int, and the nested
 * IDPEventProgram, is preceded by an Int flag: 0 for null, 1 for present.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IDPActionDetailContent(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("content_id")
    var contentId: Int? = null,
    @SerializedName("content_type")
    var contentType: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("event_program")
    var eventProgram: IDPEventProgram? = IDPEventProgram()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, contentId 5
     * arrives as flag 1 then 5, so both Ints are read. A null contentId arrives as flag 0 alone,
     * and no value is read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else IDPEventProgram.createFromParcel(
            parcel
        )
    )

    /**
     * Strings go through writeString, which accepts null, so they need no presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        contentId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(contentType)
        id.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(image)
        dest.writeString(imageUrl)
        dest.writeString(name)
        // A null eventProgram writes only flag 0. Otherwise the nested object's fields follow
        // inline in this same parcel, so any change to IDPEventProgram's layout also changes this
        // one.
        eventProgram.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IDPActionDetailContent> {
        override fun createFromParcel(parcel: Parcel): IDPActionDetailContent =
            IDPActionDetailContent(parcel)

        override fun newArray(size: Int): Array<IDPActionDetailContent?> =
            arrayOfNulls(size)
    }
}
