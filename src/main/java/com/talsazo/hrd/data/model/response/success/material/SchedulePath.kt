/*
 * Holds one schedule entry and serializes it to an Android Parcel: identity, display fields, an
 * optional Slot, permission, time window, completion and expiry data. writeToParcel and the parcel
 * constructor share one field order, and nullable non-String values are preceded by a presence
 * flag. Any added or reordered property must therefore change in both places at the same position.
 */
package com.talsazo.hrd.data.model.response.success.material

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SchedulePath(
    var id: Int,
    var name: String,
    var type: String?,
    var icon: String = "",
    var sort: Int = 0,
    val content_type: String = "",
    var icon_element: String = "",
    val desc: String = "",
    val slot: Slot? = null,
    val has_permission: Boolean? = false,
    val datetime_start: String? = null,
    val datetime_end: String? = null,
    val materialId: Int = 0,
    var isCompleted: Boolean = false,
    val indexSlot: Int = 0,
    val content_type_sub: String = "",
    val day_left: Int? = null,
    val duration_expire: Int? = 0,
    val datetime_expire: String? = null,
    val slot_resume_id: Int? = null,
    val isSectionComplete: Boolean = false
) : Parcelable {
    /**
     * Mirrors writeToParcel step by step. Non-null String properties are cast from readString,
     * which holds because writeToParcel writes their non-null values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        if (parcel.readInt() == 0) null else parcelableCreator<Slot>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString() as String,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(icon)
        parcel.writeInt(sort)
        parcel.writeString(content_type)
        parcel.writeString(icon_element)
        parcel.writeString(desc)
        // A present Slot is written inline after a 1 flag, and the constructor reads it back
        // through Slot's Parcelize creator. A null Slot writes only 0.
        if (slot == null) parcel.writeInt(0) else { parcel.writeInt(1); slot.writeToParcel(parcel, flags) }
        // A nullable Boolean takes two ints, a flag then 1 or 0. For example, false writes 1, 0,
        // and null writes just 0.
        if (has_permission == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (has_permission) 1 else 0) }
        parcel.writeString(datetime_start)
        parcel.writeString(datetime_end)
        parcel.writeInt(materialId)
        // Non-null Booleans are stored as one int and read back as true when nonzero.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(indexSlot)
        parcel.writeString(content_type_sub)
        // Example: day_left = 3 writes 1 then 3. Null writes only 0, so the reader skips reading
        // the value.
        if (day_left == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(day_left) }
        if (duration_expire == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(duration_expire) }
        parcel.writeString(datetime_expire)
        if (slot_resume_id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(slot_resume_id) }
        // This is the last value written, so it must stay the last argument the constructor reads.
        parcel.writeInt(if (isSectionComplete) 1 else 0)
    }

    override fun describeContents(): Int { return 0 }
    companion object CREATOR : Parcelable.Creator<SchedulePath> {
        override fun createFromParcel(parcel: Parcel): SchedulePath { return SchedulePath(parcel) }
        override fun newArray(size: Int): Array<SchedulePath?> { return arrayOfNulls(size) }
    }
}
