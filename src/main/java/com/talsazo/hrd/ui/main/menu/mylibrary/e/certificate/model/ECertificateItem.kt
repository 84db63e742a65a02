/*
 * Holds one certificate record whose JSON keys are mapped by Gson through SerializedName, and
 * copies it to and from an Android Parcel. writeToParcel writes the fields in declaration order
 * and hands the two content-type objects to their own writeToParcel. The Parcel constructor reads
 * them back in exactly that order. Every parameter has a default, so a no-argument construction
 * yields empty strings, zero, false and default content-type objects.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ECertificateItem(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("progressStatus")
    val progressStatus: String = "",
    @SerializedName("expiryDate")
    val expiryDate: String = "",
    @SerializedName("downloadDuration")
    val downloadDuration: String = "",
    @SerializedName("issueDate")
    val issueDate: String = "",
    @SerializedName("updateDate")
    val updateDate: String = "",
    @SerializedName("content_type")
    val contentType: ECertificateContentType = ECertificateContentType(),
    @SerializedName("content")
    val content: ECertificateContentType = ECertificateContentType(),
    @SerializedName("certificate_url")
    val certificateUrl: String = "",
    @SerializedName("content_name")
    val contentName: String = "",
    @SerializedName("external_upload_type")
    val externalUploadType: Int = 0,
    @SerializedName("is_pdf")
    val isPdf: Boolean = false
): Parcelable {
    /**
     * Reads in the same sequence writeToParcel writes, so reordering either side shifts every
     * later field. Each !! makes a null string in the parcel throw instead of producing an item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ECertificateContentType.CREATOR.createFromParcel(parcel),
        ECertificateContentType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(detail)
        parcel.writeString(id)
        parcel.writeString(progressStatus)
        parcel.writeString(expiryDate)
        parcel.writeString(downloadDuration)
        parcel.writeString(issueDate)
        parcel.writeString(updateDate)
        // Nested objects are written inline without a class name, so the constructor must rebuild
        // them through ECertificateContentType.CREATOR directly.
        contentType.writeToParcel(parcel, flags)
        content.writeToParcel(parcel, flags)
        parcel.writeString(certificateUrl)
        parcel.writeString(contentName)
        parcel.writeInt(externalUploadType)
        // isPdf is stored as the int 1 or 0, and the constructor turns any non-zero int back into
        // true.
        parcel.writeInt(if (isPdf) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Removes every hyphen from code, so "AB-12-3" becomes "AB123"; a code without hyphens comes
     * back unchanged.
     */
    fun formatCode(): String {
        return code.replace("-", "")
    }

    /**
     * Android looks up this static CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<ECertificateItem> {
        override fun createFromParcel(parcel: Parcel): ECertificateItem {
            return ECertificateItem(parcel)
        }

        override fun newArray(size: Int): Array<ECertificateItem?> {
            return arrayOfNulls(size)
        }
    }
}
