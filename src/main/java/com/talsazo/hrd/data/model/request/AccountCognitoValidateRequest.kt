/*
 * Holds a code and platform string and carries them between Android components as a Parcelable.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable

data class AccountCognitoValidateRequest(
    val code: String,
    val platform: String
) : Parcelable{
    /**
     * Android uses this creator to rebuild instances from a parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<AccountCognitoValidateRequest> {
        override fun createFromParcel(parcel: Parcel): AccountCognitoValidateRequest {
            return AccountCognitoValidateRequest(parcel)
        }

        override fun newArray(size: Int): Array<AccountCognitoValidateRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and throws on a null string
     * because both fields are non-null.
     */
    private constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        platform = parcel.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(platform)
    }
}
