/*
 * Holds a learning-content response with a name, code, tag and content-type lists, mixed results
 * and a type, and makes it Parcelable. Each nullable list is written as a presence flag, followed
 * by its size and elements when present. The non-null results list is written as a size and its
 * values, and type comes last. The parcel constructor must read these in the same order as
 * writeToParcel, or every later field is misread.
 */
package com.talsazo.hrd.data.model.response.success.learningcontent

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial

data class LearningContent(
    val name: String?,
    val code: String?,
    val tag_relate_list: ArrayList<LearningMaterial.TagContent>?,
    val content_type_results: ArrayList<BaseContentType>?,
    val filter_content_type: ArrayList<BaseContentType>?,
    val results: List<Any>,
    val type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // A flag of 0 means the list was null: a two-item list is stored as 1, 2 and then the
            // two tags, while null is stored as just 0.
            val hasTag = readInt()
            if (hasTag != 0) {
                val tagSize = readInt()
                val list = arrayListOf<LearningMaterial.TagContent>()
                repeat(tagSize) {
                    // Tags are written with writeToParcel directly, with no class name, so they
                    // are rebuilt through TagContent's own CREATOR rather than readParcelable.
                    list.add(LearningMaterial.TagContent.CREATOR.createFromParcel(this))
                }
                list
            } else {
                null
            }
        },
        parcel.run {
            val hasBaseContentType = readInt()
            if (hasBaseContentType != 0) {
                val baseContentSize = readInt()
                val list = arrayListOf<BaseContentType>()
                repeat(baseContentSize) {
                    // Items were written with writeParcelable, which records each class name, so
                    // readParcelable needs a class loader to find the concrete BaseContentType
                    // class.
                    list.add(readParcelable(LearningContent::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
        },
        parcel.run {
            val hasFilterContentType = readInt()
            if (hasFilterContentType != 0) {
                val filterSize = readInt()
                val list = arrayListOf<BaseContentType>()
                repeat(filterSize) {
                    list.add(readParcelable(LearningContent::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
        },
        parcel.run {
            val resultSize = readInt()
            val list = arrayListOf<Any>()
            repeat(resultSize) {
                // readValue restores each element's type from the tag that writeValue stored, so
                // results can mix any value kinds writeValue supports.
                list.add(readValue(LearningContent::class.java.classLoader)!!)
            }
            list
        },
        parcel.readInt()
    )

    /**
     * The write order here mirrors the parcel constructor field by field, so changing one side
     * requires the same change on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.run {
            tag_relate_list.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { tag ->
                        tag.writeToParcel(this, flags)
                    }
                }
            }
            content_type_results.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { content ->
                        writeParcelable(content, flags)
                    }
                }
            }
            filter_content_type.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { filter ->
                        writeParcelable(filter, flags)
                    }
                }
            }
            // results has no presence flag because the property is non-null, so the reader starts
            // directly with its size.
            results.let {
                writeInt(it.size)
                it.forEach { result ->
                    writeValue(result)
                }
            }
            writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearningContent> {
        override fun createFromParcel(parcel: Parcel): LearningContent {
            return LearningContent(parcel)
        }

        override fun newArray(size: Int): Array<LearningContent?> {
            return arrayOfNulls(size)
        }
    }
}
