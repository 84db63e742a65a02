/*
 * Describes a content period's start, end and activation times, its expiry type and label, its
 * duration and its active flag, and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order and puts an int presence flag before the
 * nullable type_expire and is_active. Creator.createFromParcel reads the fields back in that same
 * order, and CREATOR is how the platform finds the Creator.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

data class BaseContentPeriod(
    val id: Int,
    val datetime_start: String?,
    val datetime_end: String?,
    val code: String?,
    val datetime_active: String?,
    val type_expire: Int?,
    val type_expire_label: String?,
    val duration: Number?,
    val is_active: Boolean?
) : Parcelable {
    class Creator : Parcelable.Creator<BaseContentPeriod> {
        override fun createFromParcel(parcel: Parcel): BaseContentPeriod {
            // Reads must match writeToParcel below. is_active = false is written as 1 then 0, so
            // the flag check passes and the second read gives false; a null is_active writes only
            // a 0.
            return BaseContentPeriod(
                id = parcel.readInt(),
                datetime_start = parcel.readString(),
                datetime_end = parcel.readString(),
                code = parcel.readString(),
                datetime_active = parcel.readString(),
                type_expire = if (parcel.readInt() == 0) null else parcel.readInt(),
                type_expire_label = parcel.readString(),
                duration = parcel.readSerializable() as Number?,
                is_active = if (parcel.readInt() != 0) parcel.readInt() != 0  else null


            )
        }

        override fun newArray(size: Int): Array<BaseContentPeriod?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(datetime_start)
        dest.writeString(datetime_end)
        dest.writeString(code)
        dest.writeString(datetime_active)
        if (type_expire == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type_expire)
        }
        dest.writeString(type_expire_label)
        // duration goes through Java serialization, so the concrete Number subclass is kept.
        dest.writeSerializable(duration)
        if (is_active==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (is_active)1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseContentPeriod> = Creator()
    }
}
