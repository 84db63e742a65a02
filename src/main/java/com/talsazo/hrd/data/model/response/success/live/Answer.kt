/*
 * Carries one answer record with an optional author Profile, and makes it Parcelable so it can be
 * passed in Bundles or Intents. The private constructor reads back exactly what writeToParcel
 * writes, in the same order.
 */
package com.talsazo.hrd.data.model.response.success.live

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.response.Profile

data class Answer(
        val id: @JvmSuppressWildcards String,
        val account: @JvmSuppressWildcards Profile?,
        val value: @JvmSuppressWildcards String?,
        val question_id: @JvmSuppressWildcards String?,
        val choice_id: @JvmSuppressWildcards String?,
        val datetime_create: @JvmSuppressWildcards String?
) : Parcelable {
    /**
     * id is always written from a non-null property, so the !! only fails on a parcel that
     * writeToParcel did not produce. The nested Profile is resolved through this class's class
     * loader.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(Answer::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The Profile is written as a nested Parcelable, or as null, and readParcelable in the
        // constructor rebuilds it at this position.
        dest.writeParcelable(account, flags)
        dest.writeString(value)
        dest.writeString(question_id)
        dest.writeString(choice_id)
        dest.writeString(datetime_create)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
