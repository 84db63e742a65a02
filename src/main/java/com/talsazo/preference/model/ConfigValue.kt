/*
 * Parcels a config entry made of app, type and type_display plus a value of any type. The value
 * goes through Parcel.writeValue and readValue, which tag it with its kind, so it has to be a type
 * Parcel supports.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigValue(
    val app: String,
    val type: Int,
    val type_display: String,
    val value: Any?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(app)
        dest.writeInt(type)
        dest.writeString(type_display)
        dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<ConfigValue> {
        override fun createFromParcel(parcel: Parcel): ConfigValue {
            return ConfigValue(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readValue(ConfigValue::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ConfigValue?> {
            return arrayOfNulls(size)
        }
    }
}
