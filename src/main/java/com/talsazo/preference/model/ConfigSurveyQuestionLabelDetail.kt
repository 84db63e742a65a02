/*
 * Parcels a pair of strings, dict and type, which default to empty and are written and read in
 * that order.
 */
package com.talsazo.preference.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigSurveyQuestionLabelDetail(
    val dict: String = "",
    val type: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dict)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigSurveyQuestionLabelDetail> {
            override fun createFromParcel(parcel: Parcel): ConfigSurveyQuestionLabelDetail {
                // Arguments are evaluated left to right, so the first read fills dict and the
                // second fills type; !! throws if a null string is read.
                return ConfigSurveyQuestionLabelDetail(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ConfigSurveyQuestionLabelDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
