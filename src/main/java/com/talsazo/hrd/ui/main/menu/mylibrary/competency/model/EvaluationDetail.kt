/*
 * Holds the data behind a competency evaluation detail view and lets it travel through an Android
 * Parcel. Each nested class writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in that same order. The outer class chains these calls and also delegates to the
 * NewCompetencyDetail, ProficiencyDetail and PickingsStatus creators. Lists are written as a size
 * followed by their elements, and the one nullable nested object is preceded by a 0/1 marker. Any
 * change to the write order on one side must be mirrored on the read side, or every later field is
 * decoded from the wrong bytes.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationDetail(
    val headerDetail: HeaderDetail,
    val proficiencyDetailList: ArrayList<ProficiencyDetail>,
    val progressDetail: ProgressDetail,
    val criteria: CriteriaModel,
    val assessmentResult: AssessmentResult,
) : Parcelable {
    data class HeaderDetail(
        val competency: NewCompetencyDetail,
        val snapDateTime: String?,
        val evaluatedProficiencyTitle: String?,
        val targetProficiencyTitle: String,
        val pickingsStatus: EvaluationDetailResponse.PickingsStatus?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HeaderDetail> {
                // Reads fields in the exact order writeToParcel wrote them; targetProficiencyTitle
                // is asserted non-null because it is declared non-null and so is always written as
                // a real string.
                override fun createFromParcel(parcel: Parcel): HeaderDetail =
                    HeaderDetail(
                        competency = NewCompetencyDetail.CREATOR.createFromParcel(parcel),
                        snapDateTime = parcel.readString(),
                        evaluatedProficiencyTitle = parcel.readString(),
                        targetProficiencyTitle = parcel.readString()!!,
                        pickingsStatus = if (parcel.readInt() == 0) null else EvaluationDetailResponse.PickingsStatus.CREATOR.createFromParcel(
                            parcel
                        )
                    )

                override fun newArray(size: Int): Array<HeaderDetail?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Zero declares that no special objects such as file descriptors are carried in the
         * parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The competency is written inline with no null marker because the property is
            // non-null, matching the unconditional read at the start of createFromParcel.
            competency.writeToParcel(dest, flags)
            dest.writeString(snapDateTime)
            dest.writeString(evaluatedProficiencyTitle)
            dest.writeString(targetProficiencyTitle)
            // The marker is needed because a nested Parcelable has no null form of its own;
            // without it the reader could not tell whether status bytes follow.
            if (pickingsStatus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                pickingsStatus.writeToParcel(dest, flags)
            }
        }
    }

    data class ProgressDetail(
        val progress: Int,
        val currentTitle: String,
        val targetTitle: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProgressDetail> {
                // Both titles are read with a non-null assertion, which holds as long as
                // writeToParcel wrote non-null strings in the same order.
                override fun createFromParcel(parcel: Parcel): ProgressDetail =
                    ProgressDetail(
                        progress = parcel.readInt(),
                        currentTitle = parcel.readString()!!,
                        targetTitle = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ProgressDetail?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(progress)
            dest.writeString(currentTitle)
            dest.writeString(targetTitle)
        }
    }

    data class CriteriaModel(
        val isShowSectionCriteria: Boolean,
        val criteriaList: ArrayList<Criteria>
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CriteriaModel> {
                override fun createFromParcel(parcel: Parcel): CriteriaModel {
                    // Booleans are stored as ints, so any non-zero value reads back as true.
                    val section = parcel.readInt() != 0
                    val list = arrayListOf<Criteria>()
                    // Reads the element count first, then that many Criteria; a count of 0 yields
                    // an empty list.
                    repeat(parcel.readInt()) {
                        list.add(Criteria.CREATOR.createFromParcel(parcel))
                    }
                    return CriteriaModel(section, list)
                }

                override fun newArray(size: Int): Array<CriteriaModel?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the flag before the list so the reader sees the int it expects ahead of the
            // count.
            dest.writeInt(if (isShowSectionCriteria) 1 else 0)
            // The size prefix tells the reader how many Criteria to rebuild; for two criteria it
            // writes 2 followed by two name/int/int records.
            dest.writeInt(criteriaList.size)
            criteriaList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    data class Criteria(
        val name: String,
        val count_minimum_content: Int,
        val count_complete_content: Int
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Criteria> {
                // Field order is name, minimum count, complete count, matching writeToParcel
                // below.
                override fun createFromParcel(parcel: Parcel): Criteria =
                    Criteria(
                        name = parcel.readString()!!,
                        count_minimum_content = parcel.readInt(),
                        count_complete_content = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<Criteria?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(count_minimum_content)
            dest.writeInt(count_complete_content)
        }
    }

    data class AssessmentResult(
        val assessmentFormName: String? = null,
        val isCompetencyAssessmentDone: Boolean,
        val isViewEvaluateIsEnable: Boolean,
        val isShowViewResult: Boolean,
        val lastUpdate: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AssessmentResult> {
                override fun createFromParcel(parcel: Parcel): AssessmentResult =
                    AssessmentResult(
                        assessmentFormName = parcel.readString(),
                        isCompetencyAssessmentDone = parcel.readInt() != 0,
                        isViewEvaluateIsEnable = parcel.readInt() != 0,
                        isShowViewResult = parcel.readInt() != 0,
                        lastUpdate = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<AssessmentResult?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Three booleans become 1 or 0 ints between the two strings; the reader must consume
            // them in the same sequence.
            dest.writeString(assessmentFormName)
            dest.writeInt(if (isCompetencyAssessmentDone) 1 else 0)
            dest.writeInt(if (isViewEvaluateIsEnable) 1 else 0)
            dest.writeInt(if (isShowViewResult) 1 else 0)
            dest.writeString(lastUpdate)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EvaluationDetail> {
            // Reads header, then the proficiency list, then progress, criteria and assessment
            // result, the same sequence writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): EvaluationDetail =
                EvaluationDetail(
                    headerDetail = HeaderDetail.CREATOR.createFromParcel(parcel),
                    proficiencyDetailList = arrayListOf<ProficiencyDetail>().apply {
                        // The count written before the list drives the loop; if 3 was written,
                        // exactly 3 ProficiencyDetail records are read before progressDetail
                        // begins.
                        repeat(parcel.readInt()) {
                            add(ProficiencyDetail.CREATOR.createFromParcel(parcel))
                        }
                    },
                    progressDetail = ProgressDetail.CREATOR.createFromParcel(parcel),
                    criteria = CriteriaModel.CREATOR.createFromParcel(parcel),
                    assessmentResult = AssessmentResult.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<EvaluationDetail?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        headerDetail.writeToParcel(dest, flags)
        // Writes the list size before the items so the reader knows where the list ends and
        // ProgressDetail starts.
        dest.writeInt(proficiencyDetailList.size)
        proficiencyDetailList.forEach { it.writeToParcel(dest, flags) }
        progressDetail.writeToParcel(dest, flags)
        criteria.writeToParcel(dest, flags)
        assessmentResult.writeToParcel(dest, flags)
    }
}
