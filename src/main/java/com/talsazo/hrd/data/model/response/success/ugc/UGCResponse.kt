/*
 * Holds one user-generated content item from a response and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and the
 * secondary constructor, reached through CREATOR and Creator, reads them back in that same order,
 * so the two must always be changed together. Nested objects go through their own writeToParcel
 * and createFromParcel, while content_type goes through writeParcelable and readParcelable.
 * equals, hashCode and toString are written out by hand over all twenty-two properties.
 */
package com.talsazo.hrd.data.model.response.success.ugc

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/**
 * Every property is nullable, so each parcel slot must be able to carry null, either through a
 * presence flag or through writeString's own null marker.
 */
data class UGCResponse(
    val id: Int?,
    val code: String?,
    val image: String?,
    val name: String?,
    val name_content: String?,
    val desc: String?,
    val content_type: BaseContentType?,
    val tag_list: ArrayList<BaseTagType.TagContent>?,
    val instructor_list: ArrayList<Instructor>?,
    val category: Category?,
    val provider: ContentProvider?,
    val datetime_create: String?,
    val datetime_publish: String?,
    val created_by: UgcMainResponse.CreateBy?,
    val label: String?,
    val is_display: Boolean?,
    val transaction: Transaction?,
    val count_view: Int?,
    val duration: Int?,
    val datetime_update: String?,
    val progress: BaseProgress?,
    val content_request: UgcMainResponse.ContentRequest?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UGCResponse::class.java.classLoader),
        parcel.readInt().let {
            // A list is read as flag, then size, then exactly size elements; a present but empty
            // list comes back as an empty ArrayList rather than null, because flag 1 is followed
            // by size 0 and the loop runs no times.
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<BaseTagType.TagContent>(size).apply {
                    for (i in 0 until size){
                        // Elements carry no class name and no per-element flag, so they are built
                        // straight from TagContent's creator and must have been written by
                        // TagContent.writeToParcel.
                        add(BaseTagType.TagContent.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<Instructor>(size).apply {
                    for (i in 0 until size){
                        // Same layout as tag_list; any mismatch in element count with the writer
                        // shifts every later read, starting with category's flag.
                        add(Instructor.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else Category.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ContentProvider.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else UgcMainResponse.CreateBy.createFromParcel(parcel)  },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let{ if (it == 0) null else Transaction.createFromParcel(parcel)  },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else BaseProgress.CREATOR.createFromParcel(parcel)  },
        parcel.readInt().let { if (it == 0) null else UgcMainResponse.ContentRequest.createFromParcel(parcel) }
    )

    /**
     * Each write here pairs with the constructor argument in the same position; adding or
     * reordering a field on only one side misaligns every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings take no flag because writeString records null itself and readString returns it.
        parcel.writeString(code)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(name_content)
        parcel.writeString(desc)
        // writeParcelable stores the class name before the data, which is why the constructor
        // reads it back with a class loader instead of a creator.
        parcel.writeParcelable(content_type, flags)
        if (tag_list == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            // For two tags this writes 1, 2, then the two tag records; for a null list it writes
            // only 0.
            parcel.writeInt(tag_list.size)
            tag_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (instructor_list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(instructor_list.size)
            instructor_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (provider == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        parcel.writeString(datetime_create)
        parcel.writeString(datetime_publish)
        if (created_by == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            created_by.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
        // Uses two ints: null gives 0, true gives 1 then 1, false gives 1 then 0; the reader turns
        // any nonzero second int into true.
        if (is_display == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(if (is_display) 1 else 0)
        }
        if (transaction == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        // count_view and duration follow the id pattern of flag 1 then the raw int, so a present 0
        // stays distinct from null.
        if (count_view == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_view)
        }
        if (duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(datetime_update)
        if (progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        if (content_request == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            content_request.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity first, then every property in declaration order; lists compare element by
     * element through ArrayList's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UGCResponse) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (name_content != other.name_content) return false
        if (desc != other.desc) return false
        if (content_type != other.content_type) return false
        if (tag_list != other.tag_list) return false
        if (instructor_list != other.instructor_list) return false
        if (category != other.category) return false
        if (provider != other.provider) return false
        if (datetime_create != other.datetime_create) return false
        if (datetime_publish != other.datetime_publish) return false
        if (created_by != other.created_by) return false
        if (label != other.label) return false
        if (is_display != other.is_display) return false
        if (transaction != other.transaction) return false
        if (count_view != other.count_view) return false
        if (duration != other.duration) return false
        if (datetime_update != other.datetime_update) return false
        if (progress != other.progress) return false
        return content_request == other.content_request
    }

    /**
     * Combines properties with the usual multiply-by-31 step, null counting as 0 and Int
     * properties adding their own value. With only id=2 set, the code step gives 62 and each later
     * step multiplies by 31 again. Objects that equals accepts hash alike because both use the
     * same properties.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (name_content?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (content_type?.hashCode() ?: 0)
        result = 31 * result + (tag_list?.hashCode() ?: 0)
        result = 31 * result + (instructor_list?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (datetime_create?.hashCode() ?: 0)
        result = 31 * result + (datetime_publish?.hashCode() ?: 0)
        result = 31 * result + (created_by?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (is_display?.hashCode() ?: 0)
        result = 31 * result + (transaction?.hashCode() ?: 0)
        result = 31 * result + (count_view ?: 0)
        result = 31 * result + (duration ?: 0)
        result = 31 * result + (datetime_update?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (content_request?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, with nested objects shown through their own toString.
     */
    override fun toString(): String {
        return "UGCResponse(id=$id, code=$code, image=$image, name=$name, name_content=$name_content, desc=$desc, content_type=$content_type, tag_list=$tag_list, instructor_list=$instructor_list, category=$category, provider=$provider, datetime_create=$datetime_create, datetime_publish=$datetime_publish, created_by=$created_by, label=$label, is_display=$is_display, transaction=$transaction, count_view=$count_view, duration=$duration, datetime_update=$datetime_update, progress=$progress, content_request=$content_request)"
    }

    /**
     * Builds instances through the parcel constructor; newArray returns a null-filled array of the
     * requested size.
     */
    class Creator : Parcelable.Creator<UGCResponse> {
        override fun createFromParcel(parcel: Parcel): UGCResponse {
            return UGCResponse(parcel)
        }

        override fun newArray(size: Int): Array<UGCResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UGCResponse> = Creator()
    }
}
