/*
 * Models one schedule-conflict entry and flattens it into an Android Parcel field by field. The
 * Parcel constructor, used by CREATOR, must read the fields in exactly the order writeToParcel
 * writes them. Each of the two nullable ints is prefixed by a 0/1 flag, and content_type is nested
 * as its own Parcelable.
 */
package com.talsazo.hrd.data.model.response.success.schduleconflict

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.core.model.BaseContentType

data class ContentConflict(
        val id: Int, val code:String?, val name:String?, val image: String?,val content_request_id:Int?,
        val content_type: BaseContentType, val datetime_start:String?,val datetime_end:String?,
        val datetime_create:String?, val status_label:String?, val transaction_id:Int?
):Parcelable
{
    // CREATOR is the static creator Android looks up to rebuild instances and arrays of this type.
    companion object CREATOR : Parcelable.Creator<ContentConflict> {
        override fun createFromParcel(parcel: Parcel): ContentConflict {
            return ContentConflict(parcel)
        }

        override fun newArray(size: Int): Array<ContentConflict?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable ints are stored as a 0/1 flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable<BaseContentType>(ContentConflict::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(image)
        if (content_request_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content_request_id)
        }
        // content_type is non-null here, and the reading side asserts a non-null result with !!,
        // so a null read at this position throws.
        parcel.writeParcelable(content_type, flags)
        parcel.writeString(datetime_start)
        parcel.writeString(datetime_end)
        parcel.writeString(datetime_create)
        parcel.writeString(status_label)
        if (transaction_id == null) {
            parcel.writeInt(0)
            // transaction_id is the last field, so returning right after its 0 flag leaves nothing
            // unwritten.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(transaction_id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
