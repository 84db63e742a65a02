/*
 * Passes a nullable list of NewsUpdate items through an Android Parcel by hand. writeToParcel
 * writes a presence flag, a count and then each item in its own parcel form.
 * CREATOR.createFromParcel reads the same values back in the same order to rebuild the object.
 */
package com.talsazo.hrd.data.model.response.success.newsupdate

import android.os.Parcel
import android.os.Parcelable

data class NewsUpdateList(
    val results: List<NewsUpdate>? = emptyList()
) : Parcelable {

    // Layout: 0 for a null list, otherwise 1, the size and then each item.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (results == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(results.size)
        for (update in results) {
            update.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsUpdateList> {
        override fun createFromParcel(parcel: Parcel): NewsUpdateList {
            // A zero flag gives back null instead of an empty list, so null and empty stay
            // distinct: an empty list is written as 1, 0 and read back as an empty ArrayList.
            val results = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<NewsUpdate>(size)
                for (i in 0 until size) {
                    // Each item reads its own fields from the parcel in turn, so NewsUpdate's
                    // reader must match exactly what update.writeToParcel wrote.
                    list.add(NewsUpdate.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return NewsUpdateList(results)
        }

        override fun newArray(size: Int): Array<NewsUpdateList?> {
            return arrayOfNulls(size)
        }
    }
}
