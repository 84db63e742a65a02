/*
 * Wraps a single token string so it can travel through an Android Parcel. The parcel holds just
 * that one string, and createFromParcel reads it back with !!, so a parcel carrying null there
 * throws a NullPointerException.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable

class LoginValidateRequest(
    val assess_token: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        writeString(assess_token)
    }

    companion object CREATOR : Parcelable.Creator<LoginValidateRequest> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LoginValidateRequest(
                assess_token = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoginValidateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
