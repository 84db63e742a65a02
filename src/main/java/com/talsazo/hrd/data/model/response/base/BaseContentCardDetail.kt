/*
 * Defines a content-card record that Gson fills from JSON keys named by its annotations and that
 * Android can pass between components as a Parcelable. writeToParcel flattens every field into the
 * parcel in constructor-parameter order, and the secondary constructor reads them back in exactly
 * that order, so both sides must change together. Nullable primitives and nested objects carry a
 * leading presence int (0 for null, 1 for present), and lists also carry a size. Untyped fields go
 * through writeValue/readValue, and the CREATOR companion rebuilds instances through the parcel
 * constructor.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.classes.Room
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? (category, provider, duration) keep whatever shape the JSON gave them, so on
 * parceling they can only hold values that Parcel.writeValue knows how to write. The var fields
 * progress and contentRequest can be changed after construction, and the parcel holds their values
 * at the time it was written.
 */
data class BaseContentCardDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String? = "",
    @SerializedName("name") val name: String?,
    @SerializedName("name_content") val nameContent: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("discount_price") val discountPrice: Int?,
    @SerializedName("datetime_start") val datetimeStart: String?,
    @SerializedName("count_item") val countItem: Int?,
    @SerializedName("datetime_end")  val datetimeEnd: String?,
    @SerializedName("type_learning_path") val learningPathType: Int = 0,
    @SerializedName("duration_expire") val durationExpire: Int = 0,
    @SerializedName("event_program") val eventProgram: EventProgramLite? = null,
    @SerializedName("content_type") val contentType: ContentTypeLite? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("category") val category: Any?,
    @SerializedName("provider") val provider: Any?,
    @SerializedName("content_period_doing") val contentPeriodDoing: BaseContentPeriodNew?,
    @SerializedName("room_list") val roomList: List<Room>?,
    @SerializedName("count_upcoming") val countUpcoming: Int? = 0,
    @SerializedName("count_ongoing") val countOngoing: Int? = 0,
    @SerializedName("tag_list") val tagList: ArrayList<LearningMaterial.TagContent>?,
    @SerializedName("type") val type: Int = 1,
    @SerializedName("transaction") val transaction: Transaction?,
    @SerializedName("progress") var progress: BaseProgress?,
    @SerializedName("instructor_list") val instructorList: ArrayList<Instructor>?,
    @SerializedName("datetime_update") val datetimeUpdate: String?,
    @SerializedName("datetime_create") val datetimeCreate: String?,
    @SerializedName("count_view") val countView: Int?,
    @SerializedName("duration") val duration: Any?,
    @SerializedName("is_display") val isDisplay: Boolean?,
    @SerializedName("label") val label: Boolean?,
    @SerializedName("is_review") val isReview: Boolean?,
    @SerializedName("is_review_submit") val isReviewSubmit: Boolean?,
    @SerializedName("review") val review: ReviewScore?,
    @SerializedName("event_list") val eventList: ArrayList<Content.Event>?,
    @SerializedName("content_period_date") val contentPeriodDate: String?,
    @SerializedName("content_request") var contentRequest: Int?,
) : Parcelable {
    // Each argument is read in the same order as writeToParcel writes it, and arguments are
    // positional, so the order also matches the primary constructor. Reordering one read shifts
    // every later value. A presence int of 0 yields null and consumes nothing more; for example, a
    // stored price of 500 reads as 1 then 500.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else EventProgramLite.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContentTypeLite.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readValue(BaseContentCardDetail::class.java.classLoader),
        parcel.readValue(BaseContentCardDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else  BaseContentPeriodNew.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<Room>().apply {
            // The count written before the elements tells repeat how many rooms to rebuild; a flag
            // of 1 with a count of 0 gives an empty list rather than null.
            repeat (parcel.readInt()) {
                this.add(Room.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else arrayListOf<LearningMaterial.TagContent>().apply {
            // Same layout as the room list: flag, size, then each tag rebuilt by its own CREATOR,
            // which must read exactly what TagContent.writeToParcel wrote.
            repeat (parcel.readInt()) {
                this.add(LearningMaterial.TagContent.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<Instructor>().apply {
            // Instructors follow the same flag, size and elements layout, and each element is read
            // by Instructor's CREATOR.
            repeat (parcel.readInt()) {
                this.add(Instructor.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(BaseContentCardDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ReviewScore.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<Content.Event>().apply {
            // Event elements are decoded through Content.Event.CREATOR in the order they were
            // written.
            repeat (parcel.readInt()) {
                this.add(Content.Event.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Each field is written in declaration order. Non-null Ints such as id, learningPathType,
    // durationExpire and type are written bare. Nullable Ints and Booleans get a 0 or 1 marker
    // before the value, and Strings go through writeString, which accepts null on its own.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(image)
            writeString(name)
            writeString(nameContent)
            writeString(desc)
            // A null price writes only 0. A price of 500 writes 1 then 500, and the reader uses
            // the first int to decide whether to read a second.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(price)
            }
            if (discountPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(discountPrice)
            }
            writeString(datetimeStart)
            if (countItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countItem)
            }
            writeString(datetimeEnd)
            // These two fields are non-null with defaults, so no presence marker is written and
            // the reader calls readInt directly.
            writeInt(learningPathType)
            writeInt(durationExpire)
            if (eventProgram == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own fields into the same parcel, so
                // EventProgramLite's reader must consume exactly what this call writes or every
                // later field misaligns.
                eventProgram.writeToParcel(parcel, flags)
            }
            if (contentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contentType.writeToParcel(parcel, flags)
            }
            writeString(code)
            // writeValue prefixes a type tag so readValue can rebuild the value with the class
            // loader passed on the reading side. It throws at runtime for a value type Parcel
            // cannot marshal.
            writeValue(category)
            writeValue(provider)
            if (contentPeriodDoing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contentPeriodDoing.writeToParcel(parcel, flags)
            }
            if (roomList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader's repeat knows how many to
                // decode. For example, two rooms write 1, 2, then both rooms' data.
                writeInt(roomList.size)
                roomList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (countUpcoming == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countUpcoming)
            }
            if (countOngoing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countOngoing)
            }
            if (tagList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tagList.size)
                tagList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // type is written bare like id, so its reader is a plain readInt with no flag.
            writeInt(type)
            if (transaction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transaction.writeToParcel(parcel, flags)
            }
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // progress is a var, which the compiler cannot smart-cast after the null check, so
                // the safe call is used here.
                progress?.writeToParcel(parcel, flags)
            }
            if (instructorList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(instructorList.size)
                instructorList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(datetimeUpdate)
            writeString(datetimeCreate)
            if (countView == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countView)
            }
            writeValue(duration)
            if (isDisplay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean becomes two ints, the presence marker then 1 or 0. The reader turns
                // the second int back with != 0, so true stores 1, 1 and false stores 1, 0.
                writeInt(if (isDisplay) 1 else 0)
            }
            if (label == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (label) 1 else 0)
            }
            if (isReview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isReview) 1 else 0)
            }
            if (isReviewSubmit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isReviewSubmit) 1 else 0)
            }
            if (review == null) {
                writeInt(0)
            } else {
                writeInt(1)
                review?.writeToParcel(parcel, flags)
            }
            // Events use the same flag, size and elements layout as the other lists.
            if (eventList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eventList.size)
                eventList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(contentPeriodDate)
            // contentRequest is a var, so it is copied into a local val that the compiler can
            // smart-cast to Int inside the else branch.
            val request = this@BaseContentCardDetail.contentRequest
            if (request == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(request)
            }
        }
    }

    // Returning 0 declares that the written data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the factory through the name CREATOR. createFromParcel delegates to the parcel
    // constructor, so it reads in the same field order.
    companion object CREATOR : Parcelable.Creator<BaseContentCardDetail> {
        override fun createFromParcel(parcel: Parcel): BaseContentCardDetail {
            return BaseContentCardDetail(parcel)
        }

        /**
         * Builds an empty array of the requested size for the framework to fill; every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<BaseContentCardDetail?> {
            return arrayOfNulls(size)
        }
    }
}
