/*
 * Carries the event, program and slot ids of a class QR scan along with its Content through a
 * Parcel. The three ints are written first, then Content appends its own fields, and
 * createFromParcel reads them back in the same order.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

data class ClassesQrScanResponse(
    val event_id: Int,
    val event_program_id: Int,
    val slot_id: Int,
    val content: Content
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(event_id)
        parcel.writeInt(event_program_id)
        parcel.writeInt(slot_id)
        // Because Content is written inline with no class header, the reader calls Content.CREATOR
        // directly.
        content.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClassesQrScanResponse> {
        override fun createFromParcel(parcel: Parcel): ClassesQrScanResponse {
            return ClassesQrScanResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Content.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClassesQrScanResponse?> {
            return arrayOfNulls(size)
        }
    }


}
