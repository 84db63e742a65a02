/*
 * Declares Retrofit endpoints for listing, reading, sectioning, checking and submitting surveys.
 * Most methods return an RxJava Single of a Retrofit Response, which leaves HTTP status checks to
 * the caller. The two suspend variants return the parsed body instead.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import io.reactivex.Single
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SurveyService {

    @GET("survey/")
    fun callSurveyStandaloneList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>


    @GET("external-training/{externalTrainingId}/learning-result/slot/{surveyId}/survey/{contentId}/")
    fun callExternalTrainingSurveyDetail(
        @Path("contentId") contentId: Int,
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("surveyId") surveyId: Int
    ): Single<Response<BaseResponse<Survey>>>

    @GET("survey/{survey_id}/")
    fun callSurveyDetail(
        @Path("survey_id") surveyContentId: Int,
        @Query("slot") surveySlotId: Int,
        @Query("content") contentId: Int,
        @Query("format") format : String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    @GET("survey/{survey_id}/")
    fun callSurveyDetail(
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    @GET("survey/{survey_id}/")
    suspend fun fetchSurveyDetail(
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Survey>

    @POST("survey/{survey_id}/submit/")
    fun callSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    @GET("survey/{survey_id}/status/")
    fun callSurveyStatus(
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @GET("survey/{survey_id}/section/")
    suspend fun fetchSurveySection(
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json")
    : BaseResponse<List<SurveySection>>

    @GET("survey/{survey_id}/section/")
    fun callSurveySection(
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json")
    : Single<Response<BaseResponse<List<SurveySection>>>>
}
