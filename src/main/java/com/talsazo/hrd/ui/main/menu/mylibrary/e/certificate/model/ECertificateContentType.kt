/*
 * Parcelable model written by hand: writeToParcel stores id, code and name in that order, and the
 * Parcel constructor reads them back in the same order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The content a certificate was earned on, or that content's type.
 */
data class ECertificateContentType(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    /**
     * Reads must follow the write order. readString()!! throws if a null string was written, which
     * the non-null fields do not allow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Android locates CREATOR by that name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ECertificateContentType> {
        override fun createFromParcel(parcel: Parcel): ECertificateContentType = ECertificateContentType(parcel)

        override fun newArray(size: Int): Array<ECertificateContentType?> = arrayOfNulls(size)
    }
}
