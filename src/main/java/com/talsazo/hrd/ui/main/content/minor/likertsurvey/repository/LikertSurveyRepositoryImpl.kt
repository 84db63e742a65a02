/*
 * Exposes the Likert survey endpoints of LikertSurveyService as Flows, one Flow per call. Each
 * method builds a one-off ApiCallTask whose callService makes the request and whose mapResponse
 * turns the response into UI models, then returns the Flow from execute(). The two fetch methods
 * convert response objects into lists of LikertSurveySection or LikertSurveyResult. The five
 * submit methods send an answer map and map the Unit response straight to Unit. No state is kept
 * between calls, and the service is the only shared dependency.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository

import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.survey.LikertSurveyResultResponse
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyResult
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.service.LikertSurveyService
import kotlinx.coroutines.flow.Flow

class LikertSurveyRepositoryImpl(
    private val service: LikertSurveyService,
) : LikertSurveyRepository {
    override fun getLikertSurvey(surveyId: Int): Flow<List<LikertSurveySection>> {
        return object : ApiCallTask<List<SurveySection>, List<LikertSurveySection>>() {
            // A missing section list is treated as empty
            override fun mapResponse(from: List<SurveySection>) =
                (from ?: listOf()).mapIndexed { index, section ->
                    LikertSurveySection.map(index, section)
                }

            override suspend fun callService() = service.getLikertSurvey(surveyId)
        }.execute()
    }

    override fun getLikertSurveyResult(surveyId: Int): Flow<List<LikertSurveyResult>> {
        return object : ApiCallTask<LikertSurveyResultResponse, List<LikertSurveyResult>>() {
            /**
             * The single result response is wrapped in a one-element list, so each mapped response
             * yields a list of size one.
             */
            override fun mapResponse(from: LikertSurveyResultResponse) = listOf(LikertSurveyResult.map(from))

            override suspend fun callService() = service.getLikertSurveyResult(surveyId)
        }.execute()
    }

    override fun submitExternalTrainingSurveySubmit(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int,
        answer: Map<String, String>
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            /**
             * The response carries nothing to convert, so the emitted Unit only signals that the
             * submit finished.
             */
            override fun mapResponse(from: Unit) = Unit

            override suspend fun callService() = service.submitExternalTrainingSurveySubmit(
                contentId,
                externalTrainingId,
                surveyId,
                answer,
            )
        }.execute()
    }

    override fun submitLikertSurvey(answer: Map<String, String>, surveyId: Int): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit

            override suspend fun callService() = service.submitLikertSurvey(
                answer,
                surveyId,
            )
        }.execute()
    }

    override fun submitLikertSurveyCourse(
        answer: Map<String, String>,
        surveyId: Int,
        courseId: Int,
        slotId: Int
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit

            /**
             * The service takes courseId, slotId, surveyId, answer, the reverse of this method's
             * parameter order, so these positional arguments must keep this sequence.
             */
            override suspend fun callService() = service.submitLikertSurveyCourse(
                courseId,
                slotId,
                surveyId,
                answer,
            )
        }.execute()
    }

    override fun submitLikertSurveyEvent(
        answer: Map<String, String>,
        surveyId: Int,
        contentId: Int,
        slotId: Int
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit

            /**
             * As with the course submit, the service takes contentId, slotId, surveyId, answer,
             * the reverse of this method's parameter order.
             */
            override suspend fun callService() = service.submitLikertSurveyEvent(
                contentId,
                slotId,
                surveyId,
                answer,
            )
        }.execute()
    }

    override fun submitPathwaySurveySubmit(
        surveyId: Int,
        pathwayID: Int,
        sectionID: Int,
        slotID: Int,
        answer: Map<String, String>
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit

            /**
             * Arguments go to the service in the same order this method receives them.
             */
            override suspend fun callService() = service.submitPathwaySurveySubmit(
                surveyId,
                pathwayID,
                sectionID,
                slotID,
                answer,
            )
        }.execute()
    }
}
