/*
 * Holds one learning-material item, with its optional event, provider, review and navigation data,
 * and moves it between Android components through a hand-written Parcelable. Gson uses the field
 * names as JSON keys, except externalVideoUrl, which @SerializedName maps to "external_video_url".
 * Each writeToParcel writes its fields in a fixed order, and the matching createFromParcel reads
 * them back positionally in exactly that order, so the two must change together. Nullable numbers,
 * booleans and nested objects are written as a 0/1 presence flag followed by the value. Nested
 * LearningDetectData, Event, Next and Review use the same scheme and are written inline through
 * their own writeToParcel.
 */
package com.talsazo.hrd.data.model.response.success.material

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameter order is the contract for createFromParcel, which passes arguments
 * positionally. A new field needs a write and a read at the same position in both methods. The
 * trailing defaults only let callers omit those arguments.
 */
data class Content(
    val id: Int,
    val external_id: String?,
    val is_non_skippable: Boolean?,
    val code: String?,
    val name: String?,
    val session: Int?,
    val duration: Number?,
    val image: String?,
    val page: Int?,
    var url: String?,
    val slot_id: Int?,
    val survey_type: Int?,
    val survey_type_display: String?,
    val type: Int?,
    val type_display: String?,
    val uuid: String?,
    val content_type: BaseContentType?,
    val progress: BaseProgress?,
    val next: Next?,
    val previous: Next?,
    val is_allow_download: Boolean?,
    val event_list: ArrayList<Event>?,
    val event_program: BaseContentType?,
    val has_permission: Boolean?,
    val event: Event?,
    val datetime_start: String?,
    val provider: ContentProvider?,
    val price: Float?,
    val discount_price: Float?,
    val label: String?,
    val point: Int?,
    val rating: Int?,
    val review: Review?,
    val learning_detect_data: LearningDetectData? = null,
    val is_paused_inactive: Boolean? = null,
    val identification: IdentifyStatus? = null,
    val source: Int? = null,
    @SerializedName("external_video_url")
    val externalVideoUrl: String? = null
) : Parcelable {
    /**
     * Three optional counters, each parcelled as a flag plus value. For example, continue_learning
     * = 5 with the other two null is written as 1, 5, 0, 0.
     */
    data class LearningDetectData(
        val continue_learning: Int? = null,
        val logout_learning: Int? = null,
        val logout_learning_duration: Int? = null,
    ) : Parcelable {
        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<LearningDetectData> {
            override fun createFromParcel(parcel: Parcel): LearningDetectData {
                // Kotlin evaluates arguments left to right, so each flag is read before its value
                // and the reads line up with writeToParcel.
                return LearningDetectData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Supplies a typed array of the requested size filled with nulls, as the Creator
             * contract requires.
             */
            override fun newArray(size: Int): Array<LearningDetectData?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (continue_learning == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(continue_learning)
            }
            if (logout_learning == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(logout_learning)
            }
            if (logout_learning_duration == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(logout_learning_duration)
            }
        }
    }
    /**
     * A scheduled event attached to content. Strings go through writeString, BaseContentType
     * values through writeParcelable, and nullable Int/Boolean fields through the flag-plus-value
     * scheme.
     */
    data class Event(
        val id: Int?,
        val name: String?,
        val code: String?,
        val label: String?,
        val warning_label: String?,
        val capacity: Int?,
        val content_type: BaseContentType?,
        val count_transaction: Int?,
        val datetime_start: String?,
        val datetime_end: String?,
        val event_program: BaseContentType?,
        val is_display: Boolean?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                // Reads in the same order as writeToParcel below. readParcelable uses this class's
                // loader to resolve the BaseContentType class name that writeParcelable recorded.
                return Event(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(Event::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(Event::class.java.classLoader),
                    if(parcel.readInt()==0) null else parcel.readInt()!=0
                )
            }

            override fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(id) }
            dest.writeString(name)
            dest.writeString(code)
            dest.writeString(label)
            dest.writeString(warning_label)
            if (capacity == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(capacity) }
            dest.writeParcelable(content_type, flags)
            if (count_transaction == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(count_transaction) }
            dest.writeString(datetime_start)
            dest.writeString(datetime_end)
            dest.writeParcelable(event_program, flags)
            // A nullable Boolean takes two ints: true becomes 1, 1; false becomes 1, 0; null
            // becomes a single 0. The reader checks the flag before converting the second int with
            // != 0.
            if (is_display == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if(is_display) 1 else 0) }
        }
    }
    /**
     * Both fields are non-null with defaults, so no presence flags are written, and a slot_id of
     * -1 is parcelled like any other value.
     */
    data class Next(
        val is_display: Boolean = false,
        val slot_id: Int = -1,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Next> {
            override fun createFromParcel(parcel: Parcel): Next {
                // Reads exactly two ints; any nonzero first int becomes true.
                return Next(
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Next?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (is_display) 1 else 0)
            dest.writeInt(slot_id)
        }
    }
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Reads strictly positionally. id is non-null and so has no flag. Most nested objects
            // are rebuilt by calling their CREATOR directly after a flag, because writeToParcel
            // wrote them inline without a class name. content_type and event_program use
            // readParcelable to match writeParcelable.
            return Content(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Number?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Content::class.java.classLoader),
                if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                if (parcel.readInt()!=0) {
                    // Reached only when the list flag is nonzero. The next int is the element
                    // count, followed by that many Event blocks. An empty list is written as 1, 0
                    // and returns as an empty list, which stays distinct from null (a single 0).
                    val arrayList = arrayListOf<Event>()
                    repeat(parcel.readInt()) {
                        // Event.createFromParcel resolves to the companion named CREATOR.
                        arrayList.add(Event.createFromParcel(parcel))
                    }
                    arrayList
                } else null,
                parcel.readParcelable(Content::class.java.classLoader),
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()==0) null else Event.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt()==0) null else ContentProvider.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readFloat(),
                if(parcel.readInt()==0) null else parcel.readFloat(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else Review.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else LearningDetectData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()==0) null else IdentifyStatus.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Provides the typed, null-filled array the Creator contract requires for Content.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Every write here has a read at the same position in CREATOR.createFromParcel. Reordering,
     * adding or removing a write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(external_id)
        if (is_non_skippable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (is_non_skippable) 1 else 0)
        }
        dest.writeString(code)
        dest.writeString(name)
        if (session == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(session)
        }
        // writeSerializable stores the runtime Number subtype, so the value is read back with
        // readSerializable and cast to Number.
        dest.writeSerializable(duration)
        dest.writeString(image)
        if(page==null) dest.writeInt(0) else {dest.writeInt(1); dest.writeInt(page)}
        dest.writeString(url)
        if (slot_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(slot_id)
        }
        if (survey_type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(survey_type)
        }
        dest.writeString(survey_type_display)
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(type_display)
        dest.writeString(uuid)
        // writeParcelable records the class name with the data, which readParcelable needs to
        // rebuild the object.
        dest.writeParcelable(content_type, flags)
        // Written inline behind a flag instead of through writeParcelable. The reader must
        // therefore call BaseProgress.CREATOR itself.
        if(progress==null) dest.writeInt(0) else {dest.writeInt(1); progress.writeToParcel(dest,flags)}
        // next and previous share the Next layout, each with its own presence flag, so either can
        // be absent on its own.
        if(next==null) dest.writeInt(0) else { dest.writeInt(1); next.writeToParcel(dest,flags) }
        if(previous==null) dest.writeInt(0) else { dest.writeInt(1); previous.writeToParcel(dest,flags) }
        if(is_allow_download==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (is_allow_download) 1 else 0)
        }
        // The layout is flag, then size, then each Event in list order, matching the repeat loop
        // in createFromParcel.
        if(event_list==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(event_list.size)
            event_list.forEach { it.writeToParcel(dest,flags)  }
        }
        dest.writeParcelable(event_program, flags)
        if(has_permission==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (has_permission) 1 else 0)
        }
        // A single event is written inline behind a flag, separately from event_list.
        if(event==null) dest.writeInt(0) else {
            dest.writeInt(1)
            event.writeToParcel(dest,flags)
        }
        dest.writeString(datetime_start)
        // The provider is written inline and read back through ContentProvider.CREATOR.
        if(provider==null) dest.writeInt(0) else {
            dest.writeInt(1)
            provider.writeToParcel(dest,flags)
        }
        // price and discount_price are written as floats after their flags. They are read back
        // with readFloat, not readInt.
        if(price==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        if(discount_price==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(discount_price)
        }
        dest.writeString(label)
        if(point==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(point)
        }
        if(rating==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(rating)
        }
        // The review is written inline behind a flag and read with Review.CREATOR.
        if(review==null) dest.writeInt(0) else {
            dest.writeInt(1)
            review.writeToParcel(dest,flags)
        }
        // The learning-detection data is written inline behind a flag, so its three inner flags
        // come only after this outer flag is 1.
        if(learning_detect_data==null) dest.writeInt(0) else {
            dest.writeInt(1)
            learning_detect_data.writeToParcel(dest,flags)
        }
        if(is_paused_inactive==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if(is_paused_inactive) 1 else 0)
        }
        // The identification status is written inline behind a flag and read with
        // IdentifyStatus.CREATOR.
        if(identification==null) dest.writeInt(0) else {
            dest.writeInt(1)
            identification.writeToParcel(dest, flags)
        }
        // source is the last flagged field. externalVideoUrl follows as a plain string, the final
        // value in the parcel.
        if(source==null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(source) }
        dest.writeString(externalVideoUrl)
    }

    /**
     * An optional rating score and count, both parcelled as flag-plus-float.
     */
    data class Review(
        val score: Float?,
        val count: Float?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Review> {
            override fun createFromParcel(parcel: Parcel): Review {
                // The score pair is read first, then the count pair, matching the write order.
                return Review(
                    if(parcel.readInt()==0) null else parcel.readFloat(),
                    if(parcel.readInt()==0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, score = 4.5 and count = null is written as 1, 4.5, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if(score==null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeFloat(score)
            }
            if(count==null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeFloat(count)
            }
        }
    }
}
