/*
 * Models one learning-material record with its nested category, provider, tags, instructors,
 * progress and creator, and makes it Parcelable so it can travel through an Android Parcel.
 * writeToParcel writes every property in declaration order, and the secondary constructor reads
 * them back in exactly that order. The two lists therefore form one positional format with no
 * field names, so adding, removing or reordering a property means changing both in step. Nested
 * Createby and TagContent use the same scheme with their own CREATOR objects, which the outer
 * reader calls directly.
 */
package com.talsazo.hrd.data.model.response.success.learningmaterial

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.annotations.SerializedName

/**
 * The data-class equals, hashCode and copy cover every constructor property, including the nested
 * lists. progress is the only var, so it alone can be replaced on an existing instance.
 */
data class LearningMaterial(
        val id: Int,
        val image: String?,
        val name: String?,
        val name_content: String?,
        val code: String?,
        val datetime_create: String? = null,
        val datetime_update: String? = null,
        val datetime_end: String? = null,
        val datetime_publish: String?,
        val total: Int?,
        val url: String?,
        val uuid: String?,
        val desc: String?,
        val duration: Any?,
        val last_activity: String?,
        val label: String?,
        val count_view: Int?,
        val is_allow_download: Boolean?,
        val category: Category?,
        val provider: ContentProvider?,
        val enrollment_required: Boolean = false,
        val content_type: BaseContentType?,
        val content_period_enroll: BaseContentPeriod?,
        val type: Int? = 0,
        val capacity: Int? = 0,
        val content: String? = "",
        val extra: String? = "",
        val tag_list: ArrayList<TagContent>?,
        val is_display:Boolean = false,
        val page: Int = 0,
        val enroll_condition: BaseEnrollCondition?,
        val instructor_list: ArrayList<Instructor>?,
        val transaction: Transaction?,
        var progress: BaseProgress?,
        val is_discussion: Boolean?,
        val is_coniclex: Boolean?,
        val progress_snap: BaseProgressSnap?,
        val is_added_playlist: Boolean = false,
        val is_recommended: Boolean = false,
        val created_from: Int? = 0,
        val created_by: Createby?,
        val is_requested: Boolean = false
,
        val source: Int? = 0,
        @SerializedName("external_video_url") val externalVideoUrl: String? = "",
        @SerializedName("is_mandatory") val isMandatory: Boolean = false
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(LearningMaterial::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readParcelable<BaseContentType>(LearningMaterial::class.java.classLoader),
            if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
    if (parcel.readInt() == 0) null else {
        // The tag list arrives as a presence flag, then its size, then that many TagContent
        // records. Two tags read as 1, 2, tag, tag, while a lone 0 yields null rather than an
        // empty list.
        val size = parcel.readInt()
        ArrayList<TagContent>(size).apply {
            // Each element is built straight from its CREATOR because the writer stores no class
            // name for the items.
            repeat(size) { add(TagContent.CREATOR.createFromParcel(parcel)) }
        }
    },
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else BaseEnrollCondition.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else {
        // Instructors use the same flag, size and records layout as the tag list above.
        val size = parcel.readInt()
        ArrayList<Instructor>(size).apply {
            repeat(size) { add(Instructor.CREATOR.createFromParcel(parcel)) }
        }
    },
            if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else Createby.CREATOR.createFromParcel(parcel),
    parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
    )

    // Each value written here must line up with the matching argument of the Parcel constructor,
    // or every later field is read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(name_content)
        parcel.writeString(code)
        parcel.writeString(datetime_create)
        parcel.writeString(datetime_update)
        parcel.writeString(datetime_end)
        parcel.writeString(datetime_publish)
        // Nullable Ints get an int flag before the value: total = 5 writes 1 then 5, and null
        // writes only 0.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeString(url)
        parcel.writeString(uuid)
        parcel.writeString(desc)
        // writeValue stores a type tag ahead of the value, so duration can hold any type
        // writeValue supports, and readValue in the constructor uses that tag to rebuild it.
        parcel.writeValue(duration)
        parcel.writeString(last_activity)
        parcel.writeString(label)
        if (count_view == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_view)
        }
        // Nullable Booleans are tri-state: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (is_allow_download == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_allow_download) 1 else 0)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes only its fields and no class name, so the reader must
            // already know the type; the constructor calls Category.CREATOR for this slot.
            category.writeToParcel(parcel, flags)
        }
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        // Non-null Booleans take a single int with no presence flag, and the reader turns it back
        // with != 0.
        parcel.writeInt(if (enrollment_required) 1 else 0)
        // writeParcelable records the class name with the contents and accepts null itself, so no
        // flag is written; readParcelable needs a class loader to resolve that name.
        parcel.writeParcelable(content_type, flags)
        if (content_period_enroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content_period_enroll.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacity)
        }
        // writeString encodes null on its own, so String fields such as content and extra need no
        // flag even though they are nullable.
        parcel.writeString(content)
        parcel.writeString(extra)
        if (tag_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many records to consume.
            parcel.writeInt(tag_list.size)
            for (tag in tag_list) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (is_display) 1 else 0)
        // page is a non-null Int and is written bare, without a flag.
        parcel.writeInt(page)
        if (enroll_condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enroll_condition.writeToParcel(parcel, flags)
        }
        if (instructor_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instructor_list.size)
            for (instructor in instructor_list) {
                instructor.writeToParcel(parcel, flags)
            }
        }
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        // progress is a var, so it is copied to a local value first; the null check below can then
        // smart-cast it, which a mutable property does not allow.
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        if (is_discussion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_discussion) 1 else 0)
        }
        if (is_coniclex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_coniclex) 1 else 0)
        }
        if (progress_snap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress_snap.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (is_added_playlist) 1 else 0)
        parcel.writeInt(if (is_recommended) 1 else 0)
        if (created_from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(created_from)
        }
        if (created_by == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            created_by.writeToParcel(parcel, flags)
        }
        // is_requested sits between created_by and source here and in the reader, which keeps the
        // last fields aligned.
        parcel.writeInt(if (is_requested) 1 else 0)
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(source)
        }
        // externalVideoUrl and isMandatory close the record; the constructor's last two arguments
        // read them in this order.
        parcel.writeString(externalVideoUrl)
        parcel.writeInt(if (isMandatory) 1 else 0)
    }

    // Returning 0 states that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The creator of the material; every field is optional, and a fully null creator is written as
    // a single 0 by the outer class.
    data class Createby(
            val name: String? = "",
            val first_name: String? = "",
            val last_name: String? = "",
            val id: Int? = 0,
            val image: String? = ""
    ) : Parcelable {
        /**
         * Reads the three names, the flagged id and the image in the order writeToParcel writes
         * them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(first_name)
            parcel.writeString(last_name)
            // A null id writes 0; an id of 42 writes 1 then 42.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the static field named CREATOR by name, and a companion object with that
         * name provides it. The outer constructor also calls it directly.
         */
        companion object CREATOR : Parcelable.Creator<Createby> {
            override fun createFromParcel(parcel: Parcel): Createby {
                return Createby(parcel)
            }

            /**
             * newArray returns an array of nulls that the Parcel machinery fills.
             */
            override fun newArray(size: Int): Array<Createby?> {
                return arrayOfNulls(size)
            }
        }

    }

    // A single tag on the material, read and written as name, flagged id, code.
    data class TagContent(
            val name: String? = "",
            val id: Int? = 0,
            val code: String? = ""
    ) : Parcelable {
        /**
         * This read order has to match writeToParcel below, because the outer list reads these
         * records back to back.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(code)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor uses this creator for each tag in turn, so a record read short or
         * long here shifts every following field of LearningMaterial.
         */
        companion object CREATOR : Parcelable.Creator<TagContent> {
            override fun createFromParcel(parcel: Parcel): TagContent {
                return TagContent(parcel)
            }

            override fun newArray(size: Int): Array<TagContent?> {
                return arrayOfNulls(size)
            }
        }

    }

    // createFromParcel hands the Parcel to the secondary constructor, which consumes the whole
    // record in the order writeToParcel produced it.
    companion object CREATOR : Parcelable.Creator<LearningMaterial> {
        override fun createFromParcel(parcel: Parcel): LearningMaterial {
            return LearningMaterial(parcel)
        }

        /**
         * newArray is used by typed-array readers and returns empty slots of the requested size.
         */
        override fun newArray(size: Int): Array<LearningMaterial?> {
            return arrayOfNulls(size)
        }
    }
}
