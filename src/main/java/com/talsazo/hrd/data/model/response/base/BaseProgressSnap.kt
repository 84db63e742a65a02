/*
 * Holds a snapshot of a content's progress, its percentage, status, material counts, label and
 * dates. writeToParcel writes the nine fields with writeValue, and CREATOR reads them back in the
 * same order into the constructor; Classes writes one inside its own parcel.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

/** Progress counts of a content at the time it was read. */
data class BaseProgressSnap(
    var percent: Float? = null,
    var status: Int? = null,
    var count_material: Int? = null,
    var count_material_complete: Int? = null,
    var count_material_required: Int? = null,
    var count_material_required_complete: Int? = null,
    var status_label: String? = null,
    var datetime_create: String? = null,
    var datetime_end: String? = null
) : Parcelable {
    /**
     * Every field is nullable and writeValue tags each value with its type, so a null count is
     * written as a null marker and read back as null, not 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(percent)
        dest.writeValue(status)
        dest.writeValue(count_material)
        dest.writeValue(count_material_complete)
        dest.writeValue(count_material_required)
        dest.writeValue(count_material_required_complete)
        dest.writeValue(status_label)
        dest.writeValue(datetime_create)
        dest.writeValue(datetime_end)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<BaseProgressSnap> {
        private val loader = BaseProgressSnap::class.java.classLoader
        /**
         * percent comes first and was written as a Float; moving it to another position would make
         * an Int? cast meet a Float and throw ClassCastException.
         */
        override fun createFromParcel(source: Parcel) = BaseProgressSnap(
            source.readValue(loader) as Float?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseProgressSnap>(size)
    }
}
