/*
 * Packs a start position and an ordered list of preview items into a Parcel. The list is written
 * as a count followed by each item's own fields. createFromParcel rebuilds the list by reading
 * that count and calling the item creator that many times.
 */
package com.talsazo.commo.model.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PreviewModel(
    val position: Int,
    val content: List<Content>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        // The count tells the reader how many items to consume, so an empty list writes just 0.
        dest.writeInt(content.size)
        content.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewModel> {
        override fun createFromParcel(parcel: Parcel): PreviewModel {
            val position = parcel.readInt()
            val size = parcel.readInt()
            val listCon = arrayListOf<Content>()
            // Each call advances the Parcel past one item, so items come back in their original
            // order.
            repeat(size){ _ ->
                listCon.add(Content.createFromParcel(parcel))
            }

            return PreviewModel(position,listCon)
        }

        override fun newArray(size: Int): Array<PreviewModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Content(
        val key: String? = null,
        val url: String? = null,
        val uri: Uri? = null,
        val fileName: String? = null,
        val type: Int
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(url)
            // writeParcelable records whether uri is null itself, so no separate flag is needed.
            // The reader resolves the Uri through Content's class loader.
            dest.writeParcelable(uri, flags)
            dest.writeString(fileName)
            dest.writeInt(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            /**
             * Fields must be read in the same order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(Content::class.java.classLoader),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }
}
