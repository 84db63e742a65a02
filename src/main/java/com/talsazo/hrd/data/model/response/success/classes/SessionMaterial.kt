package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

/** Sessions of a class, all of them and the listed ones. */
data class SessionMaterial(
    var session_all: ArrayList<Session>? = null,
    var session_list: ArrayList<Session>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(session_all)
        dest.writeValue(session_list)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SessionMaterial> {
        private val loader = SessionMaterial::class.java.classLoader
        override fun createFromParcel(source: Parcel) = SessionMaterial(
            source.readValue(loader) as ArrayList<Session>?,
            source.readValue(loader) as ArrayList<Session>?
        )
        override fun newArray(size: Int) = arrayOfNulls<SessionMaterial>(size)
    }
}
