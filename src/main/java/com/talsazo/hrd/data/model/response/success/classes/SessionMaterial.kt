/*
 * Holds two lists of Material sessions for a class and parcels them by hand, writing each list
 * whole with writeValue.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.material.Material

/** Sessions of a class (each a Material with its slots), all of them and the listed ones. */
data class SessionMaterial(
    var session_all: ArrayList<Material> = arrayListOf(),
    var session_list: ArrayList<Material> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(session_all)
        dest.writeValue(session_list)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SessionMaterial> {
        private val loader = SessionMaterial::class.java.classLoader
        /**
         * readValue uses the loader to resolve the Material elements; a list read back as null
         * becomes an empty list, so both fields stay non-null.
         */
        override fun createFromParcel(source: Parcel) = SessionMaterial(
            source.readValue(loader) as ArrayList<Material>? ?: arrayListOf(),
            source.readValue(loader) as ArrayList<Material>? ?: arrayListOf()
        )
        override fun newArray(size: Int) = arrayOfNulls<SessionMaterial>(size)
    }
}
