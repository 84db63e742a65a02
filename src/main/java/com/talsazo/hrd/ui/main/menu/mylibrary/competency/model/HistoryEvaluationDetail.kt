/*
 * Holds one past competency evaluation record. Gson fills it from JSON keys, and it travels
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the private constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryEvaluationDetail(
    val id: Int,
    var position: Int? = null,
    @SerializedName("competency")
    val competency: NewCompetencyDetail,
    @SerializedName("current_proficiency_level")
    val currentProficiencyLevel: ProficiencyDetail? = null,
    @SerializedName("target_proficiency_level")
    val targetProficiencyLevel: ProficiencyDetail? = null,
    @SerializedName("update_by")
    val updateBy: String? = null,
    @SerializedName("datetime_complete")
    val datetimeComplete: String? = null
) : Parcelable {
    /**
     * Each read mirrors writeToParcel. A flag of 0 means nothing more was written for that field,
     * so the next read already belongs to the following field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        NewCompetencyDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            ProficiencyDetail.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ProficiencyDetail.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // When position is 5 the parcel gets 1 then 5. When it is null it gets only 0, which
        // matches the flag check in the constructor.
        position.let { pos ->
            if (pos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pos)
            }
        }
        // competency is non-null, so it is written without a flag, and its own fields go inline in
        // this same parcel.
        competency.writeToParcel(parcel, flags)

        // The nested proficiency objects follow the same scheme: the flag is 1 and then the
        // object's fields, or only the flag 0.
        currentProficiencyLevel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        targetProficiencyLevel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        // writeString accepts null, so these two strings need no presence flag.
        parcel.writeString(updateBy)
        parcel.writeString(datetimeComplete)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryEvaluationDetail> {
        override fun createFromParcel(parcel: Parcel): HistoryEvaluationDetail {
            return HistoryEvaluationDetail(parcel)
        }

        override fun newArray(size: Int): Array<HistoryEvaluationDetail?> {
            return arrayOfNulls(size)
        }
    }
}
