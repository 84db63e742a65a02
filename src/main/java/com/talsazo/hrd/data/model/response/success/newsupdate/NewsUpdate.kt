/*
 * Holds a news item with its text, update time, read flag and image list, and parcels it by hand.
 * The nested Image class parcels itself the same way, which lets image_list be written inside the
 * item.
 */
package com.talsazo.hrd.data.model.response.success.newsupdate

import android.os.Parcel
import android.os.Parcelable

/** A news item. */
data class NewsUpdate(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null,
    var short_desc: String? = null,
    var desc: String? = null,
    var datetime_update: String? = null,
    var is_read: Boolean = false,
    var image_list: ArrayList<Image>? = null
) : Parcelable {
    /**
     * writeValue writes image_list as a list and writes each Image through its own writeToParcel,
     * because Image is Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(image)
        dest.writeValue(short_desc)
        dest.writeValue(desc)
        dest.writeValue(datetime_update)
        dest.writeValue(is_read)
        dest.writeValue(image_list)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<NewsUpdate> {
        private val loader = NewsUpdate::class.java.classLoader
        /**
         * is_read is cast to a non-null Boolean because it is written from a non-null property.
         * image_list comes back as an ArrayList whose Image items are rebuilt through
         * Image.CREATOR, found with loader.
         */
        override fun createFromParcel(source: Parcel) = NewsUpdate(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as ArrayList<Image>?
        )
        override fun newArray(size: Int) = arrayOfNulls<NewsUpdate>(size)
    }

    data class Image(
        var id: Int? = null,
        var image: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(image)
        }
        override fun describeContents() = 0
        /**
         * The companion named CREATOR becomes the static field the framework finds by reflection
         * when it reads an Image nested in a NewsUpdate.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            private val loader = Image::class.java.classLoader
            override fun createFromParcel(source: Parcel) = Image(
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
