/*
 * Makes a nullable list of BaseQuestion passable through an Android Parcel. writeToParcel writes a
 * presence flag, then a count, then each question in order. CREATOR.createFromParcel reads that
 * same sequence back, so any change to one side must be mirrored on the other.
 */
package com.talsazo.hrd.data.model.response.success.register

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.hrd.data.model.response.base.BaseQuestion

data class Register(val field_list: List<BaseQuestion>?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null list so it is restored as null rather than empty; an empty list
        // writes 1 and then size 0.
        if (field_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count lets the reader know how many BaseQuestion records to consume, since the
            // records themselves carry no terminator.
            dest.writeInt(field_list.size)
            field_list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Register> {
        override fun createFromParcel(parcel: Parcel): Register {
            return Register(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val mutableList: MutableList<BaseQuestion> = emptyList<BaseQuestion>().toMutableList()
                    repeat(size) {
                        // Each element is rebuilt by BaseQuestion.CREATOR in write order; two
                        // questions are laid out as 1, 2, q1, q2.
                        mutableList.add(BaseQuestion.CREATOR.createFromParcel(parcel))
                    }
                    mutableList
                }
            )
        }

        override fun newArray(size: Int): Array<Register?> {
            return arrayOfNulls(size)
        }
    }
}
