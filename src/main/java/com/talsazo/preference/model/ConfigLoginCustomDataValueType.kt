/*
 * Holds login settings that Gson maps from JSON keys "10" and "1", and moves them through Android
 * Parcels. The outer type writes a 0 or 1 presence int before each nested object and then hands
 * the parcel to that object's writeToParcel. Its Parcel constructor reads the same flag and calls
 * the matching nested Parcel constructor. Every read sequence must mirror its write sequence value
 * for value, or each later value is read from the wrong position.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both members default to null, so JSON with no "10" or "1" key leaves that member null, and the
 * parcel code writes a 0 flag for it.
 */
data class ConfigLoginCustomDataValueType(
    @SerializedName("10") val configLoginCustomData10ValueType: ConfigLoginCustomData10ValueType? = null,
    @SerializedName("1") val configLoginCustomData1ValueType: ConfigLoginAzureValue? = null
): Parcelable {
    data class ConfigLoginCustomData10ValueType(
        val validate_token_url: String? = null,
        val path_to_username: Boolean? = null,
        val login_url: String? = null,
        val logout_url: String ? = null,
        val lsp_login_url: String? = null,
        val lsp_enable: Boolean? =null,
        val logout_url_backup: String? =null,
        val logout_ad_url: String? =null,
        val logout_ad_url_backup_adfs: String? =null
    ) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right, so each read lines up with
         * writeToParcel's order. For example, path_to_username = false is written as 1 then 0.
         * This reads flag 1, then 0 != 0 gives false. A 0 flag skips the second read, so null
         * takes one int and a value takes two.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            // a presence flag precedes each nullable Boolean
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(validate_token_url)
            // Null writes only the flag, and no value int follows. The reader depends on this to
            // avoid consuming an extra int.
            if (path_to_username == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (path_to_username) 1 else 0)
            }
            parcel.writeString(login_url)
            parcel.writeString(logout_url)
            parcel.writeString(lsp_login_url)
            // The same flag scheme as path_to_username, placed after lsp_login_url to match the
            // constructor's read order.
            if (lsp_enable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (lsp_enable) 1 else 0)
            }
            parcel.writeString(logout_url_backup)
            parcel.writeString(logout_ad_url)
            parcel.writeString(logout_ad_url_backup_adfs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConfigLoginCustomData10ValueType> {
            override fun createFromParcel(parcel: Parcel): ConfigLoginCustomData10ValueType {
                return ConfigLoginCustomData10ValueType(parcel)
            }

            override fun newArray(size: Int): Array<ConfigLoginCustomData10ValueType?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * All nine fields are nullable Strings, so writeString and readString carry null directly
     * without a separate flag.
     */
    data class ConfigLoginAzureValue(
        val site: String? = null,
        val graph_endpoint: String? = null,
         val path_authorize: String? = null,
         val path_token: String? = null,
         val response_type: String? = null,
         val grant_type: String? = null,
         val tenant: String? = null,
         val client_id: String? = null,
         val redirect_uri: String? = null
    ) : Parcelable {
        /**
         * The reads follow declaration order, which is the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(site)
            parcel.writeString(graph_endpoint)
            parcel.writeString(path_authorize)
            parcel.writeString(path_token)
            parcel.writeString(response_type)
            parcel.writeString(grant_type)
            parcel.writeString(tenant)
            parcel.writeString(client_id)
            parcel.writeString(redirect_uri)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConfigLoginAzureValue> {
            override fun createFromParcel(parcel: Parcel): ConfigLoginAzureValue {
                return ConfigLoginAzureValue(parcel)
            }

            override fun newArray(size: Int): Array<ConfigLoginAzureValue?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * The first flag belongs to the "10" object. If that flag is 1, its nested constructor
     * consumes all of its values before the second flag is read. Example: with only "1" present,
     * the parcel holds 0, then 1, then nine strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else {
                ConfigLoginCustomData10ValueType(parcel)
            }
        }, parcel.readInt().let {
            if (it == 0) null else ConfigLoginAzureValue(parcel)
        }
    )

    /**
     * The flag must come before the nested values so that the constructor can decide whether to
     * read them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (configLoginCustomData10ValueType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configLoginCustomData10ValueType.writeToParcel(parcel, flags)
        }

        if (configLoginCustomData1ValueType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configLoginCustomData1ValueType.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances. newArray returns an array of the requested
     * size whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<ConfigLoginCustomDataValueType> {
        override fun createFromParcel(parcel: Parcel): ConfigLoginCustomDataValueType {
            return ConfigLoginCustomDataValueType(parcel)
        }

        override fun newArray(size: Int): Array<ConfigLoginCustomDataValueType?> {
            return arrayOfNulls(size)
        }
    }
}
