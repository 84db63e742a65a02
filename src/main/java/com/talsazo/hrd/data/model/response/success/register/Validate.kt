/*
 * Holds five optional conditions, each a Type made of a name, a use flag, an error message and a
 * compile string, and moves them through an Android Parcel. Each condition is written as a 0/1
 * presence flag, followed by its Type's four values when present, in the fixed order length,
 * upper, lower, symbol, number. createFromParcel reads the flags and Types back in that same
 * order, so reordering either side misaligns every later field.
 */
package com.talsazo.hrd.data.model.response.success.register

import android.os.Parcel
import android.os.Parcelable

data class Validate(
    val condition_length: Type? = null,
    val condition_upper: Type? = null,
    val condition_lower: Type? = null,
    val condition_symbol: Type? = null,
    val condition_number: Type? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The same pattern is used for all five fields: 0 means null and nothing follows, while 1
        // means a Type's four values follow.
        if (condition_length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition_length.writeToParcel(parcel, flags)
        }

        if (condition_upper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition_upper.writeToParcel(parcel, flags)
        }

        if (condition_lower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition_lower.writeToParcel(parcel, flags)
        }

        if (condition_symbol == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition_symbol.writeToParcel(parcel, flags)
        }

        if (condition_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition_number.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    data class Type(
        val name: String,
        val is_use: Boolean,
        val message_error: String,
        val compile: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // The Boolean is stored as an int (true→1, false→0), and reading treats any nonzero
            // value as true.
            parcel.writeInt(if (is_use) 1 else 0)
            parcel.writeString(message_error)
            parcel.writeString(compile)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Validate> {
        override fun createFromParcel(parcel: Parcel): Validate {
            // Kotlin evaluates the arguments left to right, so each readInt flag is consumed just
            // before its Type. Flags 1 then 0 restore condition_length and leave condition_upper
            // null.
            return Validate(
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Type.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Validate?> {
            return arrayOfNulls(size)
        }
    }


}
