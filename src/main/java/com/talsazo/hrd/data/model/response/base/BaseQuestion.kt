/*
 * Holds one survey or form question: its text, input limits, scale labels and choices.
 * writeToParcel writes all nineteen fields with writeValue in declaration order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor, so the constructor,
 * the write list and the read list must keep one order. The nested QuestionChoice follows the same
 * pattern and travels inside choice_list.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

/** A question of a survey or form. */
data class BaseQuestion(
    var id: Int? = null,
    var key: String? = null,
    var name: String = "",
    var desc: String? = null,
    var image: String? = null,
    var type: Int? = null,
    var is_optional: Boolean = false,
    var is_editable: Boolean? = null,
    var placeholder: String? = null,
    var max_length: Int? = null,
    var min_length: Int? = null,
    var max_select: Int? = null,
    var value_max: Int? = null,
    var value_min: Int? = null,
    var label_max: String? = null,
    var label_min: String? = null,
    var username_type: String? = null,
    var choice_list: ArrayList<QuestionChoice>? = null,
    var sort: Int? = null
) : Parcelable {
    /**
     * A new field must be added at the same position here and in createFromParcel; otherwise each
     * later read receives its neighbour's value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(key)
        dest.writeValue(name)
        dest.writeValue(desc)
        dest.writeValue(image)
        dest.writeValue(type)
        dest.writeValue(is_optional)
        dest.writeValue(is_editable)
        dest.writeValue(placeholder)
        dest.writeValue(max_length)
        dest.writeValue(min_length)
        dest.writeValue(max_select)
        dest.writeValue(value_max)
        dest.writeValue(value_min)
        dest.writeValue(label_max)
        dest.writeValue(label_min)
        dest.writeValue(username_type)
        // writeValue sends the ArrayList as a Parcel list and each QuestionChoice as a Parcelable
        // with its class name; readValue rebuilds an ArrayList, which the generic cast in
        // createFromParcel assumes.
        dest.writeValue(choice_list)
        dest.writeValue(sort)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<BaseQuestion> {
        /**
         * The loader lets readValue locate QuestionChoice when it rebuilds the choice_list
         * elements.
         */
        private val loader = BaseQuestion::class.java.classLoader
        /**
         * name and is_optional are non-null, so a null read falls back to the constructor's own
         * defaults. Example: a question with only name "Age" set reads back with id null, name
         * "Age", is_optional false and choice_list null.
         */
        override fun createFromParcel(source: Parcel) = BaseQuestion(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String? ?: "",
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Boolean? ?: false,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as ArrayList<QuestionChoice>?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseQuestion>(size)
    }

    /**
     * One choice of a question, with its value and currency, parcelled field by field in the same
     * way.
     */
    data class QuestionChoice(
        var id: Int? = null,
        var name: String? = null,
        var value: String? = null,
        var currency: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeValue(name)
            dest.writeValue(value)
            dest.writeValue(currency)
        }
        override fun describeContents() = 0
        /**
         * A companion object named CREATOR compiles to the static CREATOR field that Parcel looks
         * up by reflection for each choice in choice_list.
         */
        companion object CREATOR : Parcelable.Creator<QuestionChoice> {
            private val loader = QuestionChoice::class.java.classLoader
            override fun createFromParcel(source: Parcel) = QuestionChoice(
                source.readValue(loader) as Int?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?,
                source.readValue(loader) as String?
            )
            override fun newArray(size: Int) = arrayOfNulls<QuestionChoice>(size)
        }
    }
}
