/*
 * Retrofit endpoints for Likert surveys: fetch a survey's sections, fetch its result chart, and
 * post answers either to the survey itself or through the course, event, learning-path or
 * external-training slot that holds it. Every submit sends the answers as a string map in the body
 * and returns nothing. The three calls that take a format query send format=json unless the caller
 * passes another value.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.service

import com.talsazo.hrd.data.model.response.success.survey.LikertSurveyResultResponse
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LikertSurveyService {

    @GET("survey/{surveyId}/section/")
    suspend fun getLikertSurvey(
        @Path("surveyId") surveyId: Int,
        @Query("format") format: String = "json"
    ): List<SurveySection>

    @GET("survey/{surveyId}/result-chart/")
    suspend fun getLikertSurveyResult(
        @Path("surveyId") surveyId: Int,
        @Query("format") format: String = "json"
    ): LikertSurveyResultResponse

    /**
     * As a suspend call with no return type, a non-2xx status reaches the caller as a thrown
     * HttpException rather than a value, so callers must catch it.
     */
    @POST("survey/{surveyId}/submit/")
    suspend fun submitLikertSurvey(
        @Body answer: Map<String, String>,
        @Path("surveyId") surveyId: Int,
        @Query("format") format: String = "json"
    )

    @POST("learning-path/{pathwayID}/section/{sectionID}/slot/{slotID}/survey/{surveyId}/submit/")
    suspend fun submitPathwaySurveySubmit(
        @Path("surveyId") surveyId: Int,
        @Path("pathwayID") pathwayID: Int,
        @Path("sectionID") sectionID: Int,
        @Path("slotID") slotID: Int,
        @Body answer: Map<String, String>
    )

    /**
     * surveyId fills the segment after slot and contentId fills the segment after survey, so
     * callers must pass ids in the positions this URL expects.
     */
    @POST("external-training/{externalTrainingId}/learning-result/slot/{surveyId}/survey/{contentId}/submit/")
    suspend fun submitExternalTrainingSurveySubmit(
        @Path("contentId") contentId: Int,
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("surveyId") surveyId: Int,
        @Body answer: Map<String, String>
    )

    @POST("course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    suspend fun submitLikertSurveyCourse(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: Map<String, String>
    )

    @POST("event/{content_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    suspend fun submitLikertSurveyEvent(
        @Path("content_id") contentId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: Map<String, String>
    )

}
