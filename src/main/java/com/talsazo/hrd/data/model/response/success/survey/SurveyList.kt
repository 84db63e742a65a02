/*
 * Holds a survey group's id, name, active and history SurveySlot lists and a count, and flattens
 * them into a Parcel by hand. writeToParcel and createFromParcel must handle fields in the same
 * order: a presence int before each nullable value, a size before each list, then each slot
 * inline.
 */
package com.talsazo.hrd.data.model.response.success.survey

import android.os.Parcel
import android.os.Parcelable

data class SurveyList(
    val id: Int?,
    val name: String?,
    val survey_list: ArrayList<SurveySlot>,
    val survey_history_list: ArrayList<SurveySlot>?,
    val count_survey: Int?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable values are preceded by a 0/1 presence marker
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        // The count comes first so createFromParcel knows how many SurveySlot entries to read; an
        // empty list writes just 0.
        dest.writeInt(survey_list.size)
        for (item in survey_list) {
            // Each slot writes its own fields straight into this parcel with no type marker, so
            // the reader must rebuild it with SurveySlot.CREATOR.
            item.writeToParcel(dest, flags)
        }
        if (survey_history_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1) // marker for non-null list
            dest.writeInt(survey_history_list.size)
            for (item in survey_history_list) {
                item.writeToParcel(dest, flags)
            }
        }
        if (count_survey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_survey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyList> {
        /**
         * Arguments are evaluated in order, so each read takes the next value written above; for
         * example, id 5 arrives as 1 then 5, and a null id as a single 0.
         */
        override fun createFromParcel(parcel: Parcel): SurveyList {
            return SurveyList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                arrayListOf<SurveySlot>().apply {
                    val itemCount = parcel.readInt()
                    for (i in 0 until itemCount) {
                        add(SurveySlot.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<SurveySlot>().apply {
                    val itemCount = parcel.readInt()
                    for (i in 0 until itemCount) {
                        add(SurveySlot.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SurveyList?> {
            return arrayOfNulls(size)
        }
    }

}
