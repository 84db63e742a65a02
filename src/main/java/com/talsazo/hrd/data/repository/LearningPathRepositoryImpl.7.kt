package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.PathwayRequest
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.ConiclexEnrollPathwayResponse
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import kotlin.Unit

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.ResponseBody
import retrofit2.Response

// Wraps LearningPathService calls; each Rx response is validated against the
// expected body type before it is passed on.
class LearningPathRepositoryImpl(private val mServices: LearningPathService) : LearningPathRepository {

    /**
     * Lateinit and never given a default here, so each channel must be assigned before getTotal or
     * getTotalSearch is called, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var total: Channel<Int>
    private lateinit var totalSearch: Channel<Int>

    override fun callLearningPathSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime; a plain class
        // reference would lose it, so types such as ArrayList<Dependency> would be checked only as
        // a raw list.
        val type = object : TypeToken<Section>() {}.type
        // If the service Single fails, flatMap is skipped and the error reaches the subscriber
        // without validation; only a delivered response is checked against the type.
        return mServices.callLearningPathSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        return mServices.callLearningPathSectionExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            sectionId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    /**
     * Submit and status calls pass the raw ResponseBody through without type validation, so
     * callers must parse and check the body themselves.
     */
    override fun callLearningPathSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        // The csrftoken goes first here, as in every submit call in this class, matching the
        // service signature.
        return mServices.callLearningPathSectionExamSectionSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

    override fun callLearningPathSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        val type = object : TypeToken<ExamSlot>() {}.type
        return mServices.callLearningPathSectionExamSlotDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            id
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type
        return mServices.callLearningPathSectionExamStart(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionExamStatus(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    /**
     * The dependency calls expect a list body; an empty list is a valid reply and passes through
     * as it is.
     */
    override fun callLearningPathSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        externalvideoId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionExternalVideoDependency(
            learningPathId,
            learningPathSectionId,
            externalvideoId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionExternalVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashCardId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionFlashCardDependency(
            learningPathId,
            learningPathSectionId,
            flashCardId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionFlashCardDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionFlashCardDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<Live>> {
        val type = object : TypeToken<Live>() {}.type
        return mServices.callLearningPathSectionLiveDetail(
            learningPathId,
            learningPathSectionId,
            liveId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionLiveRerunDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionLiveRerunDependency(
            learningPathId,
            learningPathSectionId,
            liveId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionSurveyDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionSurveyDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    /**
     * Section-scoped variant of callLearningPathSurveySectionList; it takes learningPathSectionId
     * in addition to the path, slot and survey ids.
     */
    override fun callLearningPathSectionSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionSurveySectionList(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }

    }

    override fun callLearningPathSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        videoId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionVideoDependency(learningPathId, learningPathSectionId, videoId)
                .flatMap {
                    runOnSingle {
                        it.mapOnValidateSingle(type)
                    }
                }
    }

    override fun callLearningPathSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap {
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    /**
     * The parameter order here is surveyId, slotId, learningPathId, unlike the other methods,
     * which start with learningPathId. Callers passing positional arguments must follow this
     * order.
     */
    override fun callLearningPathSurveyDetail(
        surveyId: Int,
        slotId: Int,
        learningPathId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        // The arguments are forwarded in the same order as received, so the service signature must
        // keep this order too.
        return mServices.callLearningPathSurveyDetail(surveyId, slotId, learningPathId).flatMap {
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    override fun callLearningPathSurveyList(learningPathId: Int): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSurveyList(learningPathId).flatMap {
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }

    }

    /**
     * Path-level variant with no section id; the arguments go to the service in the order
     * learningPathId, slotId, surveyId.
     */
    override fun callLearningPathSurveySectionList(
        learningPathId: Int, slotId: Int, surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSurveySectionList(
            learningPathId,
            slotId,
            surveyId
        ).flatMap {
            runOnSingle {
                it.mapOnValidateSingle(type)
            }
        }
    }

    /**
     * formAnswer is forwarded as the given map; keys and values are sent exactly as the caller
     * builds them.
     */
    override fun callPathwayFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathFormSubmit(
            csrftoken,
            formId,
            learningPathId,
            formAnswer
        )
    }

    override fun callSurveyLearningPathStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSurveyStatus(learningPathId, slotId, surveyId)
    }

    override fun callSurveyLearningPathSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionSurveyStatus(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        )
    }

    override fun callSurveyLearningPathSubmit(
        csrftoken: String,
        learningPathId: Int, slotId: Int,
        surveyId: Int, surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSurveySubmit(
            csrftoken,
            learningPathId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    override fun callSurveyLearningPathSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * Uses Observable rather than Single, so it is validated with the Observable variants of the
     * helpers.
     */
    override fun callUpdateLearningPathViewType(
        csrftoken: String,
        accountId: Int,
        updateLearningPathViewTypeRequest: UpdateLearningPathViewTypeRequest
    ): Observable<Response<Unit>> {
        // The expected body type is Unit, so only the response itself is validated and no content
        // is mapped out of it.
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callUpdateLearningPathViewType(
            csrftoken,
            accountId,
            updateLearningPathViewTypeRequest
        ).flatMap {
            runOnObservable {
                it.mapOnValidateObservable(type)
            }
        }
    }

    /**
     * Returns a Flow built by ApiCallTask; the mapped value is the enrolment validation case.
     */
    override suspend fun fetchLearningPathValidateCox(pathway: Int): Flow<*> {
        return object : ApiCallTask<BaseResponse<ConiclexEnrollPathwayResponse>, Int>() {
            // The validation case of the enrolment, 0 when the response has no data
            override fun mapResponse(from: BaseResponse<ConiclexEnrollPathwayResponse>): Int {
                val data = from.data
                // The Elvis default also covers a present data object whose case is null, if case
                // is nullable.
                return data?.case ?: 0
            }

            override suspend fun callService(): BaseResponse<ConiclexEnrollPathwayResponse> {
                return mServices.fetchLearningPathValidateCox(pathway)
            }
        }.execute()
    }

    /**
     * The returned Pager flow is cold, so no page is requested until it is collected.
     */
    override suspend fun fetchPathwayList(request: PathwayRequest, isSearch: Boolean): Flow<*> {
        // prefetchDistance = 8 asks for the next page once the list is within 8 items of the
        // loaded end. The initial load defaults to three pages; for example, pageSize 20 loads 60
        // items first. request.pageSize must be positive for paging to work.
        return Pager(
            PagingConfig(pageSize = request.pageSize, prefetchDistance = 8),
            pagingSourceFactory = { PathwayPagingSource(this, request, isSearch) }
        ).flow
    }

    /**
     * receiveAsFlow hands each value to only one collector, so two collectors of the same channel
     * split the values between them instead of each seeing all of them.
     */
    override suspend fun getTotal(): Flow<Int> {
        return total.receiveAsFlow()
    }

    /**
     * Same single-delivery rule as getTotal, but for the totalSearch channel.
     */
    override suspend fun getTotalSearch(): Flow<Int> {
        return totalSearch.receiveAsFlow()
    }
}
