/*
 * Carries an e-certificate record and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel and createFromParcel must handle the fields in the same order,
 * because the parcel stores no field names and one mismatch shifts every later value. The nullable
 * duration is preceded by a 1/0 flag. The nested content period comes last, written by its own
 * writer and read back by its own CREATOR.
 */
package com.talsazo.hrd.data.model.response.success.ecertificate

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod

data class Ecertificate(
    val id: Int,
    val name: String?,
    val desc: String?,
    val image: String?,
    val is_approve: Boolean,
    val is_active: Boolean,
    val datetime_start: String?,
    val datetime_end: String?,
    val download_duration: Int?,
    val url_image: String?,
    val url_thumbnail: String?,
    val content_period_download: BaseContentPeriod
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(desc)
            writeString(image)
            // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any
            // non-zero value as true.
            writeInt(if (is_approve) 1 else 0)
            writeInt(if (is_active) 1 else 0)
            writeString(datetime_start)
            writeString(datetime_end)
            // A present value is written as a 1 flag followed by the value; absent as a single 0
            writeInt(
                download_duration?.let {
                    writeInt(1)
                    it
                } ?: 0
            )
            writeString(url_image)
            writeString(url_thumbnail)
            // This value has no presence flag, so it must be non-null. At this point the reader
            // hands the parcel straight to BaseContentPeriod.CREATOR.
            content_period_download.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Ecertificate> {
        override fun createFromParcel(parcel: Parcel): Ecertificate {
            return parcel.run {
                Ecertificate(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    BaseContentPeriod.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<Ecertificate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
