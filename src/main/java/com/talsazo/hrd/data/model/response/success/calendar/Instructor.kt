/*
 * An instructor on a calendar event, parcelled by hand: writeToParcel writes id, name and image in
 * order, and CREATOR reads them back the same way.
 */
package com.talsazo.hrd.data.model.response.success.calendar

import android.os.Parcel
import android.os.Parcelable

/** An instructor shown on a calendar event. */
data class Instructor(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(image)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Instructor> {
        private val loader = Instructor::class.java.classLoader
        /**
         * Any of the three may be null; writeValue records the null and readValue returns it, so
         * the nullable casts hold.
         */
        override fun createFromParcel(source: Parcel) = Instructor(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<Instructor>(size)
    }
}
