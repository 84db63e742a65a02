/*
 * Writes an Information record into an Android Parcel field by field and rebuilds it in
 * CREATOR.createFromParcel, which must read in exactly the order writeToParcel writes. Strings use
 * writeString and duration uses Java serialization. Every other nullable field starts with an int
 * flag, 0 for null and 1 for present, followed by the value or the nested object's own parcel
 * form.
 */
package com.talsazo.hrd.data.model.response.success.onboard

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

data class Information(
    val id: Int,
    val desc: String?,
    val condition: String?,
    val contact: String?,
    val duration: Number?,
    val transaction: Transaction?,
    val count_view:Int?,
    val count_survey:Int?,
    val is_certificate: Boolean?,
    val provider: ContentProvider?,
    val material_list:List<Slot>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(desc)
        dest.writeString(condition)
        dest.writeString(contact)
        // writeSerializable keeps the concrete Number subclass, so readSerializable returns the
        // same type, for example an Integer stays an Integer, and the cast to Number? accepts it
        // or null.
        dest.writeSerializable(duration)
        if (transaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transaction.writeToParcel(dest, flags)
        }
        if (count_view == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_view)
        }
        if (count_survey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_survey)
        }
        if (is_certificate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean becomes a second int, so true is written as 1, 1 and false as 1, 0.
            // Reading treats any nonzero value as true.
            dest.writeInt(if (is_certificate) 1 else 0)
        }
        if (provider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        // Layout: 0 for a null list, otherwise 1, the size and then each item.
        if (material_list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(material_list.size)
        for (slot in material_list) {
            slot.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            // Arguments are evaluated left to right, matching the write order. Each flag decides
            // whether a value read follows, so reordering either side shifts every later field.
            return Information(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Number?,
                if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Slot>(size)
                    for (i in 0 until size) {
                        // Slot instances are rebuilt through parcelableCreator<Slot>(), which
                        // finds Slot's CREATOR at runtime. Its read must match slot.writeToParcel.
                        list.add(parcelableCreator<Slot>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }
}
