/*
 * Holds a request form's id and name and parcels them by hand, writing id first and then name.
 */
package com.talsazo.hrd.data.model.response.success.publicrequest

import android.os.Parcel
import android.os.Parcelable

/** The form of a public request. */
data class RequestForm(
    var id: Int? = null,
    var name: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<RequestForm> {
        private val loader = RequestForm::class.java.classLoader
        /**
         * Reads id and then name, the order writeToParcel uses; either may come back null.
         */
        override fun createFromParcel(source: Parcel) = RequestForm(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<RequestForm>(size)
    }
}
