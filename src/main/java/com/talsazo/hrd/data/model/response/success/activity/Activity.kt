/*
 * Activity is a record of one activity as parsed from an HTTP response, and it can be passed
 * between Android components as a Parcel. The secondary constructor rebuilds an instance by
 * reading fields in exactly the sequence that writeToParcel writes them. A Parcel carries no field
 * names, so both methods must keep the same order and the same markers. Each nullable field is
 * preceded by an int flag: 0 for null, 1 for present. Booleans travel as ints. The CREATOR
 * companion is the entry point Android uses to run the reading constructor.
 */
package com.talsazo.hrd.data.model.response.success.activity

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/**
 * Nullable fields may be absent from the response. Fields with defaults (booleans, capacity) fall
 * back to false or 0 when constructed without them.
 */
data class Activity(
    val id: Int,
    val code: String?,
    val name: String,
    val label: String?,
    val overview: String?,
    val image: String?,
    val count_view: Int,
    val desc: String?,
    val condition: String?,
    val contact: String?,
    val duration_expire: Int?,
    val category: Category?,
    val provider: ContentProvider?,
    val content_period_enroll: BaseContentPeriod?,
    val transaction: Transaction?,
    val is_dependency: Boolean = false,
    val is_certificate: Boolean = false,
    val progress: BaseProgress?,
    val type_access: Int?,
    val count_transaction: Int?,
    val capacity: Int = 0,
    val type_enroll: Int?,
    val is_messenger: Boolean = false,
    val enroll_condition: BaseEnrollCondition?,
    val content_type: BaseContentType?,
    val tag_list: ArrayList<BaseTagType.TagContent>?,
    val progress_snap: BaseProgressSnap?,
    val is_added_playlist: Boolean = false,
    val is_allow_cancel: Boolean = false,
    val is_recommended: Boolean = false,
    val is_requested: Boolean = false,
    val is_mandatory : Boolean? = false

) : Parcelable {
    /**
     * Reads must mirror writeToParcel one for one, because adding, removing or reordering a field
     * on only one side shifts every later read. The `!!` on name relies on writeToParcel always
     * writing a non-null name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BaseEnrollCondition.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Activity::class.java.classLoader),
        if (parcel.readInt() == 0) null else
            arrayListOf<BaseTagType.TagContent>().apply {
                // The `until` range is evaluated once, so the count int is read a single time
                // before the loop. For example, a stream of 1, 2 and two tag records yields a
                // two-element list, while a count of 0 yields an empty, non-null list.
                for (i in 0 until parcel.readInt())
                    add(BaseTagType.TagContent.CREATOR.createFromParcel(parcel))
            },
        if (parcel.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Every nullable value is written as a 0/1 presence flag, followed by the value only when the
     * flag is 1. That is why the reader checks readInt() == 0 before deciding whether to read
     * more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(overview)
        parcel.writeString(image)
        parcel.writeInt(count_view)
        parcel.writeString(desc)
        parcel.writeString(condition)
        parcel.writeString(contact)
        // For example, duration_expire = 30 writes 1 then 30, while null writes only 0 and the
        // reader returns null without consuming another int.
        if (duration_expire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration_expire)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        if (content_period_enroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content_period_enroll.writeToParcel(parcel, flags)
        }
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (is_dependency) 1 else 0)
        parcel.writeInt(if (is_certificate) 1 else 0)
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }

        if (type_access == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type_access)
        }

        if (count_transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_transaction)
        }

        // capacity is non-null, so it is written bare, without a presence flag.
        parcel.writeInt(capacity)

        if (type_enroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type_enroll)
        }

        parcel.writeInt(if (is_messenger) 1 else 0)

        if (enroll_condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enroll_condition.writeToParcel(parcel, flags)
        }

        // writeParcelable records the object's class together with its data and handles null
        // itself, so no manual flag is written here. The reader's readParcelable call must stay at
        // this same position.
        parcel.writeParcelable(content_type, flags)

        if (tag_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count goes before the elements so the reading loop knows how many tag
            // records to consume.
            parcel.writeInt(tag_list.size)
            tag_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (progress_snap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress_snap.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (is_added_playlist) 1 else 0)
        parcel.writeInt(if (is_allow_cancel) 1 else 0)
        parcel.writeInt(if (is_recommended) 1 else 0)
        parcel.writeInt(if (is_requested) 1 else 0)

        // is_mandatory has three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. The reader restores null only for the single 0.
        if (is_mandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_mandatory!!) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns a null-filled array of the requested size, which Android fills with
     * instances when unparcelling arrays.
     */
    companion object CREATOR : Parcelable.Creator<Activity> {
        override fun createFromParcel(parcel: Parcel): Activity {
            return Activity(parcel)
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }
}
