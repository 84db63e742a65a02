/*
 * Forwards survey calls to SurveyService. Submit and status calls return the service Single
 * unchanged. The other Single calls are chained through mapSingleResponse with a reflective Type
 * built from a Gson TypeToken. The two suspend fetches each build an ApiCallTask whose callService
 * hits the service and whose mapResponse shapes the result. execute() turns that task into the
 * returned Flow.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.SurveyService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

class SurveyRepositoryImpl (private val service: SurveyService)  : SurveyRepository {

    /**
     * Passed straight through with no mapping, so the caller receives the raw ResponseBody.
     */
    override fun callSurveySubmit(csrftoken:String, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return service.callSurveySubmit(csrftoken,surveyId,surveyAnswer)
    }

    override fun callSurveyDetail(surveyId: Int): Single<Response<Survey>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal cannot do once generics are erased.
        val type : Type = object : TypeToken<Survey>() {}.type
        return service.callSurveyDetail(surveyId).flatMap { mapSingleResponse(it,type) }
    }

    override fun callSurveySection(surveyId: Int): Single<Response<List<SurveySection>>> {
        // This matters most here, because the element type SurveySection would otherwise be lost
        // from the List type.
        val type : Type = object : TypeToken<List<SurveySection>>() {}.type
        return service.callSurveySection(surveyId).flatMap { mapSingleResponse(it,type) }
    }

    override fun callSurveyStatus(surveyId: Int): Single<Response<ResponseBody>> {
        return service.callSurveyStatus(surveyId)
    }

    override fun callSurveyStandaloneList(page_index:Int,filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        val type : Type = object : TypeToken<BaseResponseList>() {}.type
        return service.callSurveyStandaloneList(page_index,filter).flatMap { mapSingleResponse(it,type) }
    }

    override fun callExternalTrainingSurveyDetail(contentId: Int, externalTrainingId: Int,surveyId:Int): Single<Response<Survey>> {
        val type : Type = object : TypeToken<Survey>() {}.type
        return service.callExternalTrainingSurveyDetail(contentId,externalTrainingId,surveyId).flatMap { mapSingleResponse(it,type) }
    }

    /**
     * The anonymous task pairs the raw service type with the emitted type. Here both are
     * BaseResponse<Survey>, so mapResponse returns its input unchanged.
     */
    override suspend fun fetchSurveyDetail(surveyId: Int): Flow<BaseResponse<Survey>> = object : ApiCallTask<BaseResponse<Survey>, BaseResponse<Survey>>(){
        override fun mapResponse(from: BaseResponse<Survey>): BaseResponse<Survey> {
            return from
        }

        override suspend fun callService(): BaseResponse<Survey> {
            return  service.fetchSurveyDetail(surveyId)
        }
    }.execute()

    override suspend fun fetchSurveySection(surveyId: Int): Flow<List<SurveySection>> = object : ApiCallTask<BaseResponse<List<SurveySection>>, List<SurveySection>>(){
        override fun mapResponse(from: BaseResponse<List<SurveySection>>): List<SurveySection> {
            // When getBody yields null, an empty list is emitted instead, so collectors never see
            // null.
            return getBody(object : TypeToken<List<SurveySection>>(){}.type, from) ?: emptyList()
        }

        override suspend fun callService(): BaseResponse<List<SurveySection>> {
            return  service.fetchSurveySection(surveyId)
        }
    }.execute()
}
