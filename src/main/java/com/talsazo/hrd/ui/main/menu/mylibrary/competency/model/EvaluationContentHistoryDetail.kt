/*
 * Describes one completed content entry in an evaluation history and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order: the position flag and value, then the content, the required flag, the
 * list size and its items, and the completion time.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EvaluationContentHistoryDetail(
    var position: Int? = 0,
    @SerializedName("content")
    val content: CompetencyContent,
    @SerializedName("is_required")
    val isRequired: Boolean,
    @SerializedName("proficiency_level")
    val proficiencyLevelList: ArrayList<ProficiencyDetail>,
    @SerializedName("datetime_complete")
    val datetimeComplete: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable position: a presence flag, then the value when present
        val currentPosition = position
        if (currentPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPosition)
        }
        content.writeToParcel(parcel, flags)
        parcel.writeInt(if (isRequired) 1 else 0)
        // The count goes first so the reader can size the list and knows how many items follow. An
        // empty list writes just 0.
        parcel.writeInt(proficiencyLevelList.size)
        for (proficiency in proficiencyLevelList){
            proficiency.writeToParcel(parcel, flags)
        }
        parcel.writeString(datetimeComplete)
    }

    companion object CREATOR : Parcelable.Creator<EvaluationContentHistoryDetail> {
        override fun createFromParcel(parcel: Parcel): EvaluationContentHistoryDetail {
            // The flag is read first. A 0 flag gives null without reading a value, which matches
            // the writer.
            val position = if (parcel.readInt() == 0) null else parcel.readInt()
            val content = CompetencyContent.CREATOR.createFromParcel(parcel)
            // Booleans travel as ints, 1 for true and 0 for false. Any nonzero value reads back as
            // true.
            val isRequired = parcel.readInt() != 0
            val size = parcel.readInt()
            val proficiencyLevelList: ArrayList<ProficiencyDetail> = ArrayList(size)
            for (i in 0 until size){
                proficiencyLevelList.add(ProficiencyDetail.CREATOR.createFromParcel(parcel))
            }
            val datetimeComplete = parcel.readString()!!
            return EvaluationContentHistoryDetail(position, content, isRequired,
                proficiencyLevelList, datetimeComplete)
        }

        override fun newArray(size: Int): Array<EvaluationContentHistoryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
