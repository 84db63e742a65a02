/*
 * Parcels a list of survey question labels together with its app, type and type_display tags. The
 * list is flattened as a count followed by each label's own fields. createFromParcel reads the
 * count first and rebuilds exactly that many labels through ConfigSurveyQuestionLabel.CREATOR.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigSurveyLabelList(
    val app: String,
    val type: Int,
    val type_display: String,
    val value: List<ConfigSurveyQuestionLabel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(app)
        dest.writeInt(type)
        dest.writeString(type_display)
        // The size prefix tells the reader where the list ends; with two labels the Parcel holds 2
        // followed by two label records.
        dest.writeInt(value.size)
        for (item in value) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigSurveyLabelList> {
            override fun createFromParcel(parcel: Parcel): ConfigSurveyLabelList {
                val app = parcel.readString()!!
                val type = parcel.readInt()
                val type_display = parcel.readString()!!
                val valueSize = parcel.readInt()
                // Capacity is preset to the count read above; a count of zero gives an empty list.
                val value = ArrayList<ConfigSurveyQuestionLabel>(valueSize)
                for (index in 0 until valueSize) {
                    value.add(ConfigSurveyQuestionLabel.CREATOR.createFromParcel(parcel))
                }
                return ConfigSurveyLabelList(app, type, type_display, value)
            }

            override fun newArray(size: Int): Array<ConfigSurveyLabelList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
