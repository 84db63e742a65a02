/*
 * Models a response whose fields map to JSON keys through Gson names, and makes it and its nested
 * result entries parcelable. The outer writer emits the optional flag, then the detail text, then
 * a count followed by each result written by the result's own writer. The outer CREATOR reads them
 * back in that exact order. Each nullable non-string field is preceded by a 1/0 presence flag so
 * the reader knows whether a value follows.
 */
package com.talsazo.hrd.data.model.response.success.equivalent

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.google.gson.annotations.SerializedName

data class EquivalentResponse(
    @SerializedName("is_user_enroll_content_equivalent")
    val isUserEnrollContentEquivalent: Boolean? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("results")
    val results: ArrayList<EquivalentResults> = ArrayList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A present value is written as a 1 flag followed by the value; absent as a single 0
            writeInt(
                isUserEnrollContentEquivalent?.let {
                    writeInt(1)
                    // After the 1 flag the boolean itself is written as 1 or 0. So true writes
                    // 1,1, false writes 1,0 and null writes a single 0, and the reader decodes
                    // them the same way.
                    if (it) 1 else 0
                } ?: 0
            )
            writeString(detail)
            // The count tells the reader how many entries to read. An empty list writes only a 0.
            writeInt(results.size)
            for (result in results) {
                result.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class EquivalentResults(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("content_type") val contentType: ContentTypeLite? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                id?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

                writeString(name)
                writeString(image)
                // The nested type writes its own fields right after the 1 flag.
                // ContentTypeLite.CREATOR rebuilds it only when that flag is non-zero.
                contentType?.let {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<EquivalentResults> {
            override fun createFromParcel(parcel: Parcel): EquivalentResults {
                return parcel.run {
                    EquivalentResults(
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        if (readInt() != 0) {
                            ContentTypeLite.CREATOR.createFromParcel(this)
                        } else null
                    )
                }
            }

            override fun newArray(size: Int): Array<EquivalentResults?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EquivalentResponse> {
        override fun createFromParcel(parcel: Parcel): EquivalentResponse {
            return parcel.run {
                EquivalentResponse(
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    mutableListOf<EquivalentResults>().apply {
                        val size = readInt()
                        for (i in 0 until size) {
                            // Inside apply, this refers to the list, so the parcel has to be
                            // reached through the run label.
                            add(EquivalentResults.createFromParcel(this@run))
                        }
                    } as ArrayList<EquivalentResults>
                )
            }
        }

        override fun newArray(size: Int): Array<EquivalentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
