/*
 * Carries a staging URL and a production URL as nullable strings and makes the pair Parcelable;
 * writeToParcel writes url_staging and then url_production, and Creator reads them back in that
 * same order.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigLoginCMUValue(
    val url_staging: String?,

    val url_production: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigLoginCMUValue> = Creator()
    }

    class Creator : Parcelable.Creator<ConfigLoginCMUValue> {
        override fun createFromParcel(parcel: Parcel): ConfigLoginCMUValue {
            // The first read fills url_staging and the second fills url_production; swapping the
            // order on only one side would exchange the two URLs.
            return ConfigLoginCMUValue(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigLoginCMUValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url_staging)
        dest.writeString(url_production)
    }
}
