/*
 * Loads a Likert survey, either to be taken or as past results, into one LiveData list, and sends
 * the answers back. initData must run first: it stores the ids and the content type that every
 * later load and submit reads. The content type string picks which repository loads the sections
 * and which submit call is used. Answers are edited by rebuilding the affected section with copy
 * and posting a new list, and submission gathers the answered questions from that list.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepository
import kotlinx.coroutines.launch

class LikertSurveyViewModelImpl(
    private val repository: LikertSurveyRepository,
    private val courseRepository: CourseRepository,
    private val eventRepository: EventRepository,
    private val publicLearningRepository: PublicLearningRepository
) : LikertSurveyViewModel() {
    override fun initData(
        isTakeSurvey: Boolean,
        surveyId: Int,
        contentType: String,
        slotId: Int,
        contentId: Int,
        externalId: Int,
    ) {
        this.isTakeSurvey = isTakeSurvey
        this.surveyId = surveyId
        this.contentType = contentType
        this.slotId = slotId
        this.contentId = contentId
        this.externalId = externalId
        // Taking the survey loads the questions for this content type; otherwise the results are
        // loaded by surveyId alone.
        if (isTakeSurvey) getLikertSurvey()
        else getLikertSurveyResult()
    }

    /**
     * Starts as an empty list, so observers see no sections until a load posts data.
     */
    override val likertSurvey = MutableLiveData<List<LikertSurveyItem>?>(emptyList())

    private var isTakeSurvey = false
    private var contentType = ""
    private var slotId = 0
    private var contentId = 0
    private var surveyId = 0
    private var externalId = 0

    /**
     * Course, event and external training each have their own loader; any other type, including an
     * empty one, falls back to the generic repository. On failure nothing is posted, so the list
     * keeps its previous value.
     */
    override fun getLikertSurvey() {
        when(contentType){
            "external_training.externaltraining" -> getLikertSurveyExternal()
            "course.course" -> getLikertSurveyCourse()
            "event.event" -> getLikertSurveyEvent()
            else -> {
                viewModelScope.launch {
                    val result = repository.getLikertSurvey(surveyId)
                    result.onSuccess { likertSurvey.postValue(it) }
                }
            }
        }
    }

    private fun getLikertSurveyCourse() {
        // A null body becomes an empty list. Each section's position is passed to
        // LikertSurveySection.map together with the response section.
        courseRepository.callCourseSurveySection(contentId, slotId, surveyId).onSubscribe { response ->
            setLoading(false)
            val likertSurveySection = response.body().orEmpty().mapIndexed { index, section ->
                LikertSurveySection.map(index, section)
            }
            likertSurvey.postValue(likertSurveySection)
        }
    }

    private fun getLikertSurveyEvent(){
        eventRepository.callClassesSlotSurveySection(contentId, slotId, surveyId).onSubscribe { response ->
            setLoading(false)
            val likertSurveySection = response.body().orEmpty().mapIndexed { index, section ->
                LikertSurveySection.map(index, section)
            }
            likertSurvey.postValue(likertSurveySection)
        }
    }

    private fun getLikertSurveyExternal(){
        // External training passes externalId where the course and event loaders pass slotId.
        publicLearningRepository.callExternalTrainingSurveySectionList(contentId, externalId, surveyId).onSubscribe { response ->
            setLoading(false)
            val likertSurveySection = response.body().orEmpty().mapIndexed { index, section ->
                LikertSurveySection.map(index, section)
            }
            likertSurvey.postValue(likertSurveySection)
        }
    }

    /**
     * Results always come from the generic repository, whatever the content type.
     */
    override fun getLikertSurveyResult() {
        viewModelScope.launch {
            val result = repository.getLikertSurveyResult(surveyId)
            result.onSuccess { likertSurvey.postValue(it) }
        }
    }

    override fun updateQuestion(
        question: LikertSurveyQuestion,
        sectionNumber: Int
    ) {
        // sectionNumber counts LikertSurveySection items only, so any other item kinds do not
        // shift the index.
        val section = likertSurvey.value?.filterIsInstance<LikertSurveySection>()?.getOrNull(sectionNumber)
        val updatedQuestion = section?.question?.map { item -> if (item.id == question.id) question else item }
        // Returns without posting anything if the list is null or the index is out of range.
        val updatedPost = section?.copy(question = updatedQuestion.orEmpty()) ?: return
        // The posted list holds only LikertSurveySection items, with the section whose id matches
        // replaced by the updated copy.
        likertSurvey.postValue(likertSurvey.value?.filterIsInstance<LikertSurveySection>()?.map { item ->
            if (item.id == updatedPost.id) updatedPost else item
        })
    }

    /**
     * Returns true at the first required question that has no answer. If the section cannot be
     * found, the result is the mode instead: with 3 sections and sectionNumber 5, this gives true
     * when taking the survey and false when viewing results.
     */
    override fun isQuestionNotAnswer(sectionNumber: Int): Boolean {
        likertSurvey.value?.filterIsInstance<LikertSurveySection>()?.getOrNull(sectionNumber)?.question?.forEach { question ->
            if (question.answer == null && !question.isOptional) return true
        } ?: return isTakeSurvey
        return false
    }

    override fun submitLikertSurvey(
        slotId: Int?,
        contentId: Int?,
        externalId: Int?,
        learningPathId: Int?,
        learningPathSectionId: Int?,
        onSuccessAction: (Unit) -> Unit
    ) {
        viewModelScope.launch {
            // Answered questions of all sections, keyed by question id
            val answerMap = likertSurvey.value
                ?.mapNotNull { (it as? LikertSurveySection)?.question }
                ?.flatten()
                ?.filter { it.answer != null }
                ?.associate { it.id.toString() to it.answer.toString() }
                .orEmpty()
            // slotId, contentId and externalId here are this method's parameters, which shadow the
            // fields set by initData, and a null parameter is sent as 0. surveyId and contentType
            // still come from the fields.
            val result = when (contentType) {
                "event.event" -> {
                    repository.submitLikertSurveyEvent(
                        answerMap,
                        surveyId,
                        contentId ?: 0,
                        slotId ?: 0
                    )
                }
                "course.course" -> {
                    repository.submitLikertSurveyCourse(
                        answerMap,
                        surveyId,
                        contentId ?: 0,
                        slotId ?: 0
                    )
                }
                "external_training.externaltraining" -> {
                    repository.submitExternalTrainingSurveySubmit(
                        contentId ?: 0,
                        externalId ?: 0,
                        surveyId,
                        answerMap
                    )
                }
                "learning_path.learningpath" -> {
                    repository.submitPathwaySurveySubmit(
                        surveyId,
                        learningPathId ?: 0,
                        learningPathSectionId ?: 0,
                        slotId ?: 0,
                        answerMap
                    )
                }
                else -> {
                    repository.submitLikertSurvey(answerMap, surveyId)
                }

            }
            // The callback runs only on success, and a failed submit gives no signal here.
            result.onSuccess { onSuccessAction.invoke(it) }
        }
    }
}
