/*
 * Wraps a Gson-decoded list of certificate results together with five integer fields, and parcels
 * them by hand. writeToParcel writes the list size and then each result, then a presence flag plus
 * the value for the nullable next, then the four counters. The Parcel constructor mirrors that
 * order step for step.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ECertificateResponse(
    @SerializedName("results")
    val results: List<ECertificateResult> = listOf(),
    @SerializedName("next")
    val next: Int? = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("e_certification")
    val eCertification: Int = 0,
    @SerializedName("upload_e_certification")
    val uploadECertification: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<ECertificateResult>().apply {
            // Reads the size that was written first, then rebuilds that many results with the
            // creator kotlinx.parcelize supplies for ECertificateResult. An empty list writes 0
            // and reads nothing back.
            repeat(parcel.readInt()) { add(parcelableCreator<ECertificateResult>().createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(results.size)
        for (result in results) {
            result.writeToParcel(parcel, flags)
        }
        if (next == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(next)
        }
        parcel.writeInt(total)
        parcel.writeInt(eCertification)
        parcel.writeInt(uploadECertification)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<ECertificateResponse> {
        override fun createFromParcel(parcel: Parcel): ECertificateResponse {
            return ECertificateResponse(parcel)
        }

        override fun newArray(size: Int): Array<ECertificateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
