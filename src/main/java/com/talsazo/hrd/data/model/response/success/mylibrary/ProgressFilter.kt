/*
 * Holds eight nullable counts of a learner's contents, one per progress status, and implements
 * Parcelable by hand. writeToParcel writes the counts with writeValue, and CREATOR reads them back
 * in the same order.
 */
package com.talsazo.hrd.data.model.response.success.mylibrary

import android.os.Parcel
import android.os.Parcelable

/** Counts of the learner's contents by progress status. */
data class ProgressFilter(
    var not_start: Int? = null,
    var waiting_list: Int? = null,
    var waiting_approve: Int? = null,
    var waiting_form: Int? = null,
    var in_progress: Int? = null,
    var verifying: Int? = null,
    var completed: Int? = null,
    var failed: Int? = null
) : Parcelable {
    /**
     * writeValue tags each value, so a null count is written and read back as null rather than 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(not_start)
        dest.writeValue(waiting_list)
        dest.writeValue(waiting_approve)
        dest.writeValue(waiting_form)
        dest.writeValue(in_progress)
        dest.writeValue(verifying)
        dest.writeValue(completed)
        dest.writeValue(failed)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ProgressFilter> {
        private val loader = ProgressFilter::class.java.classLoader
        /**
         * Reads must follow the write order exactly. All eight values are Int?, so a swap would
         * pass every cast and quietly move counts between statuses.
         */
        override fun createFromParcel(source: Parcel) = ProgressFilter(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<ProgressFilter>(size)
    }
}
