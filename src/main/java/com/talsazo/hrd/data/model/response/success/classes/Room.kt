/*
 * Describes a class room with an optional nested Location, and both are parcelled by hand.
 * writeToParcel writes the five fields with writeValue, and createFromParcel reads them back in
 * the same order and casts each to its type. Location is itself Parcelable, so writeValue stores
 * it as a nested parcelable and readValue needs the class loader to find its class again.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

/** A room where a class takes place. */
data class Room(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null,
    var address: String? = null,
    var location: Location? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(image)
        dest.writeValue(address)
        dest.writeValue(location)
    }
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR gives Room the static CREATOR field that the Parcelable
     * machinery looks up when it rebuilds an instance.
     */
    companion object CREATOR : Parcelable.Creator<Room> {
        private val loader = Room::class.java.classLoader
        override fun createFromParcel(source: Parcel) = Room(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Location?
        )
        override fun newArray(size: Int) = arrayOfNulls<Room>(size)
    }

    data class Location(
        var id: Int? = null,
        var name: String? = null,
        var address: String? = null
    ) : Parcelable {
        /**
         * Only id, name and address are written here; Room keeps its own address field beside this
         * one.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(name)
            dest.writeValue(address)
        }
        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<Location> {
            private val loader = Location::class.java.classLoader
            override fun createFromParcel(source: Parcel) = Location(
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }
}
