/*
 * Holds the identity-check state of one item and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the ten properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The write list and the read list
 * must therefore always be changed together.
 */
package com.talsazo.hrd.data.model.response.success.identification

import android.os.Parcel
import android.os.Parcelable

/** Identity check state of a content, section or slot. */
data class IdentifyStatus(
    var id: Int = 0,
    var status: Int? = null,
    var checkpoint_list: ArrayList<Checkpoint>? = null,
    var is_locked: Boolean? = null,
    var datetime_unlock: String? = null,
    var is_auto_logout: Boolean? = null,
    var is_reset: Boolean? = null,
    var is_canceled: Boolean? = null,
    var is_complete_take_photo: Boolean? = null,
    var identification_is_verify: Boolean? = null
) : Parcelable {
    /**
     * writeValue stores a type tag before each value, so null flags and the nested checkpoint list
     * survive the round trip; flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(status)
        dest.writeValue(checkpoint_list)
        dest.writeValue(is_locked)
        dest.writeValue(datetime_unlock)
        dest.writeValue(is_auto_logout)
        dest.writeValue(is_reset)
        dest.writeValue(is_canceled)
        dest.writeValue(is_complete_take_photo)
        dest.writeValue(identification_is_verify)
    }
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<IdentifyStatus> {
        private val loader = IdentifyStatus::class.java.classLoader
        /**
         * A null in the first slot falls back to 0 for the non-null id. The list cast is
         * unchecked, so a wrong element type would only fail when an element is used.
         */
        override fun createFromParcel(source: Parcel) = IdentifyStatus(
            source.readValue(loader) as Int? ?: 0,
            source.readValue(loader) as Int?,
            source.readValue(loader) as ArrayList<Checkpoint>?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?
        )
        override fun newArray(size: Int) = arrayOfNulls<IdentifyStatus>(size)
    }
}
