/*
 * Parcels a content record followed inline by its ContentType, writing id, code, name and then
 * ContentType's own fields into the same stream. createFromParcel reads them back in that order.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val id: Int,
    val code: String,
    val name: String,
    val content_type: ContentType
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        content_type.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ContentType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }


}
