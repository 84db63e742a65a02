/*
 * Models a class, an event with sessions, together with its provider, category, rooms,
 * instructors, tags, the learner's transaction and progress, and Boolean flags such as
 * is_allow_check_in and is_allow_cancel. It parcels itself by hand: writeToParcel writes all 54
 * constructor fields with writeValue in declaration order, and CREATOR.createFromParcel reads them
 * back positionally into the constructor. Nested objects travel inside the same parcel, so each
 * one's own parcel code runs as part of this one.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.EventProgram
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/** A class (an event with sessions), as read from the server and passed between screens. */
data class Classes(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var condition: String? = null,
    var contact: String? = null,
    var image: String? = null,
    var batch: String? = null,
    var category: Category? = null,
    var provider: ContentProvider? = null,
    var content_type: BaseContentType? = null,
    var content_level: Category? = null,
    var event_program: EventProgram? = null,
    var label: String? = null,
    var datetime_start: String? = null,
    var datetime_end: String? = null,
    var datetime_allow_check_in: String? = null,
    var duration: Int? = null,
    var capacity: Int? = null,
    var count_transaction: Int? = null,
    var count_material: Int? = null,
    var count_view: Int? = null,
    var count_content: Int? = null,
    var count_ongoing: Int? = null,
    var count_upcoming: Int? = null,
    var count_past: Int? = null,
    var count_additional: Int? = null,
    var count_survey: Int? = null,
    var check_in_type: Int? = null,
    var session_type_list: ArrayList<String>? = null,
    var room: String? = null,
    var location: String? = null,
    var room_list: ArrayList<Room>? = null,
    var instructor_list: ArrayList<Instructor>? = null,
    var tag_list: ArrayList<BaseTagType.TagContent>? = null,
    var extra: BaseTagType? = null,
    var transaction: Transaction? = null,
    var enroll_condition: BaseEnrollCondition? = null,
    var content_period_enroll: BaseContentPeriod? = null,
    var progress: BaseProgress? = null,
    var progress_snap: BaseProgressSnap? = null,
    var review: ReviewScore? = null,
    var is_certificate: Boolean? = null,
    var is_allow_check_in: Boolean? = null,
    var is_display_check_in_button: Boolean? = null,
    var is_allow_reserve: Boolean? = null,
    var is_allow_cancel: Boolean? = null,
    var is_cancel: Boolean? = null,
    var is_access_content: Boolean? = null,
    var is_session_reserved: Boolean? = null,
    var is_mandatory: Boolean? = null,
    var is_added_playlist: Boolean = false,
    var is_requested: Boolean = false,
    var is_recommended: Boolean = false
) : Parcelable {
    // The write order is the contract: createFromParcel passes the values to the constructor in
    // the same sequence, so a new field must go into the constructor, this list and the read list
    // at one matching position. Example: swapping duration and capacity here would hand each value
    // to the other field with no error, since both are Int?.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is non-null, so the first value is always an Integer, which the plain Int cast in
        // createFromParcel relies on.
        dest.writeValue(id)
        dest.writeValue(code)
        dest.writeValue(name)
        dest.writeValue(desc)
        dest.writeValue(condition)
        dest.writeValue(contact)
        dest.writeValue(image)
        dest.writeValue(batch)
        // Category is Parcelable, so writeValue stores its class name followed by its own fields
        // here; content_level below goes the same way.
        dest.writeValue(category)
        // ContentProvider and every other nested object must be a kind writeValue can marshal,
        // such as Parcelable or Serializable; otherwise writeValue throws a RuntimeException.
        dest.writeValue(provider)
        dest.writeValue(content_type)
        dest.writeValue(content_level)
        dest.writeValue(event_program)
        dest.writeValue(label)
        dest.writeValue(datetime_start)
        dest.writeValue(datetime_end)
        dest.writeValue(datetime_allow_check_in)
        dest.writeValue(duration)
        dest.writeValue(capacity)
        dest.writeValue(count_transaction)
        dest.writeValue(count_material)
        dest.writeValue(count_view)
        dest.writeValue(count_content)
        dest.writeValue(count_ongoing)
        dest.writeValue(count_upcoming)
        dest.writeValue(count_past)
        dest.writeValue(count_additional)
        dest.writeValue(count_survey)
        dest.writeValue(check_in_type)
        // A list of strings is written as a Parcel list and read back by readValue as an
        // ArrayList, matching the cast on the read side.
        dest.writeValue(session_type_list)
        dest.writeValue(room)
        dest.writeValue(location)
        // The room, instructor and tag lists are written element by element with writeValue;
        // tag_list elements are TagContent, each written through its own writeToParcel.
        dest.writeValue(room_list)
        dest.writeValue(instructor_list)
        dest.writeValue(tag_list)
        dest.writeValue(extra)
        dest.writeValue(transaction)
        dest.writeValue(enroll_condition)
        dest.writeValue(content_period_enroll)
        dest.writeValue(progress)
        // progress_snap is a BaseProgressSnap, which writes its nine fields in its own fixed order
        // inside this parcel.
        dest.writeValue(progress_snap)
        dest.writeValue(review)
        dest.writeValue(is_certificate)
        dest.writeValue(is_allow_check_in)
        dest.writeValue(is_display_check_in_button)
        dest.writeValue(is_allow_reserve)
        dest.writeValue(is_allow_cancel)
        dest.writeValue(is_cancel)
        dest.writeValue(is_access_content)
        dest.writeValue(is_session_reserved)
        dest.writeValue(is_mandatory)
        // These three are non-null with default false, so they always write a Boolean, and the
        // plain Boolean casts at the end of createFromParcel succeed.
        dest.writeValue(is_added_playlist)
        dest.writeValue(is_requested)
        dest.writeValue(is_recommended)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Classes> {
        /**
         * Passing this loader to readValue lets Parcel find the classes of nested Parcelables,
         * such as Category and TagContent, when it rebuilds them.
         */
        private val loader = Classes::class.java.classLoader
        /**
         * Each read takes the next value from the parcel, so the casts must follow writeToParcel
         * exactly; reading a String where an Int was written throws ClassCastException. Example: a
         * Classes with only id = 7 set writes 7, then 50 nulls, then false three times, and reads
         * back as an equal Classes.
         */
        override fun createFromParcel(source: Parcel) = Classes(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Category?,
            source.readValue(loader) as ContentProvider?,
            source.readValue(loader) as BaseContentType?,
            source.readValue(loader) as Category?,
            source.readValue(loader) as EventProgram?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as ArrayList<String>?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as ArrayList<Room>?,
            source.readValue(loader) as ArrayList<Instructor>?,
            source.readValue(loader) as ArrayList<BaseTagType.TagContent>?,
            source.readValue(loader) as BaseTagType?,
            source.readValue(loader) as Transaction?,
            source.readValue(loader) as BaseEnrollCondition?,
            source.readValue(loader) as BaseContentPeriod?,
            source.readValue(loader) as BaseProgress?,
            source.readValue(loader) as BaseProgressSnap?,
            source.readValue(loader) as ReviewScore?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean
        )
        /**
         * Parcel calls this to allocate typed arrays, such as those from createTypedArray; every
         * slot starts null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Classes>(size)
    }
}
