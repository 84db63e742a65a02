/*
 * Declares the survey data calls in two styles. Most calls return an RxJava Single wrapping a
 * Retrofit Response. The two suspend functions instead return a Flow of already-mapped data.
 * Callers choose a style by which method they call.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

interface SurveyRepository {

    /**
     * Submits answers as an untyped key-value map, guarded by a CSRF token, and returns the raw
     * body.
     */
    fun callSurveySubmit(csrftoken:String,surveyId:Int,surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>
    fun callSurveyDetail(surveyId:Int): Single<Response<Survey>>
    fun callSurveySection(surveyId:Int): Single<Response<List<SurveySection>>>
    fun callSurveyStatus(surveyId:Int): Single<Response<ResponseBody>>
    fun callSurveyStandaloneList(page_index:Int,filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
    fun callExternalTrainingSurveyDetail(contentId: Int,externalTrainingId:Int,surveyId:Int): Single<Response<Survey>>
    /**
     * Emits the full BaseResponse wrapper, while fetchSurveySection emits only the unwrapped list.
     */
    suspend fun fetchSurveyDetail(surveyId: Int): Flow<BaseResponse<Survey>>
    suspend fun fetchSurveySection(surveyId: Int): Flow<List<SurveySection>>
}
