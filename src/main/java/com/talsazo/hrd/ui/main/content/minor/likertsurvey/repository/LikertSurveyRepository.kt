/*
 * Declares the data access for a Likert survey: loading its sections, sending answers in several
 * contexts and loading results. Callers get sections, results or a Unit signal by collecting the
 * Flow that each method returns.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository

import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyResult
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection
import kotlinx.coroutines.flow.Flow

interface LikertSurveyRepository {
    /**
     * Sections come in the order the service returns them.
     */
    fun getLikertSurvey(surveyId: Int): Flow<List<LikertSurveySection>>

    /**
     * Each submit emits Unit once on success; a failed call ends the flow with its exception.
     */
    fun submitLikertSurvey(
        options: Map<String, String>,
        surveyId: Int
    ): Flow<Unit>

    /**
     * Sends the same answer map as submitLikertSurvey, tied also to a course and a submit id.
     */
    fun submitLikertSurveyCourse(
        options: Map<String, String>,
        surveyId: Int,
        courseId: Int,
        submitId: Int
    ): Flow<Unit>

    fun submitLikertSurveyEvent(
        options: Map<String, String>,
        surveyId: Int,
        eventId: Int,
        submitId: Int
    ): Flow<Unit>

    /**
     * Here options comes last, unlike the course and event variants, so named arguments guard
     * against swapped ids.
     */
    fun submitExternalTrainingSurveySubmit(
        surveyId: Int,
        trainingId: Int,
        submitId: Int,
        options: Map<String, String>
    ): Flow<Unit>

    /**
     * Needs both the pathway and the step id.
     */
    fun submitPathwaySurveySubmit(
        surveyId: Int,
        pathwayId: Int,
        stepId: Int,
        submitId: Int,
        options: Map<String, String>
    ): Flow<Unit>

    fun getLikertSurveyResult(
        surveyId: Int
    ): Flow<List<LikertSurveyResult>>
}
