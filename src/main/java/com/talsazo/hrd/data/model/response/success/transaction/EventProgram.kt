/*
 * Holds an event program's id, name, code, image string and content type, and makes it Parcelable
 * so it can be passed through an Android Parcel. createFromParcel reads the fields back in exactly
 * the order writeToParcel writes them.
 */
package com.talsazo.hrd.data.model.response.success.transaction

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType

data class EventProgram (
    val id : Int?,
    val name : String?,
    val code : String?,
    val img : String?,
    val content_type : BaseContentType?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value. An id of 7 writes 1
        // then 7, and a null id writes only 0.
        if(id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(img)
        parcel.writeParcelable(content_type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProgram> {
        override fun createFromParcel(parcel: Parcel): EventProgram {
            // A flag of 0 yields null without a second read, so the stream stays aligned for the
            // strings.
            return EventProgram(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EventProgram::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EventProgram?> {
            return arrayOfNulls(size)
        }
    }
}
