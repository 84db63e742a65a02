/*
 * Holds one instructor competency as a Parcelable. writeToParcel writes id, name and code in that
 * order, and createFromParcel reads them back positionally; any of the three may be null.
 */
package com.talsazo.hrd.data.model.response.success.instructor

import android.os.Parcel
import android.os.Parcelable

/** A competency of an instructor. */
data class CompetencyList(
    var id: Int? = null,
    var name: String? = null,
    var code: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(code)
    }
    override fun describeContents() = 0
    /**
     * The companion named CREATOR supplies the static factory Android needs to rebuild these
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<CompetencyList> {
        private val loader = CompetencyList::class.java.classLoader
        override fun createFromParcel(source: Parcel) = CompetencyList(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<CompetencyList>(size)
    }
}
