/*
 * Identifies a content to cancel by id, content type and transaction id, and parcels the three
 * nullable fields by hand in that order.
 */
package com.talsazo.hrd.data.model.response.success.schduleconflict

import android.os.Parcel
import android.os.Parcelable

/** A content cancelled to resolve a schedule conflict. */
data class CancelContent(
    var id: Int? = null,
    var content_type: String? = null,
    var transaction_id: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(content_type)
        dest.writeValue(transaction_id)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CancelContent> {
        private val loader = CancelContent::class.java.classLoader
        /**
         * id and transaction_id are both Int?, so swapping their reads would not fail a cast but
         * would exchange the two ids.
         */
        override fun createFromParcel(source: Parcel) = CancelContent(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<CancelContent>(size)
    }
}
