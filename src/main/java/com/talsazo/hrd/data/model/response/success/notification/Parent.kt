/*
 * Holds the content a notification points to, with learning path and section ids that default to 0
 * and a schedule flag. It parcels the six fields by hand in declaration order.
 */
package com.talsazo.hrd.data.model.response.success.notification

import android.os.Parcel
import android.os.Parcelable

/** The content a notification is about. */
data class Parent(
    var id: Int? = null,
    var name: String? = null,
    var content_type: String? = null,
    var learning_path_id: Int = 0,
    var learning_path_section_id: Int = 0,
    var is_schedule: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(content_type)
        dest.writeValue(learning_path_id)
        dest.writeValue(learning_path_section_id)
        dest.writeValue(is_schedule)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Parent> {
        private val loader = Parent::class.java.classLoader
        /**
         * learning_path_id, learning_path_section_id and is_schedule are cast to non-null types.
         * This holds only because writeToParcel writes them from non-null properties, so their
         * writes must stay in matching positions.
         */
        override fun createFromParcel(source: Parcel) = Parent(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int,
            source.readValue(loader) as Int,
            source.readValue(loader) as Boolean
        )
        override fun newArray(size: Int) = arrayOfNulls<Parent>(size)
    }
}
