package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Repository over the LearningPathSchedule service. Endpoints that return data fetch a raw
 * ResponseBody and deserialize it here with Jackson. Endpoints that only post or report status
 * pass the raw Response through untouched.
 */
class LearningPathScheduleRepositoryImpl constructor(private val mServices: LearningPathSchedule) :
        LearningPathScheduleRepository {

    /**
     * Every typed method below follows this shape: call the service, build a deferred parse of the
     * body inside flatMap, and hand it to setResponse together with the original response. A
     * change to the parsing steps here has to be repeated in each copy.
     */
    override fun callLearningPathScheduleSectionClassesQrcodeSchedule(learningPathId: Int, learningPathSectionId: Int, classesId: Int, scheduleId: Int): Single<Response<BaseQrCode>> {
        // The anonymous TypeReference subclass keeps the full generic type at runtime, which a
        // plain class literal would lose to erasure. This matters for the List and ArrayList
        // results further down.
        val type = object : TypeReference<BaseQrCode>() {}.type
        return mServices.callLearningPathScheduleSectionClassesQrcodeSchedule(learningPathId, learningPathSectionId, classesId, scheduleId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                // This block runs only when newToken is subscribed, not when flatMap runs, so a
                // malformed body surfaces as an exception at that point. body() is null for a
                // non-2xx response; then nothing is read and the let yields null. string() drains
                // and closes the body, so it can be read once; a second subscription to newToken
                // would find it already consumed.
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            // t is passed along with newToken rather than just the parsed value, so setResponse
            // receives the status, headers and error body as well.
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesQrcodeSession(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<BaseQrCode>> {
        val type = object : TypeReference<BaseQrCode>() {}.type
        return mServices.callLearningPathScheduleSectionClassesQrcodeSession(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    /**
     * Returned raw: the caller owns the ResponseBody and must read or close it. The token is
     * forwarded unchanged as the first argument.
     */
    override fun callLearningPathScheduleSectionClassesReserve(token: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, enrollSessionRequest: EnrollSessionRequest): Single<Response<ResponseBody>> = mServices.callLearningPathScheduleSectionClassesReserve(token, learningPathId, learningPathSectionId, classesId, enrollSessionRequest)

    override fun callLearningPathScheduleSectionClassesReserveList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Curriculum>> {
        val type = object : TypeReference<Curriculum>() {}.type
        return mServices.callLearningPathScheduleSectionClassesReserveList(learningPathId, learningPathSectionId, classesId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSessionDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<Session>> {
        val type = object : TypeReference<Session>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionDetail(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    /**
     * Raw pass-through, like the reserve call. csrftoken is forwarded first, ahead of the ids. The
     * path here takes eventId where the neighbouring session calls take classesId.
     */
    override fun callLearningPathScheduleSectionClassesSessionJoinLive(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSessionJoinLive(csrftoken, learningPathId, learningPathSectionId, eventId, sessionId, liveId)

    override fun callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int): Single<Response<Live>> {
        val type = object : TypeReference<Live>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, eventId, sessionId, liveId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    /**
     * All duration values and the device string go to the service as given. No range or
     * consistency check among duration, durationUse, durationDiff and durationMax happens here.
     */
    override fun callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId, learningPathSectionId, eventId, sessionId, liveId, action, duration, durationUse, durationDiff, durationMax, device)

    override fun callLearningPathScheduleSectionClassesSessionSurvey(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<SurveyList>> {
        val type = object : TypeReference<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionSurvey(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int): Single<Response<Content>> {
        val type = object : TypeReference<Content>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotDetail(learningPathId, learningPathSectionId, classesId, slotId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotDetail2(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeReference<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotDetail2(learningPathId, learningPathSectionId, classesId, slotId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SlotList>> {
        val type = object : TypeReference<SlotList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotList(learningPathId, learningPathSectionId, classesId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotSurveyDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>> {
        val type = object : TypeReference<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotSurveyDetail(learningPathId, learningPathSectionId, classesId, slotId, surveyId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        // The SurveySection element type survives only through this TypeReference. With a bare
        // List, Jackson would build a generic map for each element instead of a SurveySection.
        val type = object : TypeReference<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId, learningPathSectionId, classesId, slotId, surveyId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)

    /**
     * surveyAnswer is forwarded as-is; its keys and value types are not checked here.
     */
    override fun callLearningPathScheduleSectionClassesSlotSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSlotSurveySubmit(csrftoken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)

    override fun callLearningPathScheduleSectionClassesSurveyList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SurveyList>> {
        val type = object : TypeReference<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSurveyList(learningPathId, learningPathSectionId, classesId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionCourseDependency(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<ArrayList<Dependency>>> {
        // ArrayList is named explicitly so that the object Jackson builds matches the declared
        // return type ArrayList<Dependency>.
        val type = object : TypeReference<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseDependency(learningPathId, learningPathSectionId, courseId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionCourseDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<Course>> {
        val type = object : TypeReference<Course>() {}.type
        return mServices.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionCourseEcertificate(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<Ecertificate>> {
        val type = object : TypeReference<Ecertificate>() {}.type
        return mServices.callLearningPathScheduleSectionCourseEcertificate(learningPathId, learningPathSectionId, courseId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    override fun callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int): Single<Response<Section>> {
        val type = object : TypeReference<Section>() {}.type
        return mServices.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }

    /**
     * The token parameter is named srftoken here, but it fills the same leading position that
     * csrftoken fills in the other submit calls.
     */
    override fun callLearningPathScheduleSectionCourseExamSectionSubmit(srftoken: String, learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionCourseExamSectionSubmit(srftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId, examSubmit)

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int): Single<Response<CheckList>> {
        val type = object : TypeReference<CheckList>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId).flatMap { t: Response<ResponseBody> ->
            val newToken = SingleSource {
                t.body()?.let { it1 ->
                    xObjMapper().readValue(it1.string(), type)
                }
            }
            setResponse(t, newToken)
        }
    }
}
