/*
 * Carries an attachment's id, name, code, uuid, source and question id between Android components
 * as a Parcelable. writeToParcel fills the parcel in a fixed order, Creator.createFromParcel reads
 * the values back in that same order, and the companion CREATOR is how the platform finds the
 * Creator.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

data class BaseAttachment(
    val id: Int = 0,
    var name: String = "",
    val code: String?,
    val uuid:String,
    val source: Int?,
    val question_id: Int? = null
) : Parcelable {
    /**
     * Order must match createFromParcel: id, name, code, uuid, then a presence flag, with the
     * source value only when it is non-null, then question_id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(code)
            dest.writeString(uuid)
        if (source==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(source)
        }
        // writeValue records the value's type along with it, so a null question_id is kept and
        // readValue in the Creator returns null.
        dest.writeValue(question_id)

    }

    class Creator : Parcelable.Creator<BaseAttachment> {
        override fun createFromParcel(parcel: Parcel): BaseAttachment {
            return BaseAttachment(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                code = parcel.readString(),
                uuid = parcel.readString()!!,
                source = if (parcel.readInt() == 0) null else parcel.readInt(),
                question_id = parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<BaseAttachment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseAttachment> = Creator()
    }
}
