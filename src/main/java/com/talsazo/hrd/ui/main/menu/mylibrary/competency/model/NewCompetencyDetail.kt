/*
 * Describes a single competency as the server sends it, and also accepts name under the JSON key
 * label. Every field may be null. Strings and the string list encode null themselves, while id and
 * the two booleans each carry a presence flag.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewCompetencyDetail(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("competency_group")
    val competencyGroup: String? = null,
    @SerializedName("competency_type")
    val competencyType: List<String>? = null,
    @SerializedName("datetime_updated")
    val datetimeUpdated: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("is_display")
    val isDisplay: Boolean? = null,
    @SerializedName(value = "name", alternate = ["label"])
    val name: String? = null
) : Parcelable {
    /**
     * The order here must mirror writeToParcel. A Parcel holds no field names, so one misaligned
     * read shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // Booleans travel as ints: 1 reads back as true and 0 as false.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(competencyGroup)
        // writeStringList accepts a null list, and createStringArrayList in the constructor
        // returns null for it.
        parcel.writeStringList(competencyType)
        parcel.writeString(datetimeUpdated)
        parcel.writeString(desc)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isActive true writes the pair 1, 1, and false writes 1, 0. Null writes the single 0.
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (isDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisplay) 1 else 0)
        }
        // name is written last, so the constructor must read it last.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCompetencyDetail> {
        override fun createFromParcel(parcel: Parcel): NewCompetencyDetail {
            return NewCompetencyDetail(parcel)
        }

        override fun newArray(size: Int): Array<NewCompetencyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
