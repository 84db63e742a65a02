package com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository

import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion
import kotlinx.coroutines.flow.Flow

interface LikertSurveyRepository {
    /**
     * The LinkedHashMap keeps keys in insertion order, so callers iterating it see each question
     * list in the order it was added.
     */
    fun getLikertSurvey(surveyId: Int): Flow<Result<LinkedHashMap<String, ArrayList<LikertSurveyQuestion>>>>

    /**
     * Each submit returns Result<Unit>, so success carries no data and the outcome is read from
     * the Result.
     */
    fun submitLikertSurvey(
        options: Map<String, String>,
        surveyId: Int
    ): Flow<Result<Unit>>

    fun submitLikertSurveyCourse(
        options: Map<String, String>,
        surveyId: Int,
        courseId: Int,
        submitId: Int
    ): Flow<Result<Unit>>

    fun submitLikertSurveyEvent(
        options: Map<String, String>,
        surveyId: Int,
        eventId: Int,
        submitId: Int
    ): Flow<Result<Unit>>

    fun submitExternalTrainingSurveySubmit(
        surveyId: Int,
        trainingId: Int,
        submitId: Int,
        options: Map<String, String>
    ): Flow<Result<Unit>>

    fun submitPathwaySurveySubmit(
        surveyId: Int,
        pathwayId: Int,
        stepId: Int,
        submitId: Int,
        options: Map<String, String>
    ): Flow<Result<Unit>>

    fun getLikertSurveyResult(
        surveyId: Int
    ): Flow<Result<SurveyResultResponse>>
}
