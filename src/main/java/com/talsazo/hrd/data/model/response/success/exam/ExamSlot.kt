/*
 * Wraps a single non-null Content and parcels it by handing the Parcel straight to Content's own
 * writer and CREATOR, with no presence flag, so its parcel layout is exactly Content's.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.hrd.data.model.response.success.material.Content

class ExamSlot (
    val content: Content
) : Parcelable {

    constructor(parcel: Parcel) : this(Content.CREATOR.createFromParcel(parcel))
    companion object CREATOR : Parcelable.Creator<ExamSlot> {
        override fun createFromParcel(parcel: Parcel): ExamSlot = ExamSlot(parcel)
        override fun newArray(size: Int): Array<ExamSlot?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        content.writeToParcel(dest, flags)
    }
}
