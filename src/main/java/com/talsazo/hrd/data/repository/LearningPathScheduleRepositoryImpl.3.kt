package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Every call is forwarded to the LearningPathSchedule service. Calls that return a typed body are
 * then passed through mapSingleResponse together with a reflected Type for that body. Errors from
 * the service Single skip the flatMap and reach the caller unchanged.
 */
class LearningPathScheduleRepositoryImpl(private val mServices: LearningPathSchedule) :
    LearningPathScheduleRepository {

    override fun callClassesSLPScheduleConflictValidation(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        session_id: HashMap<String, Any>?
    ): Single<Response<ContentConflictResponse>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal loses to erasure. That matters most for the ArrayList<Dependency> calls,
        // where the element type would otherwise be missing.
        val typeResponse: Type = object : TypeToken<ContentConflictResponse>() {}.type
        return mServices.callClassesSLPScheduleConflictValidation(
            learningPathId,
            learningPathSectionId,
            classesId,
            session_id
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * This is the only call with a csrftoken argument. It is also the only one whose raw
     * ResponseBody goes back untouched, with no mapSingleResponse step, so callers read the body
     * themselves.
     */
    override fun callClassesSLPScheduleConflictValidationLog(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callClassesSLPScheduleConflictValidationLog(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            contentConflictLogRequest
        )
    }

    /**
     * This is the only dependency lookup keyed by externalTrainingId alone, with no learning path
     * or section ids.
     */
    override fun callExternalTrainingDependency(externalTrainingId: Int): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callExternalTrainingDependency(externalTrainingId)
            .flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * eventId and slotId are both sent for a class exam. The course-section variant sends courseId
     * and courseSectionId instead of eventId.
     */
    override fun callLearningPathClassExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val typeResponse: Type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callLearningPathClassExam(
            learningPathId,
            learningPathSectionId,
            eventId,
            slotId,
            examId,
            passcode
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * action, device and currentPage are forwarded unchanged. No range check is made here, so
     * invalid values are left for the service to reject.
     */
    override fun callLearningPathCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val typeResponse: Type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathCourseFlashCardStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            action,
            device,
            currentPage
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * courseSectionId sits between courseId and slotId. All of these are Int, so their order must
     * match the service signature exactly.
     */
    override fun callLearningPathCourseSectionExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val typeResponse: Type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callLearningPathCourseSectionExam(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            passcode
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * duration, durationUse, durationDiff and durationMax are forwarded without any check of how
     * they relate. For example, durationUse above durationMax is sent as given.
     */
    override fun callLearningPathScheduleArticleSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        val typeResponse: Type = object : TypeToken<BaseProgress>() {}.type
        // The literal 100 is fixed in position between durationMax and device, and callers of this
        // method cannot set it. Every argument here is an Int, so moving or dropping it would
        // still compile but would shift each following value into the wrong slot.
        return mServices.callLearningPathScheduleArticleSlotStamp(
            learningPathId,
            learningPathSectionId,
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            100,
            device
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<ClassDetailResponse>> {
        val typeResponse: Type = object : TypeToken<ClassDetailResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventDetail(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * The argument order is slotId then learningPathClassId. Both are Int, so a swap would not be
     * caught at compile time.
     */
    override fun callLearningPathScheduleSectionEventEcertificate(
        slotId: Int,
        learningPathClassId: Int
    ): Single<Response<EcertificateDownloadResponse>> {
        val typeResponse: Type = object : TypeToken<EcertificateDownloadResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventEcertificate(
            slotId,
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * classId comes last, after slotId. Both are Int and are forwarded in this fixed order.
     */
    override fun callLearningPathScheduleSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        classId: Int
    ): Single<Response<EventDetailEnrollResponse>> {
        val typeResponse: Type = object : TypeToken<EventDetailEnrollResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventEnroll(
            learningPathId,
            learningPathSectionId,
            slotId,
            classId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionEventProgramEventDependency(
        learningPathClassId: Int
    ): Single<Response<ProgramEventDependencyResponse>> {
        // The trailing ? is a Kotlin-only marker. The reflected Java Type is the same as for
        // ProgramEventDependencyResponse, so it does not change how the body is read. The same
        // holds for every nullable TypeToken in this class.
        val typeResponse: Type = object : TypeToken<ProgramEventDependencyResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDependency(
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * This is keyed only by learningPathClassId, with no slot or section ids, like the other
     * program event calls.
     */
    override fun callLearningPathScheduleSectionEventProgramEventDetail(
        learningPathClassId: Int
    ): Single<Response<ProgramEventDetailResponse>> {
        val typeResponse: Type = object : TypeToken<ProgramEventDetailResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDetail(
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * This override returns a nullable response type, unlike its Dependency and Detail siblings.
     * Callers must check for null themselves.
     */
    override fun callLearningPathScheduleSectionEventProgramEventEnroll(
        learningPathClassId: Int
    ): Single<Response<ProgramEventEnrollResponse?>> {
        val typeResponse: Type = object : TypeToken<ProgramEventEnrollResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventEnroll(
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * The argument order is slotId then learningPathClassId, the same as
     * callLearningPathScheduleSectionEventSurveyList. Keep the two in step if either changes.
     */
    override fun callLearningPathScheduleSectionEventSurveyDetail(
        slotId: Int,
        learningPathClassId: Int
    ): Single<Response<SurveyChapterResponse>> {
        val typeResponse: Type = object : TypeToken<SurveyChapterResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyDetail(
            slotId,
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionEventSurveyList(
        slotId: Int,
        learningPathClassId: Int
    ): Single<Response<SurveyExamListResponse>> {
        val typeResponse: Type = object : TypeToken<SurveyExamListResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyList(
            slotId,
            learningPathClassId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Parameter order is surveyId, learningPathClassId, slotId.
     * callLearningPathScheduleSectionSurveySectionList uses a different order, and all of these
     * are Int, so swapped arguments compile without warning.
     */
    override fun callLearningPathScheduleSectionEventSurveySectionList(
        surveyId: Int, learningPathClassId: Int, slotId: Int, session_id: String
    ): Single<Response<SurveyNewListResponse>> {
        val typeResponse: Type = object : TypeToken<SurveyNewListResponse>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveySectionList(
            surveyId,
            learningPathClassId,
            slotId,
            session_id
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * The check needs only the path and section ids. No exam id or passcode is sent.
     */
    override fun callLearningPathScheduleSectionExamCheck(learningPathId: Int, learningPathSectionId: Int): Single<Response<PassScoreStatus>> {
        val typeResponse: Type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callLearningPathScheduleSectionExamCheck(
            learningPathId,
            learningPathSectionId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * examId narrows the dependency lookup. The video and survey variants use slotId instead.
     */
    override fun callLearningPathScheduleSectionExamDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        examId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionExamDependency(
            learningPathId,
            learningPathSectionId,
            examId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * This takes learningPathId and slotId but no section id. That differs from the other
     * section-level detail calls.
     */
    override fun callLearningPathScheduleSectionExamDetail(
        learningPathId: Int,
        slotId: Int
    ): Single<Response<ExamDetailResponse>> {
        val typeResponse: Type = object : TypeToken<ExamDetailResponse>() {}.type
        return mServices.callLearningPathScheduleSectionExamDetail(
            learningPathId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * sectionAnswerId is a String while the other ids are Int, and it is passed through without
     * conversion.
     */
    override fun callLearningPathScheduleSectionExamSectionAnswerDetail(
        learningPathSectionId: Int,
        slotId: Int,
        sectionId: Int,
        sectionAnswerId: String
    ): Single<Response<ExamDetailAnswersByIdResponse?>> {
        val typeResponse: Type = object : TypeToken<ExamDetailAnswersByIdResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionExamSectionAnswerDetail(
            learningPathSectionId,
            slotId,
            sectionId,
            sectionAnswerId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionExamSectionDetail(
        slotId: Int,
        sectionId: Int
    ): Single<Response<ExamDetailBySectionIdResponse?>> {
        val typeResponse: Type = object : TypeToken<ExamDetailBySectionIdResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionExamSectionDetail(
            slotId,
            sectionId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Only slotId identifies the exam here, and the result is declared nullable.
     */
    override fun callLearningPathScheduleSectionExamSlotDetail(
        slotId: Int
    ): Single<Response<ClassExamViewExamResponse?>> {
        val typeResponse: Type = object : TypeToken<ClassExamViewExamResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionExamSlotDetail(
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * passcode is nullable here and is forwarded as is, so an exam start may go out with no
     * passcode. The class and course-section exam calls take a non-null passcode.
     */
    override fun callLearningPathScheduleSectionExamStart(
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String?,
        maxDuration: Int
    ): Single<Response<ExamDetailStartResponse?>> {
        val typeResponse: Type = object : TypeToken<ExamDetailStartResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionExamStart(
            learningPathSectionId,
            slotId,
            examId,
            passcode,
            maxDuration
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionExternalVideoDependency(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<VideoDetailResponse?>> {
        val typeResponse: Type = object : TypeToken<VideoDetailResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionExternalVideoDetail(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Both the list and its elements are declared nullable. Callers must handle a null list as
     * well as null entries. The other dependency calls declare a non-null list of non-null
     * Dependency.
     */
    override fun callLearningPathScheduleSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        type: Int
    ): Single<Response<ArrayList<Dependency?>?>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency?>?>() {}.type
        return mServices.callLearningPathScheduleSectionFlashCardDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            type
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Only slotId is sent, and the result is declared nullable. Callers must handle an absent
     * body.
     */
    override fun callLearningPathScheduleSectionFlashCardDetail(
        slotId: Int
    ): Single<Response<CourseFlashCardDetailResponse?>> {
        val typeResponse: Type = object : TypeToken<CourseFlashCardDetailResponse?>() {}.type
        return mServices.callLearningPathScheduleSectionFlashCardDetail(
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionSurveyDependency(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionSurveyDetail(
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<SurveySectionResponse>> {
        val typeResponse: Type = object : TypeToken<SurveySectionResponse>() {}.type
        return mServices.callLearningPathScheduleSectionSurveyDetail(
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Order here is learningPathSectionId, slotId, surveyId, which differs from
     * callLearningPathScheduleSectionEventSurveySectionList. Keep each call site matched to its
     * own signature.
     */
    override fun callLearningPathScheduleSectionSurveySectionList(
        learningPathSectionId: Int, slotId: Int, surveyId: Int, session_id: String
    ): Single<Response<SurveyNewListResponse>> {
        val typeResponse: Type = object : TypeToken<SurveyNewListResponse>() {}.type
        return mServices.callLearningPathScheduleSectionSurveySectionList(
            learningPathSectionId,
            slotId,
            surveyId,
            session_id
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionVideoDependency(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int
    ): Single<Response<VideoDetailResponse>> {
        val typeResponse: Type = object : TypeToken<VideoDetailResponse>() {}.type
        return mServices.callLearningPathScheduleSectionVideoDetail(
            learningPathId,
            learningPathSectionId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * The argument order is slotId then surveyId, the reverse of
     * callLearningPathScheduleSurveySectionList.
     */
    override fun callLearningPathScheduleSurveyDetail(
        slotId: Int,
        surveyId: Int
    ): Single<Response<SurveyDetailResponse?>> {
        val typeResponse: Type = object : TypeToken<SurveyDetailResponse?>() {}.type
        return mServices.callLearningPathScheduleSurveyDetail(
            slotId,
            surveyId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    override fun callLearningPathScheduleSurveyList(
        learningPathId: Int,
        slotId: Int
    ): Single<Response<SurveyListResponse?>> {
        val typeResponse: Type = object : TypeToken<SurveyListResponse?>() {}.type
        return mServices.callLearningPathScheduleSurveyList(
            learningPathId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * The argument order is surveyId then slotId, the reverse of
     * callLearningPathScheduleSurveyDetail.
     */
    override fun callLearningPathScheduleSurveySectionList(
        surveyId: Int,
        slotId: Int
    ): Single<Response<SurveySectionListResponse?>> {
        val typeResponse: Type = object : TypeToken<SurveySectionListResponse?>() {}.type
        return mServices.callLearningPathScheduleSurveySectionList(
            surveyId,
            slotId
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * passcode may be null, and ltiId is forwarded alongside the exam ids unchanged. The result
     * type is PassScoreCheckStatus, not the PassScoreStatus used by the other exam calls.
     */
    override fun callPasscodeLearningPathExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        examId: Int,
        ltiId: Int,
        passcode: String?
    ): Single<Response<PassScoreCheckStatus>> {
        val typeResponse: Type = object : TypeToken<PassScoreCheckStatus>() {}.type
        return mServices.callPasscodeLearningPathExam(
            learningPathId,
            learningPathSectionId,
            examId,
            ltiId,
            passcode
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }
}
