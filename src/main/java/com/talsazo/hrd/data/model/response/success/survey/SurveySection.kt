/*
 * Holds a survey section with its question count, question list and type, and parcels it by hand.
 * question_list is non-null and defaults to an empty list.
 */
package com.talsazo.hrd.data.model.response.success.survey

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseQuestion

/** A section of a survey with its questions. */
data class SurveySection(
    var id: Int? = null,
    var name: String? = null,
    var question_count: Int? = null,
    var question_list: ArrayList<BaseQuestion> = arrayListOf(),
    var type: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(question_count)
        dest.writeValue(question_list)
        dest.writeValue(type)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SurveySection> {
        private val loader = SurveySection::class.java.classLoader
        /**
         * The as cast binds before ?:, so a null list read from the parcel reaches the elvis and
         * becomes an empty list. This keeps the non-null question_list property satisfied instead
         * of failing.
         */
        override fun createFromParcel(source: Parcel) = SurveySection(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as ArrayList<BaseQuestion>? ?: arrayListOf(),
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<SurveySection>(size)
    }
}
