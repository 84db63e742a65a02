/*
 * Holds four nullable counts of a learner's contents by group and parcels them by hand, writing
 * and reading them in the order to_do, doing, done, suggestion.
 */
package com.talsazo.hrd.data.model.response.success.mylibrary

import android.os.Parcel
import android.os.Parcelable

/** Counts of the learner's contents by progress group. */
data class ProgressGroup(
    var to_do: Int? = null,
    var doing: Int? = null,
    var done: Int? = null,
    var suggestion: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(to_do)
        dest.writeValue(doing)
        dest.writeValue(done)
        dest.writeValue(suggestion)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ProgressGroup> {
        private val loader = ProgressGroup::class.java.classLoader
        /**
         * All four values are Int?, so reading them in another order would not fail but would mix
         * up the counts.
         */
        override fun createFromParcel(source: Parcel) = ProgressGroup(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<ProgressGroup>(size)
    }
}
