/*
 * Holds an evaluation detail payload that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable, then reshapes it into the screen model EvaluationDetail. The
 * Parcel constructor and writeToParcel must handle fields in exactly the same order: the criteria
 * count and each criterion, then each nullable non-string value behind a 0/1 presence int, strings
 * written directly, then count and finally the nested PickingsStatus. mapToEvaluationDetail swaps
 * missing proficiency levels, progress and flags for fallbacks such as "-", 0, true or false.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The default values apply only when an argument is left out of a Kotlin constructor call; the
 * Parcel constructor passes every argument, so a value written as null comes back as null, not as
 * its default.
 */
data class EvaluationDetailResponse(
    @SerializedName("criteria_list")
    val criteriaList: ArrayList<EvaluationDetail.Criteria>,

    @SerializedName("progress")
    val progress: Int?=0,

    @SerializedName("competency")
    val competency: NewCompetencyDetail?,

    @SerializedName("target_proficiency_level")
    val targetProficiencyLevel: ProficiencyDetail?,

    @SerializedName("current_proficiency_level")
    val currentProficiencyLevel: ProficiencyDetail?,

    @SerializedName("evaluated_proficiency_level")
    val evaluatedProficiencyLevel: ProficiencyDetail?,

    @SerializedName("last_evaluate_datetime")
    val evaluateDateTime: String?="",

    @SerializedName("snap_datetime")
    val snapDateTime: String?="",

    @SerializedName("is_minimum_content")
    val isShowSectionCriteria: Boolean?=true,

    @SerializedName("is_competency_assessment_done")
    val isCompetencyAssessmentDone: Boolean?=false,

    @SerializedName("assessment_form")
    val assessFormName: String? = null,

    @SerializedName("is_view_result")
    val isShowViewResult: Boolean?=false,

    @SerializedName("is_evaluate")
    val isViewEvaluateIsEnable: Boolean?=false,

    @SerializedName("count")
    val count: Int,

    @SerializedName("pickings_status")
    val pickingsStatus: PickingsStatus
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<EvaluationDetail.Criteria>(size).apply {
                // Each criterion is read in sequence by the Criteria CREATOR, so the size read
                // first must equal the number written by the loop in writeToParcel; with size 2,
                // two criteria are consumed before the progress flag is read.
                repeat(size) { add(EvaluationDetail.Criteria.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else NewCompetencyDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProficiencyDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProficiencyDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProficiencyDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        PickingsStatus.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Any field added, removed or reordered here must change the Parcel constructor the same way,
     * or every later read picks up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(criteriaList.size)
        for (criteria in criteriaList) {
            criteria.writeToParcel(parcel, flags)
        }
        // With progress 5 this writes 1 then 5; with null it writes only 0, and the reader skips
        // its second readInt because the flag is 0.
        if (progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        if (competency == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            competency.writeToParcel(parcel, flags)
        }
        if (targetProficiencyLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            targetProficiencyLevel.writeToParcel(parcel, flags)
        }
        if (currentProficiencyLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            currentProficiencyLevel.writeToParcel(parcel, flags)
        }
        if (evaluatedProficiencyLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            evaluatedProficiencyLevel.writeToParcel(parcel, flags)
        }
        // Strings carry no presence flag because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(evaluateDateTime)
        parcel.writeString(snapDateTime)
        // Nullable Booleans take up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (isShowSectionCriteria == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowSectionCriteria) 1 else 0)
        }
        if (isCompetencyAssessmentDone == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompetencyAssessmentDone) 1 else 0)
        }
        parcel.writeString(assessFormName)
        if (isShowViewResult == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowViewResult) 1 else 0)
        }
        if (isViewEvaluateIsEnable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewEvaluateIsEnable) 1 else 0)
        }
        // count and pickingsStatus are non-null, so they have no flag and the constructor reads
        // them unconditionally as the last two items.
        parcel.writeInt(count)
        pickingsStatus.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<EvaluationDetailResponse> {
        override fun createFromParcel(parcel: Parcel): EvaluationDetailResponse {
            return EvaluationDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<EvaluationDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the same presence-flag scheme as the outer class; its bytes sit at the end of the outer
     * parcel data.
     */
    data class PickingsStatus(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("display_name")
        val displayName: String? = null
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * Writes the id flag, then the id if present, then displayName; the constructor reads them
         * in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(displayName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PickingsStatus> {
            override fun createFromParcel(parcel: Parcel): PickingsStatus {
                return PickingsStatus(parcel)
            }

            override fun newArray(size: Int): Array<PickingsStatus?> {
                return arrayOfNulls(size)
            }
        }

    }
}


/**
 * A missing level becomes "-" everywhere: if targetProficiencyLevel is null, the header target
 * name is "-", the second list entry is ProficiencyDetail("-", 0, null) and the progress target is
 * "-". The list always holds two entries, current first and target second. A null
 * isShowSectionCriteria becomes true, and the other flags become false.
 */
fun EvaluationDetailResponse.mapToEvaluationDetail(): EvaluationDetail =
    EvaluationDetail(
        EvaluationDetail.HeaderDetail(
            competency ?: NewCompetencyDetail(),
            snapDateTime,
            evaluatedProficiencyLevel?.name,
            targetProficiencyLevel?.name ?: "-",
        pickingsStatus
        ),
        arrayListOf(
            currentProficiencyLevel ?: ProficiencyDetail("-", 0, null),
            targetProficiencyLevel ?: ProficiencyDetail("-", 0, null),
        ),
        EvaluationDetail.ProgressDetail(
            progress?: 0,
            currentProficiencyLevel?.name ?: "-",
            targetProficiencyLevel?.name ?: "-",
        ),
        EvaluationDetail.CriteriaModel(
            isShowSectionCriteria ?: true,
            criteriaList
        ),
        EvaluationDetail.AssessmentResult(
            assessFormName,
            isCompetencyAssessmentDone ?: false,
            isViewEvaluateIsEnable ?: false,
            isShowViewResult ?: false,
            evaluateDateTime ?: ""
        )
    )
