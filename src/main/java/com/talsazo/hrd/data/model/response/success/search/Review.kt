/*
 * Holds a score and an optional count, read from the JSON keys "score" and "count", and passes
 * them through a Parcel.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("score")
    val review: Number = 0,
    @SerializedName("count")
    val count: Int? = null
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The concrete type behind Number is not fixed, so it is written as a Serializable and
        // cast back to Number on read.
        dest.writeSerializable(review)
        // A null count writes just 0; a count of 5 writes 1, 5.
        dest.writeInt(if (count == null) 0 else 1)
        if (count != null)
            dest.writeInt(count)
    }


    class Creator : Parcelable.Creator<Review> {
        /**
         * Reads the score and then the count flag, in the order they were written.
         */
        override fun createFromParcel(source: Parcel): Review {
            return Review(
                source.readSerializable() as Number,
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = Creator()
    }
}
