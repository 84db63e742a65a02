package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import io.reactivex.SingleSource
import java.lang.reflect.Type
import retrofit2.Response

// Helpers for the learning path section and course calls: one maps a Retrofit
// response to the expected type, the other applies a mapping function to a value.
class LearningPathRepositoryImpl : LearningPathRepository {
    /**
     * Every Response helper in this class has this body. It passes the response first and type1
     * second to mapSingleResponse, the reverse of its own parameter order. The return type is
     * SingleSource<*>, so the compiler does not check that type1 matches the payload this endpoint
     * returns. The caller must pass the Type for that payload.
     */
    private fun callLearningPathSectionCourseSectionActivityDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    /**
     * Every Invoke helper calls function on p0 directly and returns the resulting source
     * unchanged, with no Type and no extra mapping. If function throws, the exception leaves this
     * method on the calling thread. It does not reach subscribers as an error of the returned
     * source. p0 is a non-null Any, so Kotlin callers cannot pass null.
     */
    private fun callLearningPathSectionCourseSectionActivityDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionActivityInformationResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionActivityInformationInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * The course-level exam helpers from here on (Check, Detail, SectionAnswerDetail, SlotDetail,
     * Start) have section-level counterparts further down with identical bodies. They are separate
     * members, so editing one leaves its counterpart unchanged.
     */
    private fun callLearningPathSectionCourseSectionExamCheckResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionExamCheckInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionExamDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionExamDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionExamSectionAnswerDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionExamSectionAnswerDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionExamSlotDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionExamSlotDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionExamStartResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionExamStartInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * The list helpers use the same single-object mapping as the detail helpers. Whether the
     * result is a list depends only on the Type the caller passes.
     */
    private fun callLearningPathSectionCourseSectionListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSectionSurveyDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionSurveyDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * This is split over several lines only for formatting. It behaves exactly like the
     * single-line Response helpers.
     */
    private fun callLearningPathSectionCourseSectionSurveySectionResponse(
        type1: Type,
        it: Response<*>,
    ): SingleSource<*> = mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSectionSurveySectionInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSlotDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSlotDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * This has the same body as the SlotDetail helper above. Editing one leaves the other
     * unchanged, so both must be updated if slot detail mapping changes.
     */
    private fun callLearningPathSectionCourseSlotDetail2Response(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSlotDetail2Invoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSlotListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSlotListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSurveyDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSurveyDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionCourseSurveyListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSurveyListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * This is split over several lines only for formatting. It is the course-level survey section
     * counterpart of the helper at the top of this group, with the same body.
     */
    private fun callLearningPathSectionCourseSurveySectionResponse(
        type1: Type,
        it: Response<*>,
    ): SingleSource<*> = mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSurveySectionInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * The sync progress result goes through the same Type-driven mapping as the read calls. A call
     * whose body the caller does not need still requires a Type that mapSingleResponse can map to.
     */
    private fun callLearningPathSectionCourseSyncProgressResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionCourseSyncProgressInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionDocumentDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionDocumentDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionDocumentDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionDocumentDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventEcertificateResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventEcertificateInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventEnrollResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventEnrollInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * The program event helpers parallel the event helpers above (Dependency, Detail, Enroll) with
     * identical bodies. Each pair is a separate member.
     */
    private fun callLearningPathSectionEventProgramEventDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventProgramEventDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventProgramEventDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventProgramEventDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventProgramEventEnrollResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventProgramEventEnrollInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventSurveyDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventSurveyDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventSurveyListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventSurveyListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionEventSurveySectionListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionEventSurveySectionListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * This is the section-level counterpart of the course-level ExamCheck helper above, and both
     * have the same body. The same holds for the exam Detail, SectionAnswerDetail, SlotDetail and
     * Start helpers that follow.
     */
    private fun callLearningPathSectionExamCheckResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamCheckInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamSectionAnswerDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamSectionAnswerDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamSectionDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamSectionDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamSlotDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamSlotDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExamStartResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExamStartInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    /**
     * The Dependency and Detail helpers for each content kind share one body. The name alone
     * decides which call a caller reaches, so a renamed or swapped helper still compiles and maps
     * with whatever Type it is given.
     */
    private fun callLearningPathSectionExternalVideoDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExternalVideoDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionExternalVideoDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionExternalVideoDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionFlashCardDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionFlashCardDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionFlashCardDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionFlashCardDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionLiveDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionLiveDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionLiveRerunDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionLiveRerunDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionSurveyDependencyResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionSurveyDependencyInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionSurveyDetailResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionSurveyDetailInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)
    private fun callLearningPathSectionSurveySectionListResponse(type1: Type, it: Response<*>): SingleSource<*> =
        mapSingleResponse(it, type1)
    private fun callLearningPathSectionSurveySectionListInvoke(
        function: (Any) -> SingleSource<*>,
        p0: Any,
    ): SingleSource<*> = function(p0)

}
