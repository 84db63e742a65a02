package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData

import com.talsazo.core.base.BaseViewModel2

import java.io.File

abstract class AssessFormViewModel : BaseViewModel2() {
    abstract fun fetchFormData(
        competencyId: Int, currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        isViewResult: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    )

    /**
     * Unlike fetchFormData, history is addressed by snapShotId and takes no current proficiency
     * level or view-result flag.
     */
    abstract fun fetchHistoryFormData(
        competencyId: Int,
        snapShotId: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    )

    /**
     * questionId may be null; sectionNumber ties the file to a section.
     */
    abstract fun updateAttachmentQuestion(
        file: File,
        fileType: String,
        questionId: Int?,
        sectionNumber: Int
    )

    abstract fun getSectionCount(): LiveData<SectionSubmitCount>

    abstract fun getAssessSection(): LiveData<AssessFormSection>

    abstract fun getUpdateAnswerForm(): LiveData<AssessFormAnswerResponse>

    abstract fun getSubmitAssessmentForm(): LiveData<AssessmentFormSubmitRequest>

    abstract fun isQuestionHasAnswer(currentSection: Int): Boolean

    /**
     * context is nullable, so implementations must cope without one.
     */
    abstract fun uploadAttachmentFileBeforeSubmit(
        competencyId: Int,
        context: Context?,
        userId: Int
    )

    abstract fun submitAssessmentForm(competencyId: Int, userId: Int)

}
