/*
 * Carries two nullable login URLs, a general one and a mobile one, across an Android Parcel.
 * writeToParcel and createFromParcel use the same field order, url then url_mobile, so a value
 * survives the round trip.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigLoginOAuthValue(
    val url: String? = null,
    val url_mobile: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null URL is written as a null marker and reads back as null, so the defaults survive
        // parceling.
        dest.writeString(url)
        dest.writeString(url_mobile)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigLoginOAuthValue> {
            override fun createFromParcel(parcel: Parcel): ConfigLoginOAuthValue {
                return ConfigLoginOAuthValue(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfigLoginOAuthValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
