/*
 * Names one thing a learner may use during an exam by id, name and code, and parcels those three
 * fields by hand.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

/** What the learner may use during an exam. */
data class UsagePermission(
    var id: Int? = null,
    var name: String? = null,
    var code: String? = null
) : Parcelable {
    /**
     * Written as id, name, code; createFromParcel reads in the same order, so the two must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(code)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<UsagePermission> {
        private val loader = UsagePermission::class.java.classLoader
        override fun createFromParcel(source: Parcel) = UsagePermission(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<UsagePermission>(size)
    }
}
