/*
 * Describes one learning item and lets it travel inside an Android Parcel by writing and reading
 * its fields in one fixed sequence. writeToParcel writes the fields, and the secondary constructor
 * reads them back in exactly the same order. Nested objects are stored through their own CREATOR
 * and writeToParcel, and nullable values are stored with an int flag in front. Any field added,
 * removed or reordered has to change in both places at once, or every later read picks up the
 * wrong bytes.
 */
package com.talsazo.hrd.data.model.response.success.publiclearning

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/**
 * The property defaults (count_view, is_enable, is_messenger, the playlist, recommended and
 * requested flags) only apply to direct construction, because the parcel constructor always passes
 * the values it reads.
 */
data class PublicLearning(
    val id: Int,
    val code: String?,
    val name: String?,
    val image: String?,
    val desc: String?,
    val url: String?,
    val content_type: BaseContentType?,
    val datetime_start: String?,
    val datetime_end: String?,
    val duration_expire: Int,
    val duration: Int,
    val category: Category?,
    val count_transaction: Int?,
    val count_view: Int = 0,
    val transaction: Transaction?,
    val label: String?,
    val provider: ContentProvider?,
    val is_dependency: Boolean?,
    val is_enable: Boolean = true,
    val is_messenger: Boolean = false,
    val enroll_condition: BaseEnrollCondition?,
    val content_provider: ContentProvider?,
    val is_attachment: Boolean?,
    val is_comment: Boolean?,
    val source: String?,
    val login_url: String?,
    val type: Int?,
    val progress_snap: BaseProgressSnap?,
    val is_added_playlist: Boolean = false,
    val is_recommended: Boolean = false,
    val is_requested: Boolean = false,
    val instructors: List<String>?,
): Parcelable {
    /**
     * Each argument consumes parcel data in the order writeToParcel produced it. A nullable field
     * first reads a presence int: 0 gives null and reads nothing more, so the next argument starts
     * at the following value. The named arguments stay in their declared positions, so the
     * positional ones after them still line up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PublicLearning::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        category = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readInt(),
        transaction = if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        provider = if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        enroll_condition = if (parcel.readInt() == 0) null else BaseEnrollCondition.CREATOR.createFromParcel(parcel),
        content_provider = if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        progress_snap = if (parcel.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()

    ) {
    }

    /**
     * Writes fields in declaration order. The sequence is the wire format that the parcel
     * constructor decodes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(desc)
        parcel.writeString(url)
        // writeParcelable handles a null content_type itself, and readParcelable then returns
        // null, so this field needs no presence flag.
        parcel.writeParcelable(content_type, flags)
        parcel.writeString(datetime_start)
        parcel.writeString(datetime_end)
        parcel.writeInt(duration_expire)
        parcel.writeInt(duration)
        // Presence-flag pattern: 0 means null, and 1 means the object's own data follows. A
        // present category writes 1 and then its fields.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // With count_transaction = 5 this writes 1 and then 5. With null it writes only 0, and the
        // reader stops after that 0.
        if (count_transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_transaction)
        }
        parcel.writeInt(count_view)
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints when present. For example, false is written as 1 then
        // 0, which reads back as present and then 0 != 0, giving false. Null is the single int 0.
        if (is_dependency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_dependency) 1 else 0)
        }
        // Non-null Booleans are a single int, 1 or 0, with no presence flag. The reader turns any
        // nonzero value into true.
        parcel.writeInt(if (is_enable) 1 else 0)
        parcel.writeInt(if (is_messenger) 1 else 0)
        if (enroll_condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enroll_condition.writeToParcel(parcel, flags)
        }
        if (content_provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content_provider.writeToParcel(parcel, flags)
        }
        if (is_attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_attachment) 1 else 0)
        }
        if (is_comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_comment) 1 else 0)
        }
        parcel.writeString(source)
        parcel.writeString(login_url)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (progress_snap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress_snap.writeToParcel(parcel, flags)
        }
        // These three non-null flags are read back in this same order as the last booleans before
        // the instructor list.
        parcel.writeInt(if (is_added_playlist) 1 else 0)
        parcel.writeInt(if (is_recommended) 1 else 0)
        parcel.writeInt(if (is_requested) 1 else 0)
        // Parcel records a null list as a negative length, so createStringArrayList restores null
        // rather than an empty list.
        parcel.writeStringList(instructors)
    }

    /**
     * Returns 0 because none of the written data is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances; it delegates to the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PublicLearning> {
        override fun createFromParcel(parcel: Parcel): PublicLearning {
            return PublicLearning(parcel)
        }

        /**
         * Provides empty typed arrays when the framework unparcels an array of PublicLearning.
         */
        override fun newArray(size: Int): Array<PublicLearning?> {
            return arrayOfNulls(size)
        }
    }

}
