/*
 * Parcels one survey question label as an int id plus two ConfigSurveyQuestionLabelDetail records
 * for labelMax and labelMin. Each detail writes and reads itself inline in the same Parcel, so the
 * layout is id, then labelMax's fields, then labelMin's.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigSurveyQuestionLabel(
    val id: Int = -1,
    val labelMax: ConfigSurveyQuestionLabelDetail = ConfigSurveyQuestionLabelDetail(),
    val labelMin: ConfigSurveyQuestionLabelDetail = ConfigSurveyQuestionLabelDetail()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        labelMax.writeToParcel(dest, flags)
        labelMin.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigSurveyQuestionLabel> {
            override fun createFromParcel(parcel: Parcel): ConfigSurveyQuestionLabel {
                val id = parcel.readInt()
                // labelMax has to be read before labelMin to match the write order; swapping them
                // would exchange the two labels without any error.
                val labelMax = ConfigSurveyQuestionLabelDetail.CREATOR.createFromParcel(parcel)
                val labelMin = ConfigSurveyQuestionLabelDetail.CREATOR.createFromParcel(parcel)
                return ConfigSurveyQuestionLabel(id, labelMax, labelMin)
            }

            override fun newArray(size: Int): Array<ConfigSurveyQuestionLabel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
