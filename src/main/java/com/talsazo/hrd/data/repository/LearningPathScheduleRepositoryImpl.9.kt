package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each endpoint of the LearningPathSchedule service either passes straight through with its raw
 * ResponseBody or is rewrapped into a typed Response by parsing the body with Gson. The typed
 * variants all follow the pattern in the first method below.
 */
class LearningPathScheduleRepositoryImpl
@Inject constructor(private val mServices: LearningPathSchedule) : LearningPathScheduleRepository {
    // Shared pattern for typed calls: read the raw body, parse it with Gson, and rewrap it with
    // the original headers. The body is parsed whatever status the service returned.
    override fun callLearningPathScheduleSectionSurveySectionList(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        // A parse failure such as JsonSyntaxException, thrown inside flatMap, is delivered as
        // onError of the returned Single and not as a Response.
        return mServices.callLearningPathScheduleSectionSurveySectionList(learningPathId, learningPathSectionId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<List<SurveySection>>() {}.type
            // Response.success reports status 200 with the service's headers, so the status code
            // of the underlying response is not carried over. string() reads the whole body into
            // memory and closes it, so the body cannot be read a second time. When body() is null,
            // fromJson receives null and returns null, and so does an empty body, so callers may
            // get a success Response whose body is null.
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), type),
                    response.headers()
            ))
        }
    }

    // Same parse-and-rewrap pattern, but typed as ArrayList to match the interface's return type.
    // A JSON array in the body is required for Gson to build it.
    override fun callLearningPathScheduleSectionSurveyDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionSurveyDependency(learningPathId, learningPathSectionId, slotId, surveyId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
                }
    }

    override fun callLearningPathScheduleSectionSurveyDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>> {
        return mServices.callLearningPathScheduleSectionSurveyDetail(learningPathId, learningPathSectionId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<Survey>() {}.type
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), type),
                    response.headers()
            ))
        }
    }

    // Pass-through: the caller receives the unread ResponseBody and is responsible for consuming
    // and closing it.
    override fun callSurveyLearningPathScheduleSectionStatus(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionSurveyStatus(learningPathId, learningPathSectionId, slotId, surveyId)
    }

    // The csrftoken is forwarded unchanged as the first argument. The survey answer map is handed
    // to the service as is.
    override fun callSurveyLearningPathScheduleSectionSubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionSurveySubmit(csrftoken, learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer)
    }

    override fun callLearningPathScheduleSectionExamDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionExamDependency(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            val type = object : TypeToken<ArrayList<Dependency>>() {}.type
            return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
        }
    }

    override fun callLearningPathScheduleSectionExamDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Exam>> {
        return mServices.callLearningPathScheduleSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<Exam>() {}.type),
                    response.headers()
            ))
        }
    }

    override fun callLearningPathScheduleSectionExamFinish(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
    }

    override fun callLearningPathScheduleSectionExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int): Single<Response<Section>> {
        return mServices.callLearningPathScheduleSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, slotId, examId, examSectionId, examAnswerId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<Section>() {}.type),
                    response.headers()
            ))
        }
    }

    override fun callLearningPathScheduleSectionExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, sectionId: Int): Single<Response<Section>> {
        return mServices.callLearningPathScheduleSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId, examId, sectionId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<Section>() {}.type),
                    response.headers()
            ))
        }
    }

    // The submit payload is forwarded as the ExamSubmitRequest object. The raw response is
    // returned unread.
    override fun callLearningPathScheduleSectionExamSectionSubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamSectionSubmit(csrftoken, learningPathId, learningPathSectionId, slotId, examId, examSectionId, examSubmit)
    }

    // Arguments are forwarded strictly by position, so slotId2 goes third and slotId goes last,
    // exactly as the service method takes them.
    override fun callLearningPathScheduleSectionExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, slotId2: Int, examId: Int, slotId: Int): Single<Response<ExamSlot>> {
        return mServices.callLearningPathScheduleSectionExamSlotDetail(learningPathId, learningPathSectionId, slotId2, examId, slotId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<ExamSlot>() {}.type),
                    response.headers()
            ))
        }
    }

    override fun callLearningPathScheduleSectionExamStart(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>> {
        return mServices.callLearningPathScheduleSectionExamStart(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<ExamStart>() {}.type),
                    response.headers()
            ))
        }
    }

    override fun callLearningPathScheduleSectionExamStatus(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamStatus(learningPathId, learningPathSectionId, slotId, examId)
    }

    override fun callLearningPathScheduleSectionExternalVideoDependency(learningPathId: Int, learningPathSectionId: Int, externalvideoId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionExternalVideoDependency(learningPathId, learningPathSectionId, externalvideoId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
                }
    }

    override fun callLearningPathScheduleSectionExternalVideoDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), type),
                    response.headers()
            ))
        }
    }

    override fun callLearningPathScheduleSectionFlashCardDependency(learningPathId: Int, learningPathSectionId: Int, flachCardId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionFlashCardDependency(learningPathId, learningPathSectionId, flachCardId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
                }
    }

    override fun callLearningPathScheduleSectionFlashCardDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionFlashCardDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
        }
    }

    override fun callLearningPathScheduleSectionVideoDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionVideoDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
        }
    }

    override fun callLearningPathScheduleSectionVideoDependency(learningPathId: Int, learningPathSectionId: Int, videoId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionVideoDependency(learningPathId, learningPathSectionId, videoId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
                }
    }

    // This method and callSurveyLearningPathScheduleStatus reach the same service call with the
    // same arguments.
    override fun callLearningPathScheduleSurveyStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveyStatus(learningPathId, slotId, surveyId)
    }

    // This method and callSurveyLearningPathScheduleSubmit reach the same service call with the
    // same arguments.
    override fun callLearningPathScheduleSurveySubmit(csrftoken: String, learningPathId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveySubmit(csrftoken, learningPathId, slotId, surveyId, surveyAnswer)
    }

    // Unlike the sibling methods, the parameter order here is surveyId, slotId, learningPathId,
    // and it is forwarded in that same order. Reordering either side would silently swap the ids,
    // since all three are Int.
    override fun callLearningPathScheduleSurveyDetail(surveyId: Int, slotId: Int, learningPathId: Int): Single<Response<Survey>> {
        return mServices.callLearningPathScheduleSurveyDetail(surveyId, slotId, learningPathId)
                .flatMap { response ->

                    return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), object : TypeToken<Survey>() {}.type), response.headers()))
                }
    }

    override fun callLearningPathScheduleSurveySectionList(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        return mServices.callLearningPathScheduleSurveySectionList(learningPathId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<List<SurveySection>>() {}.type
            return@flatMap Single.just(Response.success(
                    GsonBuilder().create().fromJson(response.body()?.string(), type),
                    response.headers()
            ))
        }
    }

    // Duplicate entry point for callLearningPathScheduleSurveyStatus; both hit the service's
    // callLearningPathScheduleSurveyStatus.
    override fun callSurveyLearningPathScheduleStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveyStatus(learningPathId, slotId, surveyId)
    }

    // Duplicate entry point for callLearningPathScheduleSurveySubmit; both hit the service's
    // callLearningPathScheduleSurveySubmit.
    override fun callSurveyLearningPathScheduleSubmit(csrftoken: String, learningPathId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveySubmit(csrftoken, learningPathId, slotId, surveyId, surveyAnswer)
    }

    // The body is parsed as a single SurveyList object rather than a list, so a top-level JSON
    // array here would fail with a parse error.
    override fun callLearningPathScheduleSurveyList(learningPathId: Int): Single<Response<SurveyList>> {
        return mServices.callLearningPathScheduleSurveyList(learningPathId).flatMap { response ->
            val type = object : TypeToken<SurveyList>() {}.type
            return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(response.body()?.string(), type), response.headers()))
        }
    }

    // The passcode string is forwarded unchanged. The response is parsed into PassScoreStatus with
    // the same null and status rules as the other typed calls.
    override fun callPasscodeLearningPathExam(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, passcode: String): Single<Response<PassScoreStatus>> {
        return mServices.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode).flatMap {
            val type = object : TypeToken<PassScoreStatus>() {}.type
            return@flatMap Single.just(Response.success(GsonBuilder().create().fromJson(it.body()?.string(), type), it.headers()))
        }

    }

}
