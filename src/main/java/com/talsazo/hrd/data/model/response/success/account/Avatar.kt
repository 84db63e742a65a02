/*
 * Carries a list of avatar images through an Android Parcel with hand-written Parcelable code. The
 * outer writeToParcel writes the list size, then lets each Image write itself in turn. The outer
 * CREATOR reads that size and calls Image.CREATOR once per entry. A Parcel is a flat stream, so
 * read order must match write order field for field, and any field added to Image needs matching
 * changes in both writeToParcel and createFromParcel.
 */
package com.talsazo.hrd.data.model.response.success.account

import android.os.Parcel
import android.os.Parcelable

data class Avatar (
        val image_list: ArrayList<Image>
): Parcelable {

        /**
         * The selection and bitmap flags are var, so an Image can be updated in place after it is
         * built.
         */
        data class Image (
                val id: Int?,
                var image: String?,
                var is_selected: Boolean,
                val is_default: Boolean,
                var isBitmap: Boolean = false
        ): Parcelable {

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                        // a leading flag marks whether the id is present
                        if (id == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(id)
                        }
                        writeString(image)
                        // Each Boolean is stored as an int, 1 for true and 0 for false, and the
                        // reader tests it with != 0.
                        writeInt((if (is_selected) 1 else 0))
                        writeInt((if (is_default) 1 else 0))
                        writeInt((if (isBitmap) 1 else 0))
                }

                companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                                // Arguments are evaluated left to right, so the id flag is read
                                // first and a second int is read only when that flag is non-zero,
                                // matching the write order.
                                override fun createFromParcel(source: Parcel): Image = Image(
                                        if (source.readInt() == 0) null else source.readInt(),
                                        source.readString(),
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt() != 0
                                )
                                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // The count goes first so the reader knows how many Images follow; an empty list
                // writes just 0.
                writeInt(image_list.size)
                image_list.forEach {
                    it.writeToParcel(dest, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {
                        override fun createFromParcel(source: Parcel): Avatar {
                                val size = source.readInt()
                                val list = ArrayList<Image>(size)
                                for (i in 0 until size) {
                                        list.add(Image.CREATOR.createFromParcel(source))
                                }
                                return Avatar(list)
                        }
                        override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
                }
        }
}
