/*
 * Holds nine nullable login settings and makes them Parcelable so they can be passed between
 * Android components. These settings are the client credentials, the token, authorization and
 * logout URLs, the redirect, grant and response types, and the identity provider. writeToParcel
 * writes the fields in declaration order, and Creator reads them back by position in that same
 * order.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

/**
 * grant_type is the only var, so it alone can be changed after construction.
 */
data class ConfigLoginAWSValue(
    val client_id: String? = null,
    val client_secret: String? = null,
    val token_url: String? = null,
    val authen_url: String? = null,
    val redirect_uri: String? = null,
    var grant_type: String? = null,
    val identity_provider: String? = null,
    val response_type: String? = null,
    val logout_url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigLoginAWSValue> = Creator()
    }

    class Creator : Parcelable.Creator<ConfigLoginAWSValue> {
        override fun createFromParcel(parcel: Parcel): ConfigLoginAWSValue {
            // Reads are positional: the nth readString fills the nth parameter, so reordering
            // either side shifts values into the wrong fields.
            return ConfigLoginAWSValue(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigLoginAWSValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(client_id)
        dest.writeString(client_secret)
        dest.writeString(token_url)
        dest.writeString(authen_url)
        dest.writeString(redirect_uri)
        dest.writeString(grant_type)
        dest.writeString(identity_provider)
        dest.writeString(response_type)
        dest.writeString(logout_url)
    }
}
