/*
 * Parcelable event program model with hand-written parceling, so that the nullable id and content
 * type survive a trip through a Parcel. writeToParcel and createFromParcel must handle the same
 * fields in the same order: a flag with the id, three strings, then a flag with the nested content
 * type.
 */
package com.talsazo.core.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class EventProgram(
    val id: Int? = 0,
    val name: String? = "",
    val code: String? = "",
    val img: String? = "",
    val content_type: BaseContentType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(img)
        if (content_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value writes its fields inline with no class name, so the reader must
            // call its creator directly at this exact position.
            content_type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProgram> {
        override fun createFromParcel(parcel: Parcel): EventProgram {
            // Each readInt flag comes before its value, and the value is read only when the flag
            // is non-zero: flag 1 followed by 42 gives an id of 42, while flag 0 gives null.
            return EventProgram(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<BaseContentType>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<EventProgram?> {
            return arrayOfNulls(size)
        }
    }

}
