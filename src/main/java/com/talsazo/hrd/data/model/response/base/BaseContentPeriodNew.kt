/*
 * Holds a content period's start and end datetime strings and parcels them by hand: writeToParcel
 * writes start then end with writeValue, and CREATOR reads them back in that order.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

/** Start and end of a content's period. */
data class BaseContentPeriodNew(
    var datetime_start: String? = null,
    var datetime_end: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(datetime_start)
        dest.writeValue(datetime_end)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<BaseContentPeriodNew> {
        private val loader = BaseContentPeriodNew::class.java.classLoader
        /**
         * writeValue records nulls, so a missing start or end comes back null rather than failing
         * the cast.
         */
        override fun createFromParcel(source: Parcel) = BaseContentPeriodNew(
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseContentPeriodNew>(size)
    }
}
