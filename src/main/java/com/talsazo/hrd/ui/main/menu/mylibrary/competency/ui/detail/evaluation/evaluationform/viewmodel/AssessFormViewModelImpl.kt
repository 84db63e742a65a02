/*
 * Loads a competency assessment form into LiveData as a list of sections, lets the screen check
 * and edit answers, and submits the result. fetchFormData or fetchHistoryFormData fill
 * assessSection and sectionCount. isQuestionHasAnswer and updateAttachmentQuestion read and
 * rewrite that same list. Submission goes through uploadAttachmentFileBeforeSubmit, which uploads
 * each attachment answer first and calls submitAssessmentForm only once its pending-upload counter
 * reaches zero. Only success outcomes are handled, except upload error responses, which are posted
 * to _error.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.FormResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.AttachmentAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AssessFormViewModelImpl(
    private val repository: FormRepository,
    private val uploadFileUseCase: UploadFileRouterUseCase
) : AssessFormViewModel() {

    /**
     * Holds the whole form that every other method reads. It stays null until a fetch succeeds.
     */
    override val assessSection = MutableLiveData<List<AssessSection>?>()
    override val sectionCount = MutableLiveData(0)
    override val submitAssessmentForm = MutableLiveData<Unit>()
    override val updateAnswerForm = MutableLiveData<Unit>()

    override fun fetchFormData(
        competencyId: Int,
        currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        isViewResult: Boolean,
        targetProficiencyLevel: Int,
        userId: Int

    ) {
        viewModelScope.launch {
            // isViewResult picks the read-only result call instead of the fillable form; both take
            // the same arguments.
            val formFlow = if (!isViewResult)
                repository.getForm(
                    competencyId, currentProficiencyLevel, isTeamDashboard,
                    targetProficiencyLevel, userId
                )
            else
                repository.getFormResult(
                    competencyId, currentProficiencyLevel, isTeamDashboard,
                    targetProficiencyLevel, userId
                )
            formFlow.onSuccess {
                // The section count follows the list size, so three sections post 3.
                assessSection.postValue(it)
                sectionCount.postValue(it.size)
            }
        }
    }

    override fun fetchHistoryFormData(
        competencyId: Int,
        snapShotId: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int

    ) {
        viewModelScope.launch {
            repository.getHistoryFormResult(
                competencyId, snapShotId, isTeamDashboard,
                targetProficiencyLevel, userId
            ).onSuccess {
                assessSection.postValue(it)
                sectionCount.postValue(it.size)
            }
        }
    }

    /**
     * Returns true for a missing list, an out-of-range index or a section without questions. Only
     * a section with an unanswered question returns false.
     */
    override fun isQuestionHasAnswer(currentSection: Int): Boolean {
        val assessmentQuestion =
            assessSection.value?.getOrNull(currentSection)?.assessmentQuestion
                ?: return true

        if (assessmentQuestion.isEmpty())
            return true

        assessmentQuestion.let { questions ->
            questions.forEach { question ->
                // any unanswered question fails the section
                if (!question.hasAnswer())
                    return false
            }
            return true
        }
    }

    override fun submitAssessmentForm(competencyId: Int, userId: Int) {
        // The header fields come from the first section that carries an assessment. If no section
        // does, they are all null, but the sections are still sent.
        val detailAssess =
            assessSection.value?.find { it.assessment != null }?.assessment
        val response = FormResponse(
            assessmentForm = detailAssess?.assessmentForm,
            competency = detailAssess?.competency,
            currentProficiencyLevel = detailAssess?.currentProficiency,
            sectionList = assessSection.value.orEmpty().map { it.toRequest() },
            targetProficiencyLevel = detailAssess?.targetProficiency
        )

        viewModelScope.launch {
            repository.submitForm(response, competencyId, userId)
                .onSuccess {
                    submitAssessmentForm.postValue(Unit)
                }
        }
    }

    /**
     * Replaces the answer of the question whose id equals questionId with a single attachment
     * answer; the file name serves as a placeholder path until upload.
     */
    override fun updateAttachmentQuestion(
        file: File,
        fileType: String,
        questionId: Int?,
        sectionNumber: Int
    ) {
        val attachmentAnswer = AttachmentAnswer(
            file = file,
            filePath = file.name,
            fileType = fileType,
        )
        val newQuestion = assessSection.value
            ?.getOrNull(sectionNumber)
            ?.assessmentQuestion?.map {
                val newAttachmentQuestion =
                    it.copy(answer = listOf(attachmentAnswer))
                // Equality on ids means a null questionId matches every question whose id is null.
                when (it.id) {
                    questionId -> newAttachmentQuestion
                    else -> it
                }
            }

        // If sectionNumber is out of range, newQuestion is null and no index matches, so the
        // posted list is unchanged.
        val newSection = assessSection.value
            ?.mapIndexed { index, section ->
                if (index == sectionNumber) {
                    section.copy(assessmentQuestion = newQuestion.orEmpty())
                } else {
                    section
                }
            }
        assessSection.postValue(newSection)
        updateAnswerForm.postValue(Unit)
    }

    override fun uploadAttachmentFileBeforeSubmit(
        competencyId: Int,
        context: Context?,
        userId: Int
    ) {
        // Counts answered attachments using only each question's first answer. The loop below must
        // select exactly the same answers, or the counter never reaches zero and the form is never
        // submitted.
        var attachmentUploadCount = assessSection.value.orEmpty().asSequence()
            .flatMap { it.assessmentQuestion.orEmpty() }.mapNotNull { it.answer.firstOrNull() }
            .filter { it.isAnswer() }
            .filterIsInstance<AttachmentAnswer>()
            .toList().size

        if (attachmentUploadCount == 0) {
            // With no attachments, the form is submitted straight away.
            return submitAssessmentForm(competencyId, userId)
        }

        assessSection.value.orEmpty().asSequence()
            .flatMap { it.assessmentQuestion.orEmpty() }.mapNotNull { it.answer.firstOrNull() }
            .filter { it.isAnswer() }
            .filterIsInstance<AttachmentAnswer>()
            .forEach { answer ->
                viewModelScope.launch {
                    // The stored path is a random UUID plus the file's extension, so a "pdf" file
                    // ends in ".pdf". A null file leaves a trailing dot.
                    val request = UploadUrlRequest(
                        contentType = answer.fileType,
                        filePath = "grow/assessment/answer/attachment//${UUID.randomUUID()}.${answer.file?.extension.orEmpty()}"
                    )

                    uploadFileUseCase.execute(Pair(request, answer.file))
                        .onSuccess {
                            // A failed upload answers with an error response, not an exception.
                            if (!it.isSuccessful) return@onSuccess _error.postValue(HttpException(it))
                            // Mutates the answer object that the section list still holds, so
                            // toRequest sends the uploaded path instead of the local file name.
                            answer.filePath = request.filePath
                            --attachmentUploadCount
                            // Each upload runs in its own coroutine, and only the success that
                            // brings the counter to zero submits. An error response or failed
                            // upload never decrements, so the form is then not submitted.
                            if (attachmentUploadCount <= 0)
                                submitAssessmentForm(competencyId, userId)
                        }
                }
            }
    }
}
