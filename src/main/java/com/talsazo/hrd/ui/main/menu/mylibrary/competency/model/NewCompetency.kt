/*
 * Pairs a competency with its list of target proficiencies. Gson parses it from JSON, and it is
 * passed around as a Parcelable, so the constructor and writeToParcel must keep the same field
 * order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewCompetency(
    @SerializedName("competency")
    val detail: NewCompetencyDetail,
    @SerializedName("level_target_list")
    val proficiencyList: ArrayList<Proficiency>? = ArrayList()
) : Parcelable {
    /**
     * A 0 flag yields a null list, even though the property defaults to an empty list. A 1 flag is
     * followed by a count and then that many Proficiency entries.
     */
    private constructor(parcel: Parcel) : this(
        NewCompetencyDetail.CREATOR.createFromParcel(parcel),
        (if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<Proficiency>()
        })?.apply {
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(Proficiency.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detail.writeToParcel(parcel, flags)
        // A list of two writes 1, then 2, then both entries. The elvis branch writes 0 only when
        // the list is null, because let here always returns a non-null Unit.
        proficiencyList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCompetency> {
        override fun createFromParcel(parcel: Parcel): NewCompetency {
            return NewCompetency(parcel)
        }

        override fun newArray(size: Int): Array<NewCompetency?> {
            return arrayOfNulls(size)
        }
    }
}
