/*
 * Declares what a view model for the assessment form screen must provide: loading a current or
 * historical form, attaching files to questions, checking answers per section, uploading
 * attachments and submitting. Results reach the screen through the MutableLiveData properties.
 * These hold the section count and the section list, and send Unit signals for answer updates and
 * submission.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection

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
     * Loads a past form by snapShotId, taking no current proficiency level or view result flag.
     */
    abstract fun fetchHistoryFormData(
        competencyId: Int,
        snapShotId: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    )

    abstract fun updateAttachmentQuestion(
        file: File,
        fileType: String,
        questionId: Int?,
        sectionNumber: Int
    )

    /** The screens post to updateAnswerForm themselves, so these are mutable. */
    abstract val sectionCount: MutableLiveData<Int>

    /**
     * The list type is nullable, so observers must handle a missing section list.
     */
    abstract val assessSection: MutableLiveData<List<AssessSection>?>

    abstract val updateAnswerForm: MutableLiveData<Unit>

    abstract val submitAssessmentForm: MutableLiveData<Unit>

    abstract fun isQuestionHasAnswer(currentSection: Int): Boolean

    abstract fun uploadAttachmentFileBeforeSubmit(
        competencyId: Int,
        context: Context?,
        userId: Int
    )

    abstract fun submitAssessmentForm(competencyId: Int, userId: Int)

}
