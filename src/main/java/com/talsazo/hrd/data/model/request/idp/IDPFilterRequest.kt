/*
 * Carries a start and end date string plus three optional FilterStatusDetail lists through an
 * Android Parcel. Writing and reading follow one fixed order: both dates, then structure, change
 * and information, each stored as a presence flag and, if present, a count followed by its items.
 */
package com.talsazo.hrd.data.model.request.idp

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail

data class IDPFilterRequest(
    var dateStart: String,
    var dateEnd:String,
    var structure:MutableList<FilterStatusDetail>?,
    var change:MutableList<FilterStatusDetail>?,
    var information:MutableList<FilterStatusDetail>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
        // A 0 flag marks a null list, while an empty list writes 1 and a count of 0, so null and
        // empty stay distinct after the round trip.
        if (structure == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(structure!!.size)
            structure!!.forEach {
                // Each item writes itself inline, so FilterStatusDetail's reader must consume
                // exactly what it writes, or every later field shifts.
                it.writeToParcel(parcel, flags)
            }
        }
        if (change == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(change!!.size)
            change!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (information==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(information!!.size)
            information!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDPFilterRequest> {
        /**
         * Reads in the same order writeToParcel writes, since Kotlin evaluates constructor
         * arguments left to right; the !! makes a null date string throw.
         */
        override fun createFromParcel(parcel: Parcel): IDPFilterRequest {
            return IDPFilterRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt()==0) null else mutableListOf<FilterStatusDetail>().apply {
                    // Example: flag 1 and count 2 read two items, while flag 0 skips the count
                    // read.
                    repeat(parcel.readInt()) {
                        add(FilterStatusDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt()==0) null else mutableListOf<FilterStatusDetail>().apply {
                    repeat(parcel.readInt()) {
                        add(FilterStatusDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt()==0) null else mutableListOf<FilterStatusDetail>().apply {
                    repeat(parcel.readInt()) {
                        add(FilterStatusDetail.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<IDPFilterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
