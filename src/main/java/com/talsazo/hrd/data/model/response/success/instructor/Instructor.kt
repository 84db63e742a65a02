/*
 * Holds an instructor and makes it Parcelable. writeToParcel writes the seven properties with
 * writeValue in declaration order, and createFromParcel passes the values it reads straight to the
 * constructor in that same order.
 */
package com.talsazo.hrd.data.model.response.success.instructor

import android.os.Parcel
import android.os.Parcelable

/** An instructor of a content. */
data class Instructor(
    var id: Int = 0,
    var name: String? = null,
    var image: String? = null,
    var position: String? = null,
    var desc: String? = null,
    var account_id_list: ArrayList<Int>? = null,
    var type: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(image)
        dest.writeValue(position)
        dest.writeValue(desc)
        // The id list is written element by element with type tags, and readValue returns it as an
        // ArrayList.
        dest.writeValue(account_id_list)
        dest.writeValue(type)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Instructor> {
        private val loader = Instructor::class.java.classLoader
        /**
         * The bare Int cast for id holds because writeToParcel always writes the non-null id. A
         * parcel carrying null in that slot would throw.
         */
        override fun createFromParcel(source: Parcel) = Instructor(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as ArrayList<Int>?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<Instructor>(size)
    }
}
