/*
 * Defines the Onboard model and its nested ContentProgram and Content types, and lets Android pass
 * them between components as Parcelables. writeToParcel flattens each field into the Parcel, and
 * the Parcel constructor reads them back in exactly the same order, so the two lists must change
 * together. Most nullable fields are preceded by an int presence flag: 0 means null, and anything
 * else means a value follows. Nested models are written by calling their own writeToParcel and
 * read back through their CREATOR. The framework uses CREATOR to rebuild objects from a Parcel.
 */
package com.talsazo.hrd.data.model.response.success.onboard

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

data class Onboard(
    val id: Int,
    val code: String?,
    val name: String?,
    val image: String?,
    val category: Category?,
    val provider: ContentProvider?,
    val content_type : BaseContentType?,
    val content_program: ContentProgram?,
    val duration: Number?,
    val duration_expire: Int?,
    val is_certificate: Boolean?,
    val transaction: Transaction?,
    val count_survey: Int?,
    val count_additional: Int?,
    val count_course: Int?,
    val count_section: Int?,
    val count_exam: Int?,
    val section_list: ArrayList<Material>?,
    val content_count_list: ArrayList<Content>,
    val desc: String?,
    val condition: String?,
    val contact: String?,
    val count_view: Int?,
    val is_messenger: Boolean = false,
    val progress_snap: BaseProgressSnap?
) : Parcelable {
    /**
     * Reads fields positionally, mirroring writeToParcel; any mismatch in order or flag handling
     * shifts every later read. For example, with count_survey 3 the stream holds 1 then 3, while a
     * null count_survey holds only 0.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else Category.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(source),
            source.readParcelable<BaseContentType>(Onboard::class.java.classLoader),
            if (source.readInt() == 0) null else ContentProgram.CREATOR.createFromParcel(source),
            source.readSerializable() as Number?,
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else Transaction.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt().let { size -> ArrayList<Material>(size).apply { repeat(size) { add(Material.CREATOR.createFromParcel(source)) } } },
            source.readInt().let { size -> ArrayList<Content>(size).apply { repeat(size) { add(Content.CREATOR.createFromParcel(source)) } } },
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(source)) {
    }

    override fun describeContents() = 0

    /**
     * Built with `with(dest)` so each write call targets the destination Parcel; the resulting
     * expression is Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(code)
        writeString(name)
        writeString(image)
        // Presence-flag pattern: 0 alone encodes null, while 1 is followed by the nested object's
        // own fields; the reader's `readInt() == 0` check must see the same int.
        if (category == null) {
            writeInt(0)
        } else {
            writeInt(1)
            category.writeToParcel(this, flags)
        }
        if (provider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            provider.writeToParcel(this, flags)
        }
        // writeParcelable records the concrete class and handles null itself, so no presence flag
        // is written; the reader must supply a class loader to resolve that class.
        writeParcelable(content_type, flags)
        if (content_program == null) {
            writeInt(0)
        } else {
            writeInt(1)
            content_program.writeToParcel(this, flags)
        }
        // writeSerializable keeps the runtime subtype of Number, such as Int or Double, and
        // handles null itself; the reader casts the result back to Number?.
        writeSerializable(duration)
        if (duration_expire == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration_expire)
        }
        // A nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1; the reader turns the second int into `!= 0`.
        if (is_certificate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (is_certificate) 1 else 0))
        }
        if (transaction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            transaction.writeToParcel(this, flags)
        }
        if (count_survey == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_survey)
        }
        if (count_additional == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_additional)
        }
        if (count_course == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_course)
        }
        if (count_section == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_section)
        }
        if (count_exam == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_exam)
        }
        // The nullable list writes a presence flag, then its size, then each element in order; two
        // materials produce 1, 2, m1, m2. The reader preallocates an ArrayList with that size and
        // calls Material.CREATOR that many times.
        if (section_list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(section_list.size)
            for (i in section_list) {
                i.writeToParcel(this, flags)
            }
        }
        // content_count_list is non-null, so only the size precedes the elements, with no presence
        // flag; an empty list writes 0 and reads back as an empty list.
        writeInt(content_count_list.size)
        for (i in content_count_list) {
            i.writeToParcel(this, flags)
        }
        writeString(desc)
        writeString(condition)
        writeString(contact)
        // The constructor reads count_view after the three strings, so it must stay in this
        // position.
        if (count_view == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count_view)
        }
        // is_messenger is non-null, so it is a single 1 or 0 with no presence flag.
        writeInt((if (is_messenger) 1 else 0))
        if (progress_snap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            progress_snap.writeToParcel(this, flags)
        }
    }

    /**
     * The JVM-static CREATOR field is what the Android framework looks up to unparcel Onboard and
     * to allocate typed arrays.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Onboard> = object : Parcelable.Creator<Onboard> {
            override fun createFromParcel(source: Parcel): Onboard = Onboard(source)
            override fun newArray(size: Int): Array<Onboard?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds an id, name and code, written unconditionally; writeString handles null names and
     * codes on its own, so no flags are needed.
     */
    data class ContentProgram(
        val id: Int,
        val name: String?,
        val code: String?
    ) : Parcelable {
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString(),
                source.readString()
        ) {
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentProgram> = object : Parcelable.Creator<ContentProgram> {
                override fun createFromParcel(source: Parcel): ContentProgram = ContentProgram(source)
                override fun newArray(size: Int): Array<ContentProgram?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a code with a content_type and count, parcelled as string, int, int; the reader
     * asserts the code is non-null with !!, so a null read at that position throws.
     */
    data class Content (
        val code: String,
        val content_type: Int,
        val count: Int
    ) : Parcelable {
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readInt()
        ) {
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(code)
            writeInt(content_type)
            writeInt(count)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
                override fun createFromParcel(source: Parcel): Content = Content(source)
                override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
            }
        }
    }

}
