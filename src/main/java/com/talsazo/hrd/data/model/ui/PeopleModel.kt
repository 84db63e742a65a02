/*
 * Holds a person for chat lists, with a name, two image fields, position, contact details,
 * department and a list of roles. It parcels all nine nullable fields by hand in declaration
 * order.
 */
package com.talsazo.hrd.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.socket.model.receiver.Role

/** A person in the app's chat lists. */
data class PeopleModel(
    var id: Int? = null,
    var fullName: String? = null,
    var image_url: String? = null,
    var image: String? = null,
    var positionName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var departmentName: String? = null,
    var roles: List<Role>? = null
) : Parcelable {
    /**
     * roles is written as a list through writeValue, so each Role must be a type a Parcel can
     * marshal.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(fullName)
        dest.writeValue(image_url)
        dest.writeValue(image)
        dest.writeValue(positionName)
        dest.writeValue(email)
        dest.writeValue(phoneNumber)
        dest.writeValue(departmentName)
        dest.writeValue(roles)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PeopleModel> {
        private val loader = PeopleModel::class.java.classLoader
        /**
         * Seven of the values are String?, so the reads must keep the exact write order; otherwise
         * fields such as email and phoneNumber would swap without any failed cast. roles is read
         * back as an ArrayList and cast to List.
         */
        override fun createFromParcel(source: Parcel) = PeopleModel(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as List<Role>?
        )
        override fun newArray(size: Int) = arrayOfNulls<PeopleModel>(size)
    }
}
