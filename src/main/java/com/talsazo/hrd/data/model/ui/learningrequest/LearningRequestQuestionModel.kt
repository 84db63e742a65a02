/*
 * Holds one learning-request form question for the UI, built from server question and section
 * responses and passed between Android components as a Parcelable. The from factory copies
 * response fields with fallbacks. answerOrNull turns the loosely typed answer into a value
 * normalized for the question's type, or null when the question counts as unanswered. The private
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * be changed together.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestLocationResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestQuestionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSectionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import java.math.BigDecimal
import java.util.Calendar

/**
 * Constructor defaults differ from the fallbacks used by from: maxSelect is -1 here but
 * Int.MAX_VALUE there, and questionNumber is -1 here but 1 there.
 */
data class LearningRequestQuestionModel(
    var answer: Any? = null,
    val choice: List<LearningRequestChoiceModel> = listOf(),
    val id: Int = -1,
    val isEditable: Boolean = false,
    val isOptional: Boolean = true,
    var isViewResult: Boolean = false,
    var isEditRequestForm: Boolean = false,
    val key: String = "",
    val locationDomestic: List<String> = listOf(),
    val locationOverseas: List<LearningRequestLocationResponse> = listOf(),
    val maxSelect: Int = -1,
    val name: String = "",
    val questionNumber: Int = -1,
    var selectableDate: List<Calendar>? = null,
    val type: LearningRequestFormType = LearningRequestFormType.TextField,
    var answerValue: String? = null,
    var sectionId: Int? = null,
    val isDesc: Boolean? = false,
    val desc: String? = null,
    var currencyUsageList: ArrayList<String>? = null,
    var defaultCurrency: String = "THB"
) : Parcelable {
    /**
     * The result type depends on type: String, Double, List<Int>, List<OmProfile>, a String-keyed
     * Map, an exchange-rate list or true; null means unanswered or of an unexpected kind.
     */
    val answerOrNull: Any?
        get() {
            return when (type) {
                // An uploaded file's id wins; otherwise a raw String answer is returned as is,
                // with no blank check.
                LearningRequestFormType.Attachment -> {
                    (answer as? LearningRequestUploadFilePathResponse)?.id
                        ?: (answer as? String)
                }
                // Blank strings count as unanswered, so "  " yields null here.
                LearningRequestFormType.TextField,
                LearningRequestFormType.TextArea,
                LearningRequestFormType.Date,
                LearningRequestFormType.DateTime,
                LearningRequestFormType.LearningDate,
                LearningRequestFormType.Overnight,
                LearningRequestFormType.Time,
                LearningRequestFormType.Const -> {
                    (answer as? String)?.takeIf { it.isNotBlank() }
                }
                // Only a BigDecimal is accepted, e.g. BigDecimal("12.50") gives 12.5, while a
                // String "12" gives null.
                LearningRequestFormType.Number -> {
                    (answer as? BigDecimal)?.toDouble()
                }
                // Unlike text fields, only an empty string is rejected, so " " is kept; a
                // non-string such as BigDecimal 7 becomes "7".
                LearningRequestFormType.Vat -> {
                    (answer as? String)?.takeIf { it.isNotEmpty() }
                        ?: answer?.takeIf { it !is String }?.toString()
                }
                LearningRequestFormType.Dropdown,
                LearningRequestFormType.RadioButton -> {
                    // prefer a non-empty string value; a non-string answer falls back to toString()
                    (answer as? String)?.takeIf { it.isNotEmpty() }
                        ?: answer?.takeIf { it !is String }?.toString()
                }
                // Non-Int elements are dropped, e.g. ["a", 2, 5] gives [2, 5]; a list with no Int
                // at all gives null.
                LearningRequestFormType.CheckBox -> {
                    (answer as? List<*>)
                        ?.filterIsInstance<Int>()
                        ?.takeIf { it.isNotEmpty() }
                }
                // Non-OmProfile elements are dropped; a list left empty gives null.
                LearningRequestFormType.Learner -> {
                    (answer as? List<*>)
                        ?.filterIsInstance<OmProfile>()
                        ?.takeIf { it.isNotEmpty() }
                }
                // Both keys must be present with non-null values after takeIfContainsKey
                // normalizes the map.
                LearningRequestFormType.Location -> {
                    (answer as? Map<*, *>)?.takeIfContainsKey(
                        listOf("location_name", "location_type")
                    )
                }
                LearningRequestFormType.Price -> {
                    (answer as? Map<*, *>)?.takeIfContainsKey(
                        listOf("choice_id", "price"),
                    )
                }
                LearningRequestFormType.ExchangeRate -> {
                    // A missing or non-list answer is treated the same as an empty list.
                    val exchangeRates = (answer as? List<*>)
                        ?.filterIsInstance<LearningRequestExchangeRateResponse>() ?: emptyList()

                    when {
                        // No exchange rates to fill counts as answered, so true is returned rather
                        // than null.
                        exchangeRates.isEmpty() -> true
                        // Every entry's hasAnswer() must be true; one unanswered entry makes the
                        // whole question null.
                        exchangeRates.all { it.hasAnswer() } -> exchangeRates
                        else -> null
                    }
                }

                else -> {
                    // Header types and any other unlisted type never carry an answer.
                    null
                }
            }
        }

    /**
     * Returns false for the four header types; comparison is by id, so any type sharing a header's
     * id is excluded too.
     */
    fun isQuestionType(): Boolean {
        val exceptions = listOf(
            LearningRequestFormType.HeaderDescription,
            LearningRequestFormType.HeaderQuestion,
            LearningRequestFormType.HeaderSection,
            LearningRequestFormType.HeaderSummary
        ).map { it.id }

        return !exceptions.contains(type.id)
    }

    class Creator : Parcelable.Creator<LearningRequestQuestionModel> {
        override fun createFromParcel(parcel: Parcel) = LearningRequestQuestionModel(parcel)
        override fun newArray(size: Int): Array<LearningRequestQuestionModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningRequestQuestionModel> = Creator()

        /**
         * A null question yields defaults: maxSelect Int.MAX_VALUE, questionNumber 1 and type from
         * getById(null). Domestic locations with a null name are dropped. The currency falls back
         * from the section to its request form, then to "THB". isEditRequestForm, selectableDate,
         * answerValue and currencyUsageList keep their constructor defaults.
         */
        fun from(
            isViewResult: Boolean,
            questionIndex: Int,
            question: LearningRequestQuestionResponse?,
            section: LearningRequestSectionResponse?
        ): LearningRequestQuestionModel =
            LearningRequestQuestionModel(
                answer = question?.answer,
                choice = question?.choiceList?.map { LearningRequestChoiceModel.from(it) }
                    ?: listOf(),
                id = question?.id ?: -1,
                isEditable = question?.isEditable ?: false,
                isOptional = question?.isOptional ?: true,
                isViewResult = isViewResult,
                key = question?.key ?: "",
                locationDomestic = section?.locationDomestic?.mapNotNull { it.name } ?: listOf(),
                locationOverseas = section?.locationOverseas ?: emptyList(),
                maxSelect = question?.maxSelect ?: Int.MAX_VALUE,
                name = question?.name ?: "",
                questionNumber = question?.questionNumber ?: 1,
                type = LearningRequestFormType.getById(question?.type),
                sectionId = section?.id,
                isDesc = question?.isDesc,
                desc = question?.desc,
                defaultCurrency = section?.currency ?: section?.requestForm?.currency ?: "THB"
            )
    }

    /**
     * The !! on key, name, locationDomestic, type and defaultCurrency holds because writeToParcel
     * writes these from non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        answer = parcel.readValue(LearningRequestQuestionModel::class.java.classLoader),
        choice = mutableListOf<LearningRequestChoiceModel>().apply {
            // The choice count written first tells how many choices to read.
            repeat(parcel.readInt()) {
                add(
                    LearningRequestChoiceModel.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },
        id = parcel.readInt(),
        isEditable = parcel.readInt() != 0,
        isOptional = parcel.readInt() != 0,
        isViewResult = parcel.readInt() != 0,
        isEditRequestForm = parcel.readInt() != 0,
        key = parcel.readString()!!,
        locationDomestic = parcel.createStringArrayList()!!,
        locationOverseas = List(parcel.readInt()) {
            LearningRequestLocationResponse.CREATOR.createFromParcel(
                parcel
            )
        },
        maxSelect = parcel.readInt(),
        name = parcel.readString()!!,
        questionNumber = parcel.readInt(),
        selectableDate = if (parcel.readInt() == 0) null else mutableListOf<Calendar>().apply {
            repeat(parcel.readInt()) { add(parcel.readSerializable() as Calendar) }
        },
        type = parcel.readParcelable<LearningRequestFormType>(LearningRequestQuestionModel::class.java.classLoader)!!,
        answerValue = parcel.readString(),
        sectionId = if (parcel.readInt() == 0) null else parcel.readInt(),
        isDesc = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        desc = parcel.readString(),
        currencyUsageList = parcel.createStringArrayList(),
        defaultCurrency = parcel.readString()!!
    )

    /**
     * Returns the normalized copy, not the receiver, so callers get String keys only. For example,
     * {"price": 100, "choice_id": null} loses choice_id and so yields null.
     */
    private fun Map<*, *>.takeIfContainsKey(keys: List<String>): Map<String, Any?>? {
        val stringKeyedMap: Map<String, Any?> = this.mapKeys {
            // Several non-string keys all collapse onto "", and only the last one is kept before
            // the blank-key filter removes it.
            it.key as? String ?: "" // ignore non-string keys
        }
        val filtered = stringKeyedMap
            .filterKeys { it.isNotBlank() } // blank key removed
            .filterValues { it != null } // null values removed
        // Null unless every required key survived both filters.
        return filtered.takeIf { keys.all(filtered::containsKey) }
    }

    /**
     * The write order here defines the read order in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeValue throws for a value type it does not support.
        dest.writeValue(answer)
        dest.writeInt(choice.size)
        choice.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(id)
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeInt(if (isOptional) 1 else 0)
        dest.writeInt(if (isViewResult) 1 else 0)
        dest.writeInt(if (isEditRequestForm) 1 else 0)
        dest.writeString(key)
        dest.writeStringList(locationDomestic)
        dest.writeInt(locationOverseas.size)
        locationOverseas.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(maxSelect)
        dest.writeString(name)
        dest.writeInt(questionNumber)
        // The 0/1 flag lets the reader tell a null list apart from an empty one.
        if (selectableDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectableDate!!.size)
            selectableDate!!.forEach { dest.writeSerializable(it) }
        }
        // Written as a Parcelable, so the reader needs a class loader that can find
        // LearningRequestFormType.
        dest.writeParcelable(type, flags)
        dest.writeString(answerValue)

        if (sectionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionId!!)
        }
        if (isDesc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDesc!!.let { if (it) 1 else 0 })
        }
        dest.writeString(desc)
        // A null list is written as a null marker, and createStringArrayList turns it back into
        // null.
        dest.writeStringList(currencyUsageList)
        dest.writeString(defaultCurrency)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}
