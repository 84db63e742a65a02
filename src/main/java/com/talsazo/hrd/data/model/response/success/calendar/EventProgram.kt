/*
 * Holds a program's optional id, name, code, image and content type, and copies them to and from a
 * Parcel in a fixed order. Strings and the BaseContentType Parcelable are written directly,
 * because Parcel records their null. Only the Int id needs an explicit presence flag.
 */
package com.talsazo.hrd.data.model.response.success.calendar

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType

data class EventProgram(
    val id: Int?,
    val name: String?,
    val code: String?,
    val img: String?,
    val content_type: BaseContentType?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt().let{
            if(it==0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<BaseContentType>(EventProgram::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id is written as 1 and then the id itself, so id 7 gives 1, 7. A null id
        // writes only the single 0 from the next statement, which the constructor reads back as
        // null.
        id?.let{
            parcel.writeInt(1)
            id
        }
        parcel.writeInt(if(id==null) 0 else id)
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
            return EventProgram(parcel)
        }

        override fun newArray(size: Int): Array<EventProgram?> {
            return arrayOfNulls(size)
        }
    }
}
