/*
 * Carries a username, password, device id and two boolean flags, and flattens them into an Android
 * Parcel by hand. createFromParcel must read in exactly the order writeToParcel writes (flag,
 * three strings, flag), with each boolean stored as 1 or 0.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable

data class LoginRequest(
    val is_remember: Boolean = true,
    val username: String = "",
    val password: String = "",
    val device_id: String = "",
    val is_talsazo_login: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        writeInt(if (is_remember) 1 else 0)
        // These strings come from non-null properties, so the readString()!! calls in
        // createFromParcel succeed for parcels written here.
        writeString(username)
        writeString(password)
        writeString(device_id)
        writeInt(if (is_talsazo_login) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {

            LoginRequest(
                is_remember = readInt() != 0,
                username = readString()!!,
                password = readString()!!,
                device_id = readString()!!,
                is_talsazo_login = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
