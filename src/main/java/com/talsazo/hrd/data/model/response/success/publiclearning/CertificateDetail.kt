/*
 * Holds a certificate entry parsed by Gson and lets it move through an Android Parcel. The
 * SerializedName annotations map JSON keys to the fields. The Parcel constructor reads values in
 * the same order that writeToParcel writes them.
 */
package com.talsazo.hrd.data.model.response.success.publiclearning

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CertificateDetail(
    @SerializedName("certificate_url")
    val certificateUrl: String,
    @SerializedName("file_name")
    val fileName: String? = "",
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,

    var isDelete: Boolean = false
) : Parcelable {
    /**
     * Expects non-null strings in the first and fourth slots; the !! throws NullPointerException
     * if either is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certificateUrl)
        parcel.writeString(fileName)
        parcel.writeInt(id)
        parcel.writeString(name)
        // The Boolean goes in as 1 or 0, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (isDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateDetail> {
        override fun createFromParcel(parcel: Parcel): CertificateDetail {
            return CertificateDetail(parcel)
        }

        override fun newArray(size: Int): Array<CertificateDetail?> {
            return arrayOfNulls(size)
        }
    }
}
