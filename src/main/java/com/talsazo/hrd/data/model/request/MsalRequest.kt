/*
 * Holds an authentication client configuration (client id, user agent, redirect URI, account mode,
 * two boolean flags and a list of authorities) and flattens it into an Android Parcel by hand. The
 * nested Authorities and Audience write their fields straight into the same parcel instead of as
 * tagged parcelables. Each level's reader must therefore consume exactly the fields its writer
 * produced, in the same order. The list goes in as a count followed by that many Authorities
 * records.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable

data class MsalRequest(
    val client_id: String,
    val authorization_user_agent: String,
    val redirect_uri: String,
    val account_mode: String,
    val broker_redirect_uri_registered: Boolean,
    val shared_device_mode_supported: Boolean,
    val authorities: ArrayList<Authorities>
) : Parcelable {
    data class Authorities(
        val type: String,
        val audience: Audience
    ) : Parcelable {
        /**
         * Parcels as two strings, type then tenant_id. Authorities reads these back inline through
         * Audience.CREATOR.
         */
        data class Audience(
            val type: String,
            val tenant_id: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

                writeString(type)
                writeString(tenant_id)
            }

            companion object CREATOR : Parcelable.Creator<Audience> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {

                    Audience(
                        type = readString()!!,
                        tenant_id = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Audience?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

            writeString(type)
            // The audience is appended with no marker or length, so the Authorities reader must
            // call Audience.CREATOR right after reading type. A record is therefore three strings:
            // authority type, audience type, tenant_id.
            audience.writeToParcel(parcel,flags)
        }

        companion object CREATOR : Parcelable.Creator<Authorities> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {

                Authorities(
                    type = readString()!!,
                    audience = Audience.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Authorities?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        writeString(client_id)
        writeString(authorization_user_agent)
        writeString(redirect_uri)
        writeString(account_mode)
        // Both flags are written as 1 or 0, and createFromParcel treats any non-zero int as true.
        writeInt(if (broker_redirect_uri_registered) 1 else 0)
        writeInt(if (shared_device_mode_supported) 1 else 0)
        // The size goes first so the reader knows how many records follow. For example, two
        // authorities produce the int 2, then two groups of three strings.
        writeInt(authorities.size)
        for (authority in authorities) {
            authority.writeToParcel(
                parcel,
                flags
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<MsalRequest> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {

            MsalRequest(
                client_id = readString()!!,
                authorization_user_agent = readString()!!,
                redirect_uri = readString()!!,
                account_mode = readString()!!,
                broker_redirect_uri_registered = readInt() != 0,
                shared_device_mode_supported = readInt() != 0,
                authorities = readInt().let { count ->
                    ArrayList<Authorities>(count).apply {
                        // The loop trusts the count read from the parcel and performs that many
                        // nested reads. A count of 0 yields an empty list, and the ArrayList is
                        // presized to the count.
                        for (i in 0 until count) {
                            add(Authorities.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MsalRequest?> {
            return arrayOfNulls(size)
        }
    }
}
