/*
 * Carries a count with an optional content type id, name, code and type, and moves it through an
 * Android Parcel. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR lets the platform rebuild instances.
 */
package com.talsazo.hrd.data.model.response.success.material

import android.os.Parcel
import android.os.Parcelable

data class MaterialCount(
        val count: Int = 0,
        val content_type_id: Int?,
        val content_type_name: String?,
        val code: String?,
        val type: Int? = 0
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote. A nullable Int is a 0/1 flag followed by its value only
     * when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // Example: content_type_id = 5 writes 1 then 5, while null writes just 0.
        if (content_type_id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(content_type_id) }
        parcel.writeString(content_type_name)
        parcel.writeString(code)
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(type) }
    }
    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<MaterialCount> {
        override fun createFromParcel(parcel: Parcel): MaterialCount { return MaterialCount(parcel) }
        override fun newArray(size: Int): Array<MaterialCount?> { return arrayOfNulls(size) }
    }
}
