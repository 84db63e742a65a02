/*
 * Carries one live stream's state across Android component boundaries through a hand-written
 * Parcelable: writeToParcel puts the ten fields into the parcel and CREATOR rebuilds them in the
 * same order. Each field goes through writeValue, which tags its type, so a null comes back as
 * null.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

/** The live stream of a class session. */
data class Live(
    var id: Int? = null,
    var status: Int? = null,
    var url: String? = null,
    var is_reaction: Boolean? = null,
    var count_reaction: Int? = null,
    var label: String? = null,
    var status_label: String? = null,
    var is_disable: Boolean? = null,
    var datetime_start: String? = null,
    var duration: Int? = null
) : Parcelable {
    /**
     * The write order must match the order createFromParcel reads; adding, removing or moving a
     * field in one place without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(status)
        dest.writeValue(url)
        dest.writeValue(is_reaction)
        dest.writeValue(count_reaction)
        dest.writeValue(label)
        dest.writeValue(status_label)
        dest.writeValue(is_disable)
        dest.writeValue(datetime_start)
        dest.writeValue(duration)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Live> {
        private val loader = Live::class.java.classLoader
        /**
         * Reads are positional: the first value becomes id and the tenth becomes duration.
         */
        override fun createFromParcel(source: Parcel) = Live(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<Live>(size)
    }
}
