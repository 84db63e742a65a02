/*
 * Carries one review with its author's Account across components. The outer class is parcelled by
 * hand, while Account uses @Parcelize, which generates its writing and reading code from its
 * constructor properties.
 */
package com.talsazo.hrd.data.model.response.success.course

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's review of a content. */
data class ReviewMessage(
    var id: Int? = null,
    var account: Account? = null,
    var message: String? = null,
    var score: Int? = null,
    var datetime_create: String? = null,
    var datetime_update: String? = null
) : Parcelable {
    /**
     * account goes through writeValue as a nested Parcelable; the six writes must keep the order
     * that createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(account)
        dest.writeValue(message)
        dest.writeValue(score)
        dest.writeValue(datetime_create)
        dest.writeValue(datetime_update)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<ReviewMessage> {
        private val loader = ReviewMessage::class.java.classLoader
        /**
         * The class loader lets readValue rebuild Account; the casts follow the write order: id,
         * account, message, score, then the create and update times.
         */
        override fun createFromParcel(source: Parcel) = ReviewMessage(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Account?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<ReviewMessage>(size)
    }

    @Parcelize
    data class Account(
        var id: Int? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var image: String? = null
    ) : Parcelable
}
