/*
 * Describes one content item linked to a competency. It implements Parcelable by hand so it can be
 * put into Android Bundles and Intents.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompetencyContent(
    @SerializedName("name")
    var name: String?="",
    @SerializedName("code")
    var code: String?="",
    @SerializedName("image")
    var image: String?="",
    @SerializedName("content_id")
    var contentId: Int,
    @SerializedName("content_type")
    var content_type: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and changing either order
     * breaks the read. The !! relies on content_type being non-null when it was written.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(code)
        writeString(image)
        writeInt(contentId)
        writeString(content_type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetencyContent> = object :
            Parcelable.Creator<CompetencyContent> {
            override fun createFromParcel(source: Parcel): CompetencyContent = CompetencyContent(
                source
            )

            override fun newArray(size: Int): Array<CompetencyContent?> = arrayOfNulls(size)
        }
    }
}
