/*
 * Holds a live stream's details, schedule, counts, related lists and learner flags, and implements
 * Parcelable by hand. writeToParcel writes all 28 constructor fields with Parcel.writeValue, and
 * CREATOR.createFromParcel reads them back with readValue in the same order and passes them to the
 * constructor by position. The two methods share that field order as an unwritten contract, so
 * adding or moving a property means changing both in step.
 */
package com.talsazo.hrd.data.model.response.success.live

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/** A live stream content. */
data class Live(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var image: String? = null,
    var url: String? = null,
    var status: Int? = null,
    var label: String? = null,
    var category: Category? = null,
    var provider: ContentProvider? = null,
    var content_type: BaseContentType? = null,
    var datetime_start: String? = null,
    var datetime_end: String? = null,
    var duration: Int? = null,
    var capacity: Int? = null,
    var discount_price: Float? = null,
    var count_view: Int? = null,
    var count_material: Int? = null,
    var learner_count: Int? = null,
    var instructor_list: ArrayList<Instructor>? = null,
    var tag_list: ArrayList<BaseTagType.TagContent>? = null,
    var transaction: Transaction? = null,
    var enroll_condition: BaseEnrollCondition? = null,
    var progress: BaseProgress? = null,
    var is_comment_enabled: Boolean = false,
    var is_added_playlist: Boolean = false,
    var is_requested: Boolean = false,
    var is_recommended: Boolean = false
) : Parcelable {
    /**
     * Fields are written in constructor order, and writeValue tags each value with its type, so
     * nulls and boxed numbers come back as they were. Nested objects and list items must be types
     * a Parcel can marshal, such as Parcelable or Serializable, or the write throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(code)
        dest.writeValue(name)
        dest.writeValue(desc)
        dest.writeValue(image)
        dest.writeValue(url)
        dest.writeValue(status)
        dest.writeValue(label)
        dest.writeValue(category)
        dest.writeValue(provider)
        dest.writeValue(content_type)
        dest.writeValue(datetime_start)
        dest.writeValue(datetime_end)
        dest.writeValue(duration)
        dest.writeValue(capacity)
        dest.writeValue(discount_price)
        dest.writeValue(count_view)
        dest.writeValue(count_material)
        dest.writeValue(learner_count)
        dest.writeValue(instructor_list)
        dest.writeValue(tag_list)
        dest.writeValue(transaction)
        dest.writeValue(enroll_condition)
        dest.writeValue(progress)
        dest.writeValue(is_comment_enabled)
        dest.writeValue(is_added_playlist)
        dest.writeValue(is_requested)
        dest.writeValue(is_recommended)
    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR gives Live the static CREATOR field that the Android framework
     * looks up by reflection when it unparcels one.
     */
    companion object CREATOR : Parcelable.Creator<Live> {
        /**
         * This class loader is handed to readValue so that Parcelable or Serializable values in
         * the parcel, such as Category or the list items, can be instantiated.
         */
        private val loader = Live::class.java.classLoader
        /**
         * Values are read in exactly the order writeToParcel wrote them. Inserting, dropping or
         * reordering a field in only one method shifts every later value and breaks the casts. id
         * and the four flags are cast to non-null types, which holds because they are written from
         * non-null properties.
         */
        override fun createFromParcel(source: Parcel) = Live(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Category?,
            source.readValue(loader) as ContentProvider?,
            source.readValue(loader) as BaseContentType?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Float?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as ArrayList<Instructor>?,
            source.readValue(loader) as ArrayList<BaseTagType.TagContent>?,
            source.readValue(loader) as Transaction?,
            source.readValue(loader) as BaseEnrollCondition?,
            source.readValue(loader) as BaseProgress?,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean
        )
        /**
         * The framework calls this to allocate a Live array when a parcel holds a typed array.
         */
        override fun newArray(size: Int) = arrayOfNulls<Live>(size)
    }
}
