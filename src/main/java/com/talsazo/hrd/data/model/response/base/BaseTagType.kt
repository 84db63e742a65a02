/*
 * Groups a content's tags: a cluster tag, a school tag, and lists of event and course type tags.
 * writeToParcel writes the four fields in order, and CREATOR reads them back positionally. Each
 * TagContent parcels itself the same way, so nested tags and list elements are rebuilt through its
 * own CREATOR.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

/** Tags of a content: its cluster and school tags and the course and event type lists. */
data class BaseTagType(
    var tag_content_cluster: TagContent? = null,
    var tag_content_school: TagContent? = null,
    var tag_event_type_list: ArrayList<TagContent>? = null,
    var tag_course_type_list: ArrayList<TagContent>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tag_content_cluster)
        dest.writeValue(tag_content_school)
        dest.writeValue(tag_event_type_list)
        dest.writeValue(tag_course_type_list)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<BaseTagType> {
        private val loader = BaseTagType::class.java.classLoader
        /**
         * Order must match writeToParcel. Example: swapping the two list reads would silently put
         * event type tags into tag_course_type_list, since both are ArrayList<TagContent>?.
         */
        override fun createFromParcel(source: Parcel) = BaseTagType(
            source.readValue(loader) as TagContent?,
            source.readValue(loader) as TagContent?,
            source.readValue(loader) as ArrayList<TagContent>?,
            source.readValue(loader) as ArrayList<TagContent>?
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseTagType>(size)
    }

    /** One tag: its name, id and code. */
    data class TagContent(
        var name: String? = null,
        var id: Int? = null,
        var code: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(name)
            dest.writeValue(id)
            dest.writeValue(code)
        }
        override fun describeContents() = 0
        /**
         * The companion named CREATOR becomes the static field that Parcel finds by reflection,
         * both for a single tag and for each list element.
         */
        companion object CREATOR : Parcelable.Creator<TagContent> {
            private val loader = TagContent::class.java.classLoader
            override fun createFromParcel(source: Parcel) = TagContent(
                source.readValue(loader) as String?,
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<TagContent>(size)
        }
    }
}
