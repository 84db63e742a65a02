/*
 * Carries a nullable redirect URL and a logout URL across an Android Parcel, writing and reading
 * them in the same order, url then url_logout.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigRedirectAzure(
    val url: String? = null,
    val url_logout: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(url_logout)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigRedirectAzure> {
            // The strings are read by position, so any change to the write order in writeToParcel
            // must be matched here.
            override fun createFromParcel(parcel: Parcel): ConfigRedirectAzure {
                return ConfigRedirectAzure(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfigRedirectAzure?> {
                return arrayOfNulls(size)
            }
        }
    }
}
